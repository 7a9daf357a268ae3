/*
 * Initializes the GmsCoreClient once per process start, then registers a ClientSetupListener that
 * holds this application and that client.
 */
package me.brasanor.musio;

import android.app.Application;

import vendor.gms.core.client.GmsCoreClient;

public class WearApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // initialize the client
        final GmsCoreClient gmsCoreClient = GmsCoreClient.getInstance(this);
        gmsCoreClient.initialize();

        // register listener
        ListenerRegistry.register(
                new ClientSetupListener(this, gmsCoreClient)
        );
    }
}
