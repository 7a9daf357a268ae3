/*
 * Handles the notification's pause, stop and toggle_shuffle actions on the IntentService worker
 * thread. Pause and stop go to PlaybackCommands, while shuffle is flipped by writing the negated
 * shuffle_play value to the preferences from PlaybackCommands.getPreferences. A null intent or an
 * unknown action does nothing.
 */
package me.brasanor.musio;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

public class NotificationIntentService extends IntentService {

    public NotificationIntentService() {
        super("NotificationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if ("me.brasanor.musio.action.pause".equals(action)) {
                PlaybackCommands.pause(this);
            } else if("me.brasanor.musio.action.stop".equals(action)) {
                PlaybackCommands.stop(this);
            } else if("me.brasanor.musio.action.toggle_shuffle".equals(action)) {
                final SharedPreferences sp = PlaybackCommands.getPreferences(this);
                // A missing key counts as off, so the first toggle turns shuffle on. apply writes
                // in the background without waiting.
                final boolean shuffleOn = sp.getBoolean("shuffle_play", false);

                sp.edit().putBoolean("shuffle_play", !shuffleOn).apply();
            }
        }
    }
}
