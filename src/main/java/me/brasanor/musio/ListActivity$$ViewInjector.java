/*
 * Binds ListActivity's header text, list and background image to the views with matching ids, and
 * reset clears all three fields again. findRequiredView fails when any of these views is absent
 * from the layout.
 */
package me.brasanor.musio;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class ListActivity$$ViewInjector implements Injector<ListActivity> {
  @Override public void inject(Finder finder, ListActivity target, Object source) {
    // Uses the platform ids android.R.id.text1 and android.R.id.list, so the layout must declare
    // exactly those ids.
    target.headerTextView = finder.castView(finder.findRequiredView(source, android.R.id.text1, "field 'headerTextView'"), android.R.id.text1, "field 'headerTextView'");
    target.list = finder.castView(finder.findRequiredView(source, android.R.id.list, "field 'list'"), android.R.id.list, "field 'list'");
    target.backgroundImage = finder.castView(finder.findRequiredView(source, R.id.background, "field 'backgroundImage'"), R.id.background, "field 'backgroundImage'");
  }

  @Override public void reset(ListActivity target) {
    target.headerTextView = null;
    target.list = null;
    target.backgroundImage = null;
  }
}
