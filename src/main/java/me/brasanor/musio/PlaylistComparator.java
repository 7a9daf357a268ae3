/*
 * Compares playlists by display name only, ignoring case, so two playlists with the same name in
 * different folders compare equal.
 */
package me.brasanor.musio;

import java.util.Comparator;

/**
 * Orders playlists by name, ignoring case.
 */
public class PlaylistComparator implements Comparator<Playlist> {

    @Override
    public int compare(Playlist first, Playlist second) {
        return first.getName().compareToIgnoreCase(second.getName());
    }
}
