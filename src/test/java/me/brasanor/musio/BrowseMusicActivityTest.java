/*
 * Robolectric tests for the music browser. They place files in the store, start
 * BrowseMusicActivity and drive it by tapping row positions. They then check the row labels, the
 * stored current_track, and the service and player screen the final tap starts. A third test
 * checks how MainWearActivity's header follows scrolling.
 */
package me.brasanor.musio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import me.brasanor.notary.PathUtils;

@RunWith(RobolectricTestRunner.class)
public class BrowseMusicActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void browsesFoldersAndPlaysAFile() throws Exception {
        Store.put(app, "/Music/Album/a.mp3", "");
        Store.put(app, "/Music/Album/b.mp3", "");
        // Empty holds only a picture in a subfolder, so it has no music.
        final File empty = Store.put(app, "/Music/Empty/Sub/cover.jpg", "").getParentFile().getParentFile();

        final BrowseMusicActivity activity = Robolectric.setupActivity(BrowseMusicActivity.class);
        assertEquals("Music", activity.headerTextView.getText().toString());
        // The browser is expected to have removed Empty by the time it is set up, leaving Album as
        // the root's only row.
        assertFalse(empty.exists());
        // The root shows neither Go Back nor Play, as it is not a subfolder and holds no files.
        assertEquals(Collections.singletonList("Album"), Store.rows(activity));

        Store.tap(activity, 0);
        assertEquals("Album", activity.headerTextView.getText().toString());
        assertEquals(Arrays.asList("Go Back", "Play", "a.mp3", "b.mp3"), Store.rows(activity));

        // Row 0 here is Go Back, which returns to the root; the tap after it reopens Album.
        Store.tap(activity, 0);
        assertEquals(Collections.singletonList("Album"), Store.rows(activity));
        Store.tap(activity, 0);

        // In a subfolder with files, row 3 maps to slot 3, which is entries[1], b.mp3.
        Store.tap(activity, 3);
        // The track is named under the store's root path, the form PlaybackCommands stores.
        assertEquals(PathUtils.getRootPath(app) + "/Music/Album/b.mp3",
                PlaybackCommands.getPreferences(app).getString("current_track", null));
        assertEquals(MusicPlayerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        final Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationControlActivity.class.getName(), player.getComponent().getClassName());
        // The browser finishes once it has opened the player.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowsMapToGoBackPlayAndEntries() throws Exception {
        Store.put(app, "/Music/Album/Disc/Inner/c.mp3", "");
        Store.put(app, "/Music/Album/a.mp3", "");
        Store.put(app, "/Music/Album/notes.txt", "");
        final BrowseMusicActivity activity = Robolectric.setupActivity(BrowseMusicActivity.class);

        // At the root with no files, row 0 is the first entry.
        Store.tap(activity, 0);
        // In a subfolder with files: Go Back, Play, then folders before files.
        assertEquals(Arrays.asList("Go Back", "Play", "Disc", "a.mp3"), Store.rows(activity));
        // In a subfolder without files there is no Play row.
        Store.tap(activity, 2);
        // Disc holds only the folder Inner, so it has 1 + 0 + 1 = 2 rows.
        assertEquals(Arrays.asList("Go Back", "Inner"), Store.rows(activity));
        Store.tap(activity, 0);
        // Back in Album, row 3 is a.mp3: notes.txt isn't a music file, and Disc sorts first.
        Store.tap(activity, 3);
        assertEquals(PathUtils.getRootPath(app) + "/Music/Album/a.mp3",
                PlaybackCommands.getPreferences(app).getString("current_track", null));
    }

    @Test
    public void headerFollowsUpwardScrollOnly() {
        final MainWearActivity activity = Robolectric.setupActivity(MainWearActivity.class);
        // A scroll of 30 lifts the header to -30.
        activity.onAbsoluteScrollChange(30);
        assertEquals(-30f, activity.headerTextView.getY(), 0f);
        // A negative scroll of -10 leaves the header at 0 rather than moving it down to 10.
        activity.onAbsoluteScrollChange(-10);
        assertEquals(0f, activity.headerTextView.getY(), 0f);
    }
}
