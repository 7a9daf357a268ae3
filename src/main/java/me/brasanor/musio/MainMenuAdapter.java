/*
 * Binds main menu rows from MainWearActivity's static menuTitles and menuIcons, which are indexed
 * in parallel by position.
 */
package me.brasanor.musio;

import android.support.wearable.view.WearableListView;
import android.view.View;
import android.widget.ImageView;

/**
 * One row for each main menu entry, with its icon.
 */
public class MainMenuAdapter extends RowAdapter {

    public MainMenuAdapter(MainWearActivity activity) {
    }

    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
        label(holder).setText(MainWearActivity.menuTitles[position]);
        final ImageView icon = (ImageView) holder.itemView.findViewById(R.id.icon);
        icon.setImageResource(MainWearActivity.menuIcons[position]);
        // The icon is shown on every bind, since list_row is shared with adapters that never touch
        // it.
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // The row count comes from menuTitles, so menuIcons needs at least as many entries.
        return MainWearActivity.menuTitles.length;
    }
}
