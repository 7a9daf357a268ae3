/*
 * Passes every shared preference change, with the preferences and the changed key, to the
 * injector's updateTarget for the MusicPlayerService it was built for. It keeps no state of its
 * own.
 */
package me.brasanor.musio;

import android.content.SharedPreferences;

/**
 * Hands each preference change to the service's preference injector.
 */
public class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final MusicPlayerService$$SharedPreferenceInjector injector;
    private final MusicPlayerService target;

    public PreferenceChangeListener(MusicPlayerService$$SharedPreferenceInjector injector, MusicPlayerService target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        injector.updateTarget(target, prefs, key);
    }
}
