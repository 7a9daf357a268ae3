/*
 * Top-level menu with two rows, Music and Playlists, each opening its browser activity. menuTitles
 * and menuIcons hold the rows' strings and icons in the same order. Clicks on any other position,
 * including -1 for an item without a position, do nothing.
 */
package me.brasanor.musio;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;

public class MainWearActivity extends ListActivity implements WearableListView.ClickListener {

    static final int[] menuTitles = {
            R.string.main_menu_music,
            R.string.main_menu_playlists
    };

    static final int[] menuIcons = {
            R.drawable.ic_action_artists,
            R.drawable.ic_action_playlists
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderFromResource(R.string.app_name);

        list.setAdapter(new MainMenuAdapter(this));
        list.setClickListener(this);
    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        final int position = viewHolder.getAdapterPosition();

        // Positions follow the order of menuTitles and menuIcons: 0 is Music and 1 is Playlists.
        switch(position) {
            case 0: // Music
            {
                startActivity(new Intent(this, BrowseMusicActivity.class));
            } break;

            case 1: // Playlists
            {
                startActivity(new Intent(this, PlaylistsActivity.class));
            } break;
        }
    }

    @Override
    public void onTopEmptyRegionClick() {
    }
}
