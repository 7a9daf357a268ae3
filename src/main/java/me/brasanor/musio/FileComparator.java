/*
 * Sorts directories ahead of files, and each group by name without regard to case.
 */
package me.brasanor.musio;

import java.io.File;
import java.util.Comparator;

/**
 * Folders before files, then by name, ignoring case.
 */
public class FileComparator implements Comparator<File> {

    @Override
    public int compare(File first, File second) {
        // Only a folder-against-file pair is decided by kind: folder "b" sorts before file
        // "A.mp3".
        if(first.isDirectory() != second.isDirectory()) {
            return first.isDirectory() ? -1 : 1;
        }
        // Within one kind, case is ignored, so "a.mp3" precedes "B.mp3", and names that differ
        // only in case compare equal.
        return first.getName().compareToIgnoreCase(second.getName());
    }
}
