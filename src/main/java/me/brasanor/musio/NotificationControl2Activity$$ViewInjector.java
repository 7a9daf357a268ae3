/*
 * Binds NotificationControl2Activity's volume bar and attaches click listeners, built from this
 * injector and the activity, to the volume up and down buttons. reset clears only the bar; the
 * listeners stay on their views.
 */
package me.brasanor.musio;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class NotificationControl2Activity$$ViewInjector implements Injector<NotificationControl2Activity> {
  @Override public void inject(Finder finder, final NotificationControl2Activity target, Object source) {
    // findRequiredView fails if the layout lacks any of the three ids.
    target.volumeBar = finder.castView(finder.findRequiredView(source, R.id.volume_bar, "field 'volumeBar'"), R.id.volume_bar, "field 'volumeBar'");
    View view;
    view = finder.findRequiredView(source, R.id.action_volume_up, "method 'volumeUp'");
    view.setOnClickListener(new VolumeUpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.action_volume_down, "method 'volumeDown'");
    view.setOnClickListener(new VolumeDownClickListener(this, target));
  }

  @Override public void reset(NotificationControl2Activity target) {
    target.volumeBar = null;
  }

}
