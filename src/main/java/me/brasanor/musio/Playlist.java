/*
 * Builds a Playlist from an M3U file. fromPath derives the display name from the file name, reads
 * the file as UTF-8 line by line and keeps the track lines in order. load hands straight to
 * fromPath, and the getters expose the name, path and tracks to the adapters and PlaybackCommands.
 */
package me.brasanor.musio;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An M3U playlist. Its tracks are the file's lines that are neither blank nor '#' comments: paths
 * under the store's root.
 */
public class Playlist {

    private final String name;
    private final String path;
    private final List<String> tracks = new ArrayList<>();

    private Playlist(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public static Playlist fromPath(Context context, String path) {
        final String fileName = new File(path).getName();
        final int dot = fileName.lastIndexOf('.');
        // Only the last extension is stripped: "Road.Trip.m3u" gives "Road.Trip", while ".m3u",
        // whose dot is at 0, keeps its whole name.
        final Playlist playlist = new Playlist(dot > 0 ? fileName.substring(0, dot) : fileName, path);

        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line;
            while((line = reader.readLine()) != null) {
                // Lines are trimmed first, so an indented "  # note" still counts as a comment and
                // surrounding spaces never reach a path.
                line = line.trim();
                if(!line.isEmpty() && !line.startsWith("#")) playlist.tracks.add(line);
            }
        } catch (IOException e) {
            // A read failure keeps the lines already read, so the playlist may be partial or
            // empty, but never null.
            Log.e("Musio", "Unable to read playlist " + path, e);
        }
        return playlist;
    }

    /** Loads the playlist whose path PlaylistsActivity handed on. */
    public static Playlist load(Context context, String path) {
        return fromPath(context, path);
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * This is the playlist's own list, not a copy.
     */
    public List<String> getTracks() {
        return tracks;
    }
}
