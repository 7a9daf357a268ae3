/*
 * Binds BrowsePlaylistActivity's playlist: position 0 is the play-all row, and position k shows
 * the file name of track k - 1.
 */
package me.brasanor.musio;

import android.support.wearable.view.WearableListView;
import android.widget.TextView;

import java.io.File;

/**
 * Row 0 plays the whole playlist, then one row for each track, with its file name.
 */
public class PlaylistAdapter extends RowAdapter {

    private final BrowsePlaylistActivity activity;

    public PlaylistAdapter(BrowsePlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
        final TextView label = label(holder);
        if(position == 0) {
            label.setText(R.string.play_playlist);
            // Colors are set in both branches because recycled rows keep the color of their last
            // use.
            label.setTextColor(activity.accentColor);
        } else {
            // Only the last path segment is shown: "Music/Album/a.mp3" appears as a.mp3.
            label.setText(new File(activity.playlist.getTracks().get(position - 1)).getName());
            label.setTextColor(activity.nonCenterColor);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the track count, for the play-all row, so an empty playlist still shows
        // that row.
        return activity.playlist.getTracks().size() + 1;
    }
}
