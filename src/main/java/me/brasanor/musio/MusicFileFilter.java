package me.brasanor.musio;

import java.io.File;
import java.io.FileFilter;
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
        if(!showHidden && name.startsWith(".")) return false;
        if(file.isDirectory()) return true;
        for(String ending : musicEndings) {
            if(name.endsWith(ending)) return true;
        }
        return false;
    }
}
