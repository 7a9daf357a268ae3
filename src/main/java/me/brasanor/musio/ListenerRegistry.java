/*
 * Holds registered ClientSetupListener pairs in a static list that lasts as long as the process
 * and is never cleared here.
 */
package me.brasanor.musio;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the listeners that the application registers at start.
 */
public class ListenerRegistry {

    static final List<ClientSetupListener> listeners = new ArrayList<>();

    public static void register(ClientSetupListener listener) {
        listeners.add(listener);
    }
}
