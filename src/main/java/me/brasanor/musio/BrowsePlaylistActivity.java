/*
 * Shows one playlist, named by the "playlist" intent extra, and plays either the whole list or one
 * track from it. After either choice the player screen opens and this task's activities are
 * finished.
 */
package me.brasanor.musio;

import android.os.Bundle;
import android.support.wearable.view.WearableListView;

public class BrowsePlaylistActivity extends ListActivity implements WearableListView.ClickListener {

    int accentColor, nonCenterColor;

    Playlist playlist;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String playlistName = getIntent().getStringExtra("playlist");
        // Loaded before setHeaderText, which reads the playlist's name.
        playlist = Playlist.load(this, playlistName);

        accentColor = getResources().getColor(R.color.accent);
        nonCenterColor = getResources().getColor(R.color.circle_item_non_center);

        list.setClickListener(this);
        list.setAdapter(new PlaylistAdapter(this));

        setHeaderText(playlist.getName());
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        final int pos = viewHolder.getAdapterPosition();
        switch(pos) {
            // Returns before PlayerScreen.show, so a click without a position does nothing.
            case -1: // Item has no position
                return;

            case 0: { // Play Playlist
                PlaybackCommands.playPlaylist(this, playlist, true);
            } break;

            default: {
                // Row 0 is Play Playlist, so row 1 is track 0 and row n is track n - 1.
                PlaybackCommands.playPlaylistTrack(this, playlist, pos -1);
            } break;
        }
        PlayerScreen.show(this);
        finishAffinity();
    }

    @Override
    public void onTopEmptyRegionClick() {
    }
}
