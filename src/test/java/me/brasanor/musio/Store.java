/*
 * Test helpers that write files to the local spot that the app maps a store path to, register
 * tracks with Robolectric's media player, and read or click rows of a ListActivity. put and track
 * take paths relative to the store root, such as "/Music/a.mp3". rows and tap both assume that the
 * list's first child is the container holding one view per row, in display order.
 */
package me.brasanor.musio;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.brasanor.notary.PathUtils;

/** Test helpers: files in the app's music store, and the rows of a list screen. */
final class Store {

    /** The local file for a path under the store's root, such as "/Music/a.mp3", with its text. */
    static File put(Context context, String path, String text) throws IOException {
        // The root is prefixed first so that getLocalPath receives a full device path, and the
        // file lands where the app looks up that device path.
        final File file = new File(PathUtils.getLocalPath(context, PathUtils.getRootPath(context) + path));
        // mkdirs creates any missing folders, and its result is ignored because the folder may
        // already exist.
        file.getParentFile().mkdirs();
        // FileWriter replaces any existing content, and empty text leaves an empty file.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
        return file;
    }

    /** A track the player can play, as the device would know it. */
    static File track(Context context, String path, int durationMs) throws IOException {
        final File file = put(context, path, "");
        // The info is keyed by the data source made from the file's URI, and the second argument,
        // 0, is the preparation delay, so preparing completes without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return file;
    }

    static List<String> rows(ListActivity activity) {
        // Only the first child of the list is read, which is the container of row views.
        final ViewGroup rows = (ViewGroup) activity.list.getChildAt(0);
        final List<String> labels = new ArrayList<>();
        for(int i = 0; i < rows.getChildCount(); i++) {
            // Each row must contain an R.id.label TextView, or this throws.
            labels.add(((TextView) rows.getChildAt(i).findViewById(R.id.label)).getText().toString());
        }
        return labels;
    }

    static void tap(ListActivity activity, int row) {
        ((ViewGroup) activity.list.getChildAt(0)).getChildAt(row).performClick();
    }
}
