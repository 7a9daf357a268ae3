package me.brasanor.musio;

import android.support.wearable.view.WearableListView;
import android.support.wearable.view.av;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base for the list screens' adapters: each row is list_row, an optional icon and a label.
 */
abstract class RowAdapter extends WearableListView.Adapter {

    @Override
    public av onCreateViewHolder(ViewGroup parent) {
        return new av(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false));
    }

    static TextView label(av holder) {
        return (TextView) holder.itemView.findViewById(R.id.label);
    }
}
