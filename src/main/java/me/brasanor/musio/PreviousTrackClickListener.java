/*
 * Forwards a click on any view to NotificationControlActivity.onPreviousTrackClick(), passing on
 * nothing from the click itself.
 */
package me.brasanor.musio;

import android.view.View;

/**
 * Calls the page's onPreviousTrackClick() on a click.
 */
public class PreviousTrackClickListener implements View.OnClickListener {

    private final NotificationControlActivity target;

    public PreviousTrackClickListener(NotificationControlActivity$$ViewInjector injector, NotificationControlActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onPreviousTrackClick();
    }
}
