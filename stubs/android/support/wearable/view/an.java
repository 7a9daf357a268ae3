/*
 * Stand-in for the Wear support library's list click listener, under its shrunk name (see
 * WearableListView).
 */
package android.support.wearable.view;

public interface an {
    /** A row was tapped. */
    void a(av viewHolder);

    /** The empty area at the top was tapped. */
    void a();
}
