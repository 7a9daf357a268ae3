/*
 * Stand-in for the Wear support library's list row holder, under its shrunk name (see
 * WearableListView).
 */
package android.support.wearable.view;

import android.view.View;
import android.view.ViewGroup;

public class av {
    public final View itemView;
    int position = -1;

    public av(View itemView) {
        this.itemView = itemView;
    }

    /** The row's position in the adapter, or -1 where it has none. */
    public int f() {
        return position;
    }

    /** The row's place in the list's layout. */
    public int e() {
        final ViewGroup parent = (ViewGroup) itemView.getParent();
        return parent == null ? -1 : parent.indexOfChild(itemView);
    }
}
