/*
 * Volume page of the playback notification: shows the music stream volume as a bar and changes it
 * one step per button press. The bar's maximum is the stream's maximum, so progress maps one to
 * one onto volume steps.
 */
package me.brasanor.musio;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

public class NotificationControl2Activity extends Activity {

    AudioManager audioManager;

    @InjectView(R.id.volume_bar) ProgressBar volumeBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before the views are bound, since the bar is filled from it right after.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        setContentView(R.layout.notification_controls_2);
        ButterKnife.inject(this);

        final int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeBar.setMax(maxVol);

        final int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeBar.setProgress(currentVol);
    }

    @OnClick(R.id.action_volume_up) void volumeUp() {
        // Flags 0 means no system volume UI or sound. The volume is read back rather than
        // incremented locally: at the maximum, raising leaves it unchanged, for example 15 stays
        // 15.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
        final int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeBar.setProgress(currentVol);
    }

    @OnClick(R.id.action_volume_down) void volumeDown() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
        final int currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeBar.setProgress(currentVol);
    }

}
