/*
 * Robolectric tests for the playlist screens. The first test writes playlist and non-playlist
 * files into the store, waits for PlaylistsActivity's background load, and checks which names are
 * listed and in what order, and that tapping a row opens BrowsePlaylistActivity with that
 * playlist's local path. The second test opens a small .m3u through BrowsePlaylistActivity and
 * checks its header and rows. It then checks that tapping a track, or the leading "Play playlist"
 * row, stores the chosen device path as current_track and starts the service and the control
 * screen.
 */
package me.brasanor.musio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import me.brasanor.notary.PathUtils;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsThePlaylistsInTheStoreAndOpensOne() throws Exception {
        // The .mp3 and .txt files are decoys that must not appear among the playlists, while .m3u
        // and .m3u8 in different folders both do.
        Store.put(app, "/Music/Album/a.mp3", "");
        final File zed = Store.put(app, "/Music/Album/Zed.m3u", "");
        Store.put(app, "/Music/Mix/abc.m3u8", "");
        Store.put(app, "/note.txt", "");

        final PlaylistsActivity activity = Robolectric.setupActivity(PlaylistsActivity.class);
        // get() blocks until the background load ends, and idling the main looper then runs any UI
        // work its completion queued, before the rows are read.
        activity.loadTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        // abc is expected before Zed, which plain code-point ordering would reverse because 'Z'
        // sorts before 'a'; labels are file names without the extension.
        assertEquals(Arrays.asList("abc", "Zed"), Store.rows(activity));

        // Given the order abc, Zed, row 1 is Zed, so the extra must carry Zed's absolute local
        // path.
        Store.tap(activity, 1);
        final Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowsePlaylistActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(zed.getAbsolutePath(), opened.getStringExtra("playlist"));
    }

    @Test
    public void browsesAPlaylistAndPlaysATrack() throws Exception {
        final String root = PathUtils.getRootPath(app);
        // The header line, the blank line and the #EXTINF directive must yield no rows, and b's
        // row must show its file name rather than the title "B".
        final File mix = Store.put(app, "/Mix.m3u", "#EXTM3U\n" + root + "/Music/a.mp3\n\n"
                + "#EXTINF:1,B\n" + root + "/Music/b.mp3\n");
        final Intent intent = new Intent(app, BrowsePlaylistActivity.class).putExtra("playlist", mix.getAbsolutePath());

        BrowsePlaylistActivity activity = Robolectric.buildActivity(BrowsePlaylistActivity.class, intent).setup().get();
        assertEquals("Mix", activity.headerTextView.getText().toString());
        // Row 0 is the "Play playlist" entry, so tracks start at row 1 and tapping row 2 picks
        // b.mp3.
        assertEquals(Arrays.asList("Play playlist", "a.mp3", "b.mp3"), Store.rows(activity));

        Store.tap(activity, 2);
        // current_track holds the device path under the root, not the local file that Store wrote.
        assertEquals(root + "/Music/b.mp3", PlaybackCommands.getPreferences(app).getString("current_track", null));
        // getNextStartedService and getNextStartedActivity each take the oldest queued start from
        // Robolectric's record.
        assertEquals(MusicPlayerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(NotificationControlActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A fresh instance from the same intent, where tapping "Play playlist" at row 0 must
        // select the playlist's first track, a.mp3.
        activity = Robolectric.buildActivity(BrowsePlaylistActivity.class, intent).setup().get();
        Store.tap(activity, 0);
        assertEquals(root + "/Music/a.mp3", PlaybackCommands.getPreferences(app).getString("current_track", null));
    }
}
