/*
 * Reads a track's title and artist with MediaMetadataRetriever into a TrackInfo, alongside its
 * file name.
 */
package me.brasanor.musio;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

/**
 * A track's title and artist from its tags, and its file name. title is null where the file has
 * no tag.
 */
public class TrackInfo {

    String title, artist, fileName;

    public static TrackInfo from(String path) {
        final TrackInfo info = new TrackInfo();
        // The file name is set before the retriever runs, so it is present even when the tags
        // can't be read.
        info.fileName = new File(path).getName();
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // extractMetadata returns null for a missing key, so artist can be null on its own.
            info.title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            info.artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        } catch (RuntimeException e) {
            // Unreadable tags leave title and artist null
        } finally {
            try {
                // The retriever is released on every path, including after a failed setDataSource.
                retriever.release();
            } catch (IOException e) {
                // Nothing is left to free
            }
        }
        return info;
    }
}
