/*
 * Robolectric tests for the notification control screens. The first test plays a two-track folder
 * through MusicPlayerService and registers that service's binder so that the activity binds to the
 * same live instance. It then advances the main looper clock to check the seek bar and time label,
 * and skips to the next track. The second test sets the music stream volume through AudioManager
 * and checks that the volume buttons move both the stream and the on-screen bar, stopping at the
 * top and at the lowest level Robolectric allows.
 */
package me.brasanor.musio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import me.brasanor.notary.PathUtils;

@RunWith(RobolectricTestRunner.class)
public class NotificationControlActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsThePositionOnceASecondAndSkipsToTheNextTrack() throws Exception {
        // Both tracks are registered with Robolectric's shadow player as 300000 ms (5:00) long,
        // which is the seek bar maximum checked below.
        final File a = Store.track(app, "/Music/Album/a.mp3", 300000);
        final File b = Store.track(app, "/Music/Album/b.mp3", 300000);
        // The folder path is built from the same root that Store.put prefixes, so it names the
        // folder where both tracks were written.
        final MusicPlayerService service = MusicPlayerServiceTest.playFolder(app, PathUtils.getRootPath(app) + "/Music/Album");
        MusicPlayerServiceTest.awaitTrack(service, a, true);
        // Registering the service's own binder before setupActivity means any bind the activity
        // makes while starting gets this instance, so the position and the skip act on the player
        // the test is waiting on.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicPlayerService.class), service.onBind(null));

        final NotificationControlActivity page = Robolectric.setupActivity(NotificationControlActivity.class);
        // Played up to 125 s and paused there, so the next tick shows that position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(125000 - service.mediaPlayer.getCurrentPosition()));
        PlaybackCommands.pause(app);
        // One more second lets the once-a-second refresh run after the pause, and the position
        // stays at 125000 because playback is paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(300000, page.seeker.getMax());
        assertEquals(125000, page.seeker.getProgress());
        // 125000 ms is 125 s, or 2 min 5 s, shown with the seconds padded to two digits.
        assertEquals("2:05", page.currentTime.getText().toString());

        // Skipped while paused, the next track loads and stays paused.
        page.findViewById(R.id.action_next_track).performClick();
        // The false here is the paused state that the comment above expects, with b now current.
        MusicPlayerServiceTest.awaitTrack(service, b, false);
    }

    @Test
    public void volumeButtonsStepTheMusicStreamWithinItsLimits() {
        final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        final int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting one below the maximum lets two presses test the cap: the first reaches max, and
        // the second must leave it there.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);

        final NotificationControl2Activity page = Robolectric.setupActivity(NotificationControl2Activity.class);
        // The bar's range is the stream's maximum, and its starting progress is the volume as it
        // stood when the activity was set up.
        assertEquals(max, page.volumeBar.getMax());
        assertEquals(max - 1, page.volumeBar.getProgress());
        for(int i = 0; i < 2; i++) page.findViewById(R.id.action_volume_up).performClick();
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(max, page.volumeBar.getProgress());

        // Robolectric's audio service stops lowering at 1.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // From 2, the first press reaches 1 and the second has no effect, so the bar must match
        // the stream's real level rather than count presses.
        for(int i = 0; i < 2; i++) page.findViewById(R.id.action_volume_down).performClick();
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1, page.volumeBar.getProgress());
    }
}
