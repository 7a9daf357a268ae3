/*
 * Runs MusicPlayerService.playFile for one path on a separate thread. It must be started with
 * start(), since calling run() would play on the caller's thread.
 */
package me.brasanor.musio;

/**
 * Plays a track on its own thread.
 */
public class PlayTrackTask extends Thread {

    private final MusicPlayerService service;
    private final String trackPath;

    public PlayTrackTask(MusicPlayerService service, String trackPath) {
        this.service = service;
        this.trackPath = trackPath;
    }

    @Override
    public void run() {
        service.playFile(trackPath);
    }
}
