package me.brasanor.musio;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.an;
import android.support.wearable.view.av;

public class MainWearActivity extends ListActivity implements an {

    /**
     * menuTitles and menuIcons are parallel by index, and each index must match its case in the
     * click switch below.
     */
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
    public void a(av viewHolder) {
        final int position = viewHolder.f();

        // Positions other than 0 and 1 are ignored.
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
    public void a() {
    }
}
