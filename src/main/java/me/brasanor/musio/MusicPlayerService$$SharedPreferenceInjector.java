/*
 * Connects MusicPlayerService to shared preferences. inject copies any stored paused, shuffle_play
 * and current_track values into the service, then registers a change listener. On each change,
 * updateTarget reapplies only the key that changed. Each service gets its own entries in the two
 * maps, which stopListening removes and unregisters.
 */
package me.brasanor.musio;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import me.brasanor.preferenceinjector.PreferenceInjector.Injector;

public class MusicPlayerService$$SharedPreferenceInjector implements Injector<MusicPlayerService> {

  private HashMap<MusicPlayerService, SharedPreferences> prefsMap = new HashMap<>();
  private HashMap<MusicPlayerService, SharedPreferences.OnSharedPreferenceChangeListener> listenerMap = new HashMap<>();

  private void initializeTarget(final MusicPlayerService target, SharedPreferences prefs) {

    // Keys that are absent leave the field defaults. paused is applied before current_track, so
    // playTrack starts with the restored pause state.
    if(prefs.contains("paused")) {
      target.isPaused = prefs.getBoolean("paused", false);
      target.onPauseStateChanged(target.isPaused);
    }
    if(prefs.contains("shuffle_play")) {
      target.shuffle = prefs.getBoolean("shuffle_play", false);
    }
    if(prefs.contains("current_track")) {
      target.playTrack(prefs.getString("current_track", null));
    }

  }

  final void updateTarget(final MusicPlayerService target, final SharedPreferences prefs, final String key) {

    // The notification is redrawn even when the key was removed; it then shows the values the
    // service already held.
    if(key.equals("paused")) {
      if(prefs.contains("paused")) {
        target.isPaused = prefs.getBoolean("paused", false);
        target.onPauseStateChanged(target.isPaused);
      }
      target.showNotification();
      return;
    }

    if(key.equals("shuffle_play")) {
      if(prefs.contains("shuffle_play")) {
        target.shuffle = prefs.getBoolean("shuffle_play", false);
      }
      target.showNotification();
      return;
    }

    if(key.equals("current_track")) {
      // A removed current_track changes nothing.
      if(prefs.contains("current_track")) target.playTrack(prefs.getString("current_track", null));
      return;
    }

  }

  public void inject(final Context context, final MusicPlayerService target, SharedPreferences prefs) {
    initializeTarget(target, prefs);

    // The listener is also kept in listenerMap, because SharedPreferences holds registered
    // listeners only weakly and would otherwise let it be collected.
    final PreferenceChangeListener listener = new PreferenceChangeListener(this, target);
    prefsMap.put(target, prefs);
    listenerMap.put(target, listener);
    prefs.registerOnSharedPreferenceChangeListener(listener);
  }

  /**
   * Safe to call twice or without inject: remove returns null and nothing is unregistered.
   */
  public void stopListening(MusicPlayerService target) {
    SharedPreferences prefs = prefsMap.remove(target);
    SharedPreferences.OnSharedPreferenceChangeListener listener = listenerMap.remove(target);
    if(prefs != null && listener != null) {
      prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
  }
}
