/*
 * Forwards a click on any view to NotificationControl2Activity.volumeDown(); the clicked view
 * plays no part.
 */
package me.brasanor.musio;

import android.view.View;

/**
 * Calls the page's volumeDown() on a click.
 */
public class VolumeDownClickListener implements View.OnClickListener {

    private final NotificationControl2Activity target;

    public VolumeDownClickListener(NotificationControl2Activity$$ViewInjector injector, NotificationControl2Activity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.volumeDown();
    }
}
