/*
 * Pairs a Context with the GmsCoreClient set up for it; ListenerRegistry keeps these pairs, and
 * tests read both fields directly.
 */
package me.brasanor.musio;

import android.content.Context;

import vendor.gms.core.client.GmsCoreClient;

/**
 * Holds the context and the client that it was set up with.
 */
public class ClientSetupListener {

    final Context context;
    final GmsCoreClient client;

    public ClientSetupListener(Context context, GmsCoreClient client) {
        this.context = context;
        this.client = client;
    }
}
