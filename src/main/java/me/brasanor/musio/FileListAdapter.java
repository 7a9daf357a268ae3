/*
 * Maps list positions onto the browser's rows from BrowseMusicActivity's inSubdirectory, hasFiles
 * and entries, which it reads afresh on every bind and count.
 */
package me.brasanor.musio;

import android.support.wearable.view.WearableListView;

/**
 * Go Back while in a subdirectory, then Play where the folder has files, then one row for each
 * entry. BrowseMusicActivity's click handler undoes this numbering.
 */
public class FileListAdapter extends RowAdapter {

    private final BrowseMusicActivity activity;

    public FileListAdapter(BrowseMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
        // Positions are shifted into fixed slots: 0 is Go Back, 1 is Play, and 2 on are entries.
        // At the root with no files, position 0 becomes slot 1 and then slot 2, the first entry.
        int slot = position;
        if(!activity.inSubdirectory) slot++;
        if(!activity.hasFiles && slot > 0) slot++;
        switch(slot) {
            case 0: label(holder).setText(R.string.browse_go_back); break;
            case 1: label(holder).setText(R.string.browse_play); break;
            default: label(holder).setText(activity.entries.get(slot - 2).getName()); break;
        }
    }

    @Override
    public int getItemCount() {
        // A subfolder without files that holds one entry has 1 + 0 + 1 = 2 rows.
        return (activity.inSubdirectory ? 1 : 0) + (activity.hasFiles ? 1 : 0) + activity.entries.size();
    }
}
