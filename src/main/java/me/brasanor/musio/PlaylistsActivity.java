/*
 * Shows audio files found under a directory tree as a tappable list on a Wear device. Loading runs
 * in a background task started from onCreate and cancelled in onDestroy. The shared playlists list
 * is filled by scanDirectory and read by onClick, which indexes it by adapter row, so its order
 * must match the adapter's rows. Tapping a row opens BrowsePlaylistActivity with that file's path
 * and closes this screen.
 */
package me.brasanor.musio;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PlaylistsActivity extends ListActivity implements WearableListView.ClickListener {

    private static final FileFilter audioFileFilter = new AudioFileFilter();
    private static final FileFilter directoryFilter = new DirectoryFilter();

    static final Comparator<Playlist> playlistComparator = new PlaylistComparator();

    List<Playlist> playlists = new ArrayList<Playlist>();

    /*
     * Recursively traverse the given directory and add each matching file to the list of playlists
     */
    void scanDirectory(final File directory) {

        // Subdirectories passed in by the recursion below already pass directoryFilter, so only
        // the first call can hit this.
        if(!directory.isDirectory()) {
            throw new IllegalStateException("Not a directory");
        }

        final File[] files = directory.listFiles(audioFileFilter);
        for(File file : files) {
            // Files of a directory are added before any of its subdirectories are scanned, which
            // gives a depth-first order.
            playlists.add(Playlist.fromPath(this, file.getAbsolutePath()));
        }

        // Recursively scan sub-directories
        final File[] subDirectories = directory.listFiles(directoryFilter);
        for(File subDirectory : subDirectories) {
            scanDirectory(subDirectory);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHeaderFromResource(R.string.main_menu_playlists);
        list.setAdapter(new PlaylistsAdapter(this));
        list.setClickListener(this);
        loadPlaylists();
    }

    AsyncTask loadTask;
    private void loadPlaylists() {
        // The task reference is kept so that onDestroy can cancel it.
        loadTask = new PlaylistLoader(this).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false lets a running background step finish, but onCancelled runs instead of
        // onPostExecute.
        loadTask.cancel(false);
    }

    @Override
    public void onTopEmptyRegionClick() {

    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {

        final int pos = viewHolder.getAdapterPosition();
        // The adapter position is used directly as the playlists index.
        final Playlist playlist = playlists.get(pos);

        Intent i = new Intent(this, BrowsePlaylistActivity.class);
        i.putExtra("playlist", playlist.getPath());
        startActivity(i);
        // Finishing removes this list from the back stack.
        finish();
    }

}
