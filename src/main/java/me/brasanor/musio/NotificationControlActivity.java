/*
 * Seek page of the notification. While visible it binds to MusicPlayerService and, once a second
 * on the main thread, shows the playback position as a bar and as minutes:seconds. It also has
 * previous and next track buttons. The activity is itself the Runnable the handler reposts, so
 * onServiceDisconnected and onStop remove it to end the loop.
 */
package me.brasanor.musio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NotificationControlActivity extends Activity implements ServiceConnection, Runnable {

    /**
     * Pads seconds to two digits, so 5 prints as "05".
     */
    private static final NumberFormat timeFormat = new DecimalFormat("00");

    Handler handler;
    PlayerBinder service;

    @InjectView(R.id.track_seek) ProgressBar seeker;
    @InjectView(R.id.current_time) TextView currentTime;

    public NotificationControlActivity() {
        // Bound to the main looper, so run() updates the views on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_controls);
        ButterKnife.inject(this);
    }


    @OnClick(R.id.action_next_track) void onNextTrackClick() {
        PlaybackCommands.skipNext(this);
    }

    @OnClick(R.id.action_previous_track) void onPreviousTrackClick() {
        PlaybackCommands.skipPrevious(this);
    }


    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = (PlayerBinder) service;
        // Duration is read once per connection, so the bar keeps the old maximum if the track
        // changes while the page is open.
        seeker.setMax(this.service.getDuration());
        handler.post(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        handler.removeCallbacks(this);
        this.service = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Intent intent = new Intent(this, MusicPlayerService.class);
        // Flags 0 bind without creating the service, so nothing connects until the service is
        // running.
        this.bindService(intent, this, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Callbacks are removed here as well, because unbindService does not trigger
        // onServiceDisconnected.
        handler.removeCallbacks(this);
        this.unbindService(this);
    }

    @Override
    public void run() {
        if(service != null) { try {
            final int position = service.getPosition();
            // Example: 125000 ms gives mins 2 and secs 5, shown as "2:05".
            final long mins = position/(1000*60);
            final long secs = (position/1000) % 60;
            seeker.setProgress(position);
            currentTime.setText(mins + ":" + timeFormat.format(secs));
        } catch(IllegalStateException e){
            // Player not ready; retried on the next tick
        } }
        // Reposts even without a service, so ticks continue until callbacks are removed.
        handler.postDelayed(this, 1000);
    }
}
