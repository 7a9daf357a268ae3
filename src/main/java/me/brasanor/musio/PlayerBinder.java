/*
 * Binder handed to bound clients; each call reads the service's current mediaPlayer field afresh.
 */
package me.brasanor.musio;

import android.media.MediaPlayer;
import android.os.Binder;

/**
 * The player screen's view of the service: the track's duration and position, in milliseconds.
 */
public class PlayerBinder extends Binder {

    private final MusicPlayerService service;

    public PlayerBinder(MusicPlayerService service) {
        this.service = service;
    }

    public int getDuration() {
        // The field is read once into a local, so the null check and the call use the same player;
        // no player yet means 0.
        final MediaPlayer player = service.mediaPlayer;
        return player == null ? 0 : player.getDuration();
    }

    public int getPosition() {
        final MediaPlayer player = service.mediaPlayer;
        return player == null ? 0 : player.getCurrentPosition();
    }
}
