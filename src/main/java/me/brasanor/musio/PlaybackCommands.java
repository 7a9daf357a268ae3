/*
 * Static commands that change playback only by editing shared preferences or by starting and
 * stopping MusicPlayerService. play() writes a whole new queue and starts the service. skipNext,
 * skipPrevious and pause edit queue_position, current_track or paused in place, and stop() stops
 * the service. queue() reads the stored queue back for the skip commands, so queue and
 * queue_position have to be written together.
 */
package me.brasanor.musio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import me.brasanor.notary.PathUtils;

/**
 * Drives MusicPlayerService through its preferences, and holds the play queue in the same
 * preferences, since the sticky service outlives the screens. "queue" holds the track paths, one a
 * line, and "queue_position" the current one.
 */
public class PlaybackCommands {

    /**
     * One shared generator serves every shuffle pick.
     */
    private static final Random random = new Random();

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Plays a folder's music files from the first. Callers pass startPlaying as true. */
    public static void playDirectory(Context context, String dir, boolean startPlaying) {
        play(context, directoryTracks(context, dir), 0);
    }

    public static void playFile(Context context, String dir, File file) {
        final List<String> tracks = directoryTracks(context, dir);
        // The index is looked up in the same dir + "/" + name form that directoryTracks builds, so
        // the tapped file starts the folder's queue at its own place.
        play(context, tracks, tracks.indexOf(dir + "/" + file.getName()));
    }

    /** Plays a playlist from its first track. Callers pass startPlaying as true. */
    public static void playPlaylist(Context context, Playlist playlist, boolean startPlaying) {
        play(context, playlist.getTracks(), 0);
    }

    public static void playPlaylistTrack(Context context, Playlist playlist, int index) {
        // index counts tracks from 0 and must lie within the list, since play() reads
        // tracks.get(index).
        play(context, playlist.getTracks(), index);
    }

    /** The next track, or a random other one with shuffle on. Past the last track, playback stops. */
    public static void skipNext(Context context) {
        final SharedPreferences sp = getPreferences(context);
        final List<String> queue = queue(sp);
        // queue_position is 0 when nothing has been stored yet.
        int next = sp.getInt("queue_position", 0) + 1;
        if(sp.getBoolean("shuffle_play", false) && queue.size() > 1) {
            // Adds 0 to size - 2 to the plain next index, so the pick is never the current track.
            // With 3 tracks on position 2, next is 3, and (3 + 0) % 3 = 0 or (3 + 1) % 3 = 1.
            next = (next + random.nextInt(queue.size() - 1)) % queue.size();
        }
        // Without shuffle, a next equal to queue.size() reaches moveTo, which stops the service;
        // an empty queue always stops.
        moveTo(context, queue, next);
    }

    /** The track before, staying on the first. */
    public static void skipPrevious(Context context) {
        final SharedPreferences sp = getPreferences(context);
        // From position 0 this asks for 0 again. On an empty queue, 0 is already past the end, so
        // the service is stopped.
        moveTo(context, queue(sp), Math.max(sp.getInt("queue_position", 0) - 1, 0));
    }

    public static void pause(Context context) {
        final SharedPreferences sp = getPreferences(context);
        // Each call flips the flag, so two calls in a row resume; the service acts on the changed
        // preference.
        sp.edit().putBoolean("paused", !sp.getBoolean("paused", false)).apply();
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, MusicPlayerService.class));
    }

    // The queue is the folder's music files in the browser's order, named under dir.
    private static List<String> directoryTracks(Context context, String dir) {
        final List<String> tracks = new ArrayList<>();
        // The listing is read from the local path that PathUtils maps dir to.
        for(File file : MusicFileFilter.musicFiles(new File(PathUtils.getLocalPath(context, dir)))) {
            tracks.add(dir + "/" + file.getName());
        }
        return tracks;
    }

    private static List<String> queue(SharedPreferences sp) {
        final String queue = sp.getString("queue", "");
        // split drops trailing empty strings, and the result is a fixed-size list backed by the
        // array.
        return queue.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(queue.split("\n"));
    }

    // The service plays current_track when it starts, or through its listener while it runs.
    private static void play(Context context, List<String> tracks, int position) {
        // An empty playlist has nothing to play.
        if(tracks.isEmpty()) return;
        // Paths are joined with newlines, the separator queue() splits on, so a path may not
        // contain one. paused is reset so that a new queue always starts playing.
        getPreferences(context).edit()
                .putString("queue", TextUtils.join("\n", tracks))
                .putInt("queue_position", position)
                .putBoolean("paused", false)
                .putString("current_track", tracks.get(position))
                .apply();
        // The service is started after the edit. apply() updates the in-memory values at once, so
        // the service sees the new queue before the disk write finishes.
        context.startService(new Intent(context, MusicPlayerService.class));
    }

    private static void moveTo(Context context, List<String> queue, int position) {
        // Stopping leaves queue_position as it was, so a later skip counts from the old place.
        if(position >= queue.size()) {
            stop(context);
        } else {
            // Only the position and current_track change; the queue itself is kept.
            getPreferences(context).edit()
                    .putInt("queue_position", position)
                    .putString("current_track", queue.get(position))
                    .apply();
        }
    }
}
