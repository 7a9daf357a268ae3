/*
 * Plain stand-in for the watch's client for Google services, which is not rebuilt here: one client
 * per app, readied by initialize().
 */
package vendor.gms.core.client;

import android.content.Context;

import java.util.WeakHashMap;

public class GmsCoreClient {
    private static final WeakHashMap<Context, GmsCoreClient> clients = new WeakHashMap<>();

    private boolean initialized;

    public static synchronized GmsCoreClient getInstance(Context context) {
        final Context app = context.getApplicationContext();
        GmsCoreClient client = clients.get(app);
        if(client == null) {
            client = new GmsCoreClient();
            clients.put(app, client);
        }
        return client;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
