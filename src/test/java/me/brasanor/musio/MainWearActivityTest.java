/*
 * Robolectric tests for app start and the main menu. Starting the Application sets up the
 * GmsCoreClient and registers a matching ClientSetupListener. The menu lists its two rows and
 * opens one screen per row.
 */
package me.brasanor.musio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import vendor.gms.core.client.GmsCoreClient;

@RunWith(RobolectricTestRunner.class)
public class MainWearActivityTest {

    @Test
    public void appStartInitializesTheClientAndRegistersItsListener() {
        final Application app = RuntimeEnvironment.getApplication();
        final GmsCoreClient client = GmsCoreClient.getInstance(app);
        assertTrue(client.isInitialized());
        // The newest registration is this application's, since the static list keeps its entries
        // for the life of the process.
        final ClientSetupListener listener = ListenerRegistry.listeners.get(ListenerRegistry.listeners.size() - 1);
        assertSame(client, listener.client);
        assertSame(app, listener.context);
    }

    @Test
    public void menuShowsItsRowsAndOpensEachScreen() {
        final MainWearActivity activity = Robolectric.setupActivity(MainWearActivity.class);
        assertEquals("Musio", activity.headerTextView.getText().toString());
        assertEquals(Arrays.asList("Music", "Playlists"), Store.rows(activity));

        // getNextStartedActivity takes each intent off Robolectric's queue, so each check sees the
        // activity from its own tap.
        Store.tap(activity, 0);
        assertEquals(BrowseMusicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Store.tap(activity, 1);
        assertEquals(PlaylistsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
