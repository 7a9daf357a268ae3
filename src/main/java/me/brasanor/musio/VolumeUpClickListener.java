/*
 * Forwards a click on any view to NotificationControl2Activity.volumeUp(); the clicked view plays
 * no part.
 */
package me.brasanor.musio;

import android.view.View;

/**
 * Calls the page's volumeUp() on a click.
 */
public class VolumeUpClickListener implements View.OnClickListener {

    private final NotificationControl2Activity target;

    public VolumeUpClickListener(NotificationControl2Activity$$ViewInjector injector, NotificationControl2Activity target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.volumeUp();
    }
}
