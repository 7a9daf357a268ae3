/*
 * Filters and lists a folder's entries for the browser. accept() decides per entry, and
 * musicFiles() combines it with FileComparator to give only the playable files, sorted.
 */
package me.brasanor.musio;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lets folders and music files through, by the file's ending. Hidden names (a leading '.') pass
 * only when showHidden is set.
 */
public class MusicFileFilter implements FileFilter {

    private static final String[] musicEndings = {
            ".mp3", ".m4a", ".aac", ".ogg", ".opus", ".flac", ".wav"
    };

    private final boolean showHidden;

    public MusicFileFilter(boolean showHidden) {
        this.showHidden = showHidden;
    }

    @Override
    public boolean accept(File file) {
        final String name = file.getName().toLowerCase(Locale.ROOT);
        // This check comes before the folder test, so hidden folders are dropped too. The
        // lowercased name lets "SONG.MP3" match ".mp3".
        if(!showHidden && name.startsWith(".")) return false;
        if(file.isDirectory()) return true;
        for(String ending : musicEndings) {
            if(name.endsWith(ending)) return true;
        }
        return false;
    }

    /** A folder's music files, not its folders, in the browser's order. */
    static List<File> musicFiles(File dir) {
        // listFiles returns null when dir isn't a readable folder, which yields an empty list.
        final File[] files = dir.listFiles(new MusicFileFilter(false));
        final List<File> music = new ArrayList<>();
        if(files != null) {
            // Files are sorted before folders are dropped. Given B.mp3, a.flac, Disc/, .x.mp3 and
            // notes.txt, the result is a.flac, B.mp3.
            Arrays.sort(files, new FileComparator());
            for(File file : files) {
                if(!file.isDirectory()) music.add(file);
            }
        }
        return music;
    }
}
