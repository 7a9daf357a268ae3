/*
 * Accepts regular files whose name ends in .m3u or .m3u8, in any letter case; a folder named like
 * a playlist is refused by isFile.
 */
package me.brasanor.musio;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Lets playlist files through: .m3u and .m3u8.
 */
public class AudioFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        // Locale.ROOT keeps the lowercasing independent of the device language, so LIST.M3U
        // matches.
        final String name = file.getName().toLowerCase(Locale.ROOT);
        return file.isFile() && (name.endsWith(".m3u") || name.endsWith(".m3u8"));
    }
}
