/*
 * On a MediaPlayer error, logs the what and extra codes and advances the queue with
 * PlaybackCommands.skipNext, using the service as its Context.
 */
package me.brasanor.musio;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * Logs a playback error and goes on to the next track.
 */
public class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    private final MusicPlayerService service;

    public PlaybackErrorListener(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("Musio", "Playback error " + what + " (" + extra + "), skipping to the next");
        PlaybackCommands.skipNext(service);
        // Returning true marks the error as handled, so MediaPlayer doesn't also call the
        // completion listener.
        return true;
    }
}
