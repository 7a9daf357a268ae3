/*
 * Binds NotificationControlActivity's seek bar and elapsed-time text, and attaches click listeners
 * holding this injector and the activity to the previous and next track buttons. reset clears the
 * two view fields only; the listeners stay set on their views.
 */
package me.brasanor.musio;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class NotificationControlActivity$$ViewInjector implements Injector<NotificationControlActivity> {
  @Override public void inject(Finder finder, final NotificationControlActivity target, Object source) {
    // findRequiredView fails if any of the four ids is missing from the layout.
    target.seeker = finder.castView(finder.findRequiredView(source, R.id.track_seek, "field 'seeker'"), R.id.track_seek, "field 'seeker'");
    target.currentTime = finder.castView(finder.findRequiredView(source, R.id.current_time, "field 'currentTime'"), R.id.current_time, "field 'currentTime'");
    View view;
    view = finder.findRequiredView(source, R.id.action_previous_track, "method 'onPreviousTrackClick'");
    view.setOnClickListener(new PreviousTrackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.action_next_track, "method 'onNextTrackClick'");
    view.setOnClickListener(new NextTrackClickListener(this, target));
  }

  @Override public void reset(NotificationControlActivity target) {
    target.seeker = null;
    target.currentTime = null;
  }

}
