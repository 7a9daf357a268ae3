/*
 * Accepts only existing directories, for use with File.listFiles.
 */
package me.brasanor.musio;

import java.io.File;
import java.io.FileFilter;

/**
 * Lets folders through.
 */
public class DirectoryFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
