/*
 * Robolectric tests for MusicPlayerService, driven the way the app drives it. PlaybackCommands
 * writes the queue to preferences, the recorded start intent is used to build the service, and the
 * helpers wait on its track thread. The tests cover the notification and its actions, and pausing.
 * They also cover moving on after a completed or failed track, and the skip rules, including
 * stopping past the end.
 */
package me.brasanor.musio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

import me.brasanor.notary.PathUtils;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Named under the store's root path, the same form PlaybackCommands stores in current_track.
     */
    private final String album = PathUtils.getRootPath(app) + "/Music/Album";
    private final SharedPreferences prefs = PlaybackCommands.getPreferences(app);

    /** Plays the album as the browser does, and starts the service as the app does. */
    static MusicPlayerService playFolder(Context context, String dir) {
        PlaybackCommands.playDirectory(context, dir, true);
        // Robolectric records startService instead of running it, so the intent is taken from the
        // app and the service is built and started by hand.
        final Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand.
        return Robolectric.buildService(MusicPlayerService.class, start).create().startCommand(0, 1).get();
    }

    /** Waits for the service's track thread to load the given file, playing or paused. */
    static void awaitTrack(MusicPlayerService service, File file, boolean playing) throws InterruptedException {
        // Up to 1000 tries of 10 ms each, about ten seconds, before failing.
        for(int i = 0; i < 1000; i++) {
            // Idling the main looper runs whatever the service has posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            // Path, player and playing state must all match at once; the right path with a paused
            // player keeps the loop waiting.
            synchronized(service) {
                if(file.getAbsolutePath().equals(service.currentTrackPath)
                        && service.mediaPlayer != null && service.mediaPlayer.isPlaying() == playing) return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError((playing ? "Not playing " : "Not paused on ") + file);
    }

    /**
     * Wraps the posted notification so its Wear actions, pages and content icon can be read.
     */
    private Notification.WearableExtender notification() {
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return new Notification.WearableExtender(shadowOf(manager).getNotification(6487));
    }

    @Test
    public void playsAFolderShowsItsNotificationPausesAndGoesOn() throws Exception {
        final File a = Store.track(app, "/Music/Album/a.mp3", 60000);
        final File b = Store.track(app, "/Music/Album/b.mp3", 60000);
        final MusicPlayerService service = playFolder(app, album);
        awaitTrack(service, a, true);

        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification shown = shadowOf(manager).getNotification(6487);
        assertEquals("a.mp3", shown.extras.getString(Notification.EXTRA_TITLE));
        // While playing there are three actions and two pages on the Wear side, and the content
        // icon is the pause icon.
        assertEquals(3, notification().getActions().size());
        assertEquals(2, notification().getPages().size());
        assertEquals(R.drawable.ic_action_pause, notification().getContentIcon());

        // The service sees a pause through the preference at once: the player stops and the icon
        // turns to play.
        PlaybackCommands.pause(app);
        assertFalse(service.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_action_play, notification().getContentIcon());
        // Dismissing the notification sends the stop action.
        assertEquals("me.brasanor.musio.action.stop",
                shadowOf(shadowOf(manager).getNotification(6487).deleteIntent).getSavedIntent().getAction());
        // A second pause call flips the flag back and resumes playback.
        PlaybackCommands.pause(app);
        assertTrue(service.mediaPlayer.isPlaying());

        // Finishing a track moves on to the next file in the folder.
        shadowOf(service.mediaPlayer).invokeCompletionListener();
        awaitTrack(service, b, true);
    }

    @Test
    public void notificationActionsPauseShuffleAndStop() throws Exception {
        final File a = Store.track(app, "/Music/Album/a.mp3", 60000);
        final MusicPlayerService service = playFolder(app, album);
        awaitTrack(service, a, true);
        // onHandleIntent is called directly, so each action runs synchronously.
        final NotificationIntentService actions = Robolectric.buildIntentService(NotificationIntentService.class).create().get();

        actions.onHandleIntent(new Intent("me.brasanor.musio.action.pause"));
        assertTrue(prefs.getBoolean("paused", false));
        assertFalse(service.mediaPlayer.isPlaying());

        // Action 2 is the shuffle toggle, and its title names the state a tap would switch to.
        assertEquals("Shuffle on", notification().getActions().get(2).title.toString());
        actions.onHandleIntent(new Intent("me.brasanor.musio.action.toggle_shuffle"));
        assertTrue(prefs.getBoolean("shuffle_play", false));
        assertEquals("Shuffle off", notification().getActions().get(2).title.toString());

        // The stop action stops the service.
        actions.onHandleIntent(new Intent("me.brasanor.musio.action.stop"));
        assertEquals(MusicPlayerService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void skipsThroughTheQueueAndStopsPastItsEnd() throws Exception {
        // Plain files are enough here, since no service is built: only preferences and the
        // recorded start and stop matter.
        Store.put(app, "/Music/Album/a.mp3", "");
        Store.put(app, "/Music/Album/b.mp3", "");
        Store.put(app, "/Music/Album/c.mp3", "");
        PlaybackCommands.playDirectory(app, album, true);

        // From position 0, previous stays on a.
        PlaybackCommands.skipPrevious(app);
        assertEquals(album + "/a.mp3", prefs.getString("current_track", null));
        // Two nexts go from position 0 to 2.
        PlaybackCommands.skipNext(app);
        PlaybackCommands.skipNext(app);
        assertEquals(album + "/c.mp3", prefs.getString("current_track", null));
        PlaybackCommands.skipPrevious(app);
        assertEquals(album + "/b.mp3", prefs.getString("current_track", null));
        // This next goes from b to c.
        PlaybackCommands.skipNext(app);
        // This next asks for position 3 of 3 and stops the service, leaving queue_position at 2.
        PlaybackCommands.skipNext(app);
        assertEquals(MusicPlayerService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // With shuffle on, next picks another track, even from the last.
        prefs.edit().putBoolean("shuffle_play", true).apply();
        // With 3 tracks on position 2, the pick is (3 + 0) % 3 or (3 + 1) % 3, so a or b, and
        // there is no stop.
        PlaybackCommands.skipNext(app);
        assertNotEquals(album + "/c.mp3", prefs.getString("current_track", null));
        // The earlier stop was already taken off the queue, so null means no new stop happened.
        assertNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void skipsATrackThatCantBePlayed() throws Exception {
        // An empty a.mp3, whose data source the shadow player is told to fail with an IOException.
        final File a = Store.put(app, "/Music/Album/a.mp3", "");
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.fromFile(a)), new IOException("unreadable"));
        final File b = Store.track(app, "/Music/Album/b.mp3", 60000);
        // Chosen while the service runs, so the skip reaches its listener. Already unpaused, so
        // the choice doesn't resume the player that failed, which the shadow can't start.
        prefs.edit().putBoolean("paused", false).commit();
        // The service is built before the queue is written, and the start intent recorded below is
        // never used.
        final MusicPlayerService service = Robolectric.buildService(MusicPlayerService.class).create().get();
        PlaybackCommands.playDirectory(app, album, true);
        // Playback is expected to end up on b, playing.
        awaitTrack(service, b, true);
    }
}
