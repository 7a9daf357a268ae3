/*
 * Thread that reads artwork from a folder's music files through ArtworkLoader and hands the result
 * to BrowseMusicActivity.setBackground.
 */
package me.brasanor.musio;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Finds a folder's album art: the first music file, in the browser's order, that has a picture.
 * The background is cleared where none has.
 */
public class ScanTask extends Thread {

    private final BrowseMusicActivity activity;
    private final String dir;

    public ScanTask(BrowseMusicActivity activity, String dir) {
        this.activity = activity;
        this.dir = dir;
    }

    @Override
    public void run() {
        Bitmap picture = null;
        // Hidden files are skipped, and a folder that can't be listed gives no files, so the
        // result stays null.
        for(File file : MusicFileFilter.musicFiles(new File(dir))) {
            // Stops at the first file with a decodable picture, so later files are never opened.
            if((picture = ArtworkLoader.load(file.getAbsolutePath())) != null) break;
        }
        activity.setBackground(picture);
    }
}
