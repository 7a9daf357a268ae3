/*
 * Shared base for the list adapters: it creates each row from list_row and finds its label, while
 * subclasses supply binding and counts.
 */
package me.brasanor.musio;

import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base for the list screens' adapters: each row is list_row, an optional icon and a label.
 */
abstract class RowAdapter extends WearableListView.Adapter {

    @Override
    public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; the parent only supplies
        // layout parameters.
        return new WearableListView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false));
    }

    static TextView label(WearableListView.ViewHolder holder) {
        // The label is looked up on each call rather than cached in the holder.
        return (TextView) holder.itemView.findViewById(R.id.label);
    }
}
