/*
 * Forwards a click on any view to NotificationControlActivity.onNextTrackClick(); the clicked view
 * itself plays no part.
 */
package me.brasanor.musio;

import android.view.View;

/**
 * Calls the page's onNextTrackClick() on a click.
 */
public class NextTrackClickListener implements View.OnClickListener {

    private final NotificationControlActivity target;

    public NextTrackClickListener(NotificationControlActivity$$ViewInjector injector, NotificationControlActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onNextTrackClick();
    }
}
