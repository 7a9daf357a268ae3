/*
 * AsyncTask that fills PlaylistsActivity.playlists off the main thread through scanDirectory.
 * Then, on the main thread, it sorts that list with playlistComparator and tells the list's
 * adapter to redraw.
 */
package me.brasanor.musio;

import android.os.AsyncTask;

import java.io.File;
import java.util.Collections;

import me.brasanor.notary.PathUtils;

/**
 * Scans the store for playlists in the background, then sorts them and refreshes the list.
 */
public class PlaylistLoader extends AsyncTask<Void, Void, Void> {

    private final PlaylistsActivity activity;

    public PlaylistLoader(PlaylistsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        final File root = new File(PathUtils.getLocalPath(activity, PathUtils.getRootPath(activity)));
        // Created up front, as the browser does, so an empty store lists no playlists.
        root.mkdirs();
        // The scan starts from the local path of the store's root.
        activity.scanDirectory(root);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // onPostExecute runs on the main thread, the same thread the adapter reads the list on.
        Collections.sort(activity.playlists, PlaylistsActivity.playlistComparator);
        activity.list.getAdapter().notifyDataSetChanged();
    }
}
