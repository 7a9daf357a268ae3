/*
 * Opens a file with MediaMetadataRetriever, takes its embedded picture bytes and decodes them into
 * a Bitmap, releasing the retriever on every path.
 */
package me.brasanor.musio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Reads a music file's embedded picture.
 */
public class ArtworkLoader {

    /** The file's embedded picture, or null where it has none or can't be read. */
    public static Bitmap load(String path) {
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            final byte[] picture = retriever.getEmbeddedPicture();
            // decodeByteArray itself returns null for bytes it can't decode, so a corrupt picture
            // also gives null.
            return picture == null ? null : BitmapFactory.decodeByteArray(picture, 0, picture.length);
        } catch (RuntimeException e) {
            // A path the retriever can't open throws a RuntimeException, which becomes the null
            // result.
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // Nothing is left to free
            }
        }
    }
}
