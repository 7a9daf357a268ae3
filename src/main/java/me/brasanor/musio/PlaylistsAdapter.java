/*
 * Shows PlaylistsActivity.playlists by name, one row per entry in the list's current order. The
 * count is read live, so notifyDataSetChanged after a change is enough.
 */
package me.brasanor.musio;

import android.support.wearable.view.WearableListView;

/**
 * One row for each of the activity's playlists, with its name.
 */
public class PlaylistsAdapter extends RowAdapter {

    private final PlaylistsActivity activity;

    public PlaylistsAdapter(PlaylistsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
        label(holder).setText(activity.playlists.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return activity.playlists.size();
    }
}
