/*
 * Sets a list screen's backgroundImage view to the given bitmap when run; since it touches a view,
 * it has to run on the main thread.
 */
package me.brasanor.musio;

import android.graphics.Bitmap;

/**
 * Puts a picture in a list screen's background; null clears it.
 */
public class BackgroundUpdate implements Runnable {

    private final ListActivity activity;
    private final Bitmap image;

    public BackgroundUpdate(ListActivity activity, Bitmap image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void run() {
        activity.backgroundImage.setImageBitmap(image);
    }
}
