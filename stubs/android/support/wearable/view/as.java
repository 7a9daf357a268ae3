/*
 * Stand-in for the Wear support library's list scroll listener, under its shrunk name (see
 * WearableListView). b(int) gets the list's vertical scroll offset.
 */
package android.support.wearable.view;

public interface as {
    void a(int scroll);

    void b(int scroll);

    void c(int state);

    void d(int position);
}
