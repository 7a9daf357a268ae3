/*
 * Plays audio files in the background and keeps one notification with pause, choose-music and
 * shuffle actions plus extra pages for seeking and volume. The preference injector sets isPaused
 * and shuffle and calls playTrack, which hands the path to a PlayTrackTask. playFile replaces the
 * MediaPlayer with a new one for that path. Completion, an empty path and unreadable files all
 * lead to PlaybackCommands.skipNext. reset, playFile and onPauseStateChanged are synchronized on
 * the service, so the player is never swapped out while being paused or resumed.
 */
package me.brasanor.musio;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;

import java.io.File;
import java.io.IOException;

import me.brasanor.notary.PathUtils;
import me.brasanor.preferenceinjector.InjectPreference;
import me.brasanor.preferenceinjector.OnPreferenceChange;
import me.brasanor.preferenceinjector.PreferenceInjector;

/**
 * Plays one track at a time, driven by shared preferences. current_track starts playback unless
 * paused is set, paused pauses or resumes, and both paused and shuffle_play redraw the notification.
 */
public class MusicPlayerService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Local path of the last track given to playFile. showNotification does nothing while it is
     * null.
     */
    String currentTrackPath;
    /**
     * One binder per service instance, returned by every onBind. NotificationControlActivity reads
     * duration and position through it.
     */
    PlayerBinder binder;
    @InjectPreference(listen = true, value = "paused") boolean isPaused;
    @InjectPreference(listen = true, value="shuffle_play") boolean shuffle;
    NotificationManager notificationManager;
    /**
     * Null before the first track and after reset.
     */
    MediaPlayer mediaPlayer = null;




    public MusicPlayerService() {
        binder = new PlayerBinder(this);
    }



    /**
     * stop can throw IllegalStateException in states such as an unprepared player. It is logged so
     * that release still frees the player.
     */
    private synchronized void reset() {
        if(mediaPlayer != null) {
            try {
                mediaPlayer.stop();

            } catch (IllegalStateException e) {
                Log.e("Musio", "Unable to stop media player", e);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }



    final synchronized void playFile(final String filePath) {
        // Converted before the check, so a path that PathUtils maps to null or empty skips to the
        // next track.
        currentTrackPath = PathUtils.getLocalPath(this, filePath);

        if(currentTrackPath == null || currentTrackPath.isEmpty()) {
            PlaybackCommands.skipNext(this);

        } else {
            final Uri trackUri = Uri.fromFile(new File(currentTrackPath));
            try {
                // Releases any previous player first, so only one MediaPlayer exists at a time.
                reset();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(this, trackUri);
                mediaPlayer.setOnCompletionListener(this);
                // Keeps the CPU awake while the track plays with the screen off.
                mediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
                mediaPlayer.setOnErrorListener(new PlaybackErrorListener(this));
                // prepare() blocks until the source is ready, so start() only runs on a prepared
                // player. While paused, the track waits for a resume.
                mediaPlayer.prepare();
                if(!isPaused) mediaPlayer.start();

                // Redrawn after the new player is set up, so the notification shows the new track.
                showNotification();

            } catch (IOException e) {
                Log.e("Musio", "Track can't be played, skipping to the next");
                PlaybackCommands.skipNext(this);
            }
        }
    }



    /**
     * Page that embeds NotificationControlActivity. It differs from the volume page's intent by
     * component, so the two PendingIntents stay distinct despite both using request code 0.
     */
    private Notification buildControlsNotification() {
        final Intent actionsIntent = new Intent(this, NotificationControlActivity.class);
        final PendingIntent displayPendingIntent =
                PendingIntent.getActivity(this, 0, actionsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new Notification.Builder(this)
                .extend(new Notification.WearableExtender()
                        .setDisplayIntent(displayPendingIntent)
                        .setCustomSizePreset(Notification.WearableExtender.SIZE_LARGE))
                .build();
    }

    /**
     * Page that embeds NotificationControl2Activity, the volume controls.
     */
    private Notification buildVolumeNotification() {
        final Intent actionsIntent = new Intent(this, NotificationControl2Activity.class);
        final PendingIntent displayPendingIntent =
                PendingIntent.getActivity(this, 0, actionsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new Notification.Builder(this)
                .extend(new Notification.WearableExtender()
                        .setDisplayIntent(displayPendingIntent)
                        .setCustomSizePreset(Notification.WearableExtender.SIZE_LARGE))
                .build();
    }



    /**
     * Runs for every current_track change and for the stored value when the service starts.
     */
    @InjectPreference(listen = true, value="current_track") void playTrack(final String trackPath) {
        new PlayTrackTask(this, trackPath).start();
    }

    @OnPreferenceChange({"shuffle_play", "paused"}) void showNotification() {
        if(currentTrackPath != null) {
            // All service intents share request code 0 and differ only by action, which keeps them
            // separate PendingIntents.
            final PendingIntent pauseIntent =
                    PendingIntent.getService(
                            this,
                            0,
                            new Intent(this, NotificationIntentService.class).setAction("me.brasanor.musio.action.pause"),
                            PendingIntent.FLAG_UPDATE_CURRENT);
            final PendingIntent stopIntent =
                    PendingIntent.getService(
                            this,
                            0,
                            new Intent(this, NotificationIntentService.class).setAction("me.brasanor.musio.action.stop"),
                            PendingIntent.FLAG_UPDATE_CURRENT);
            final PendingIntent shuffleIntent =
                    PendingIntent.getService(
                            this,
                            0,
                            new Intent(this, NotificationIntentService.class).setAction("me.brasanor.musio.action.toggle_shuffle"),
                            PendingIntent.FLAG_UPDATE_CURRENT);
            final PendingIntent chooseTrackIntent =
                    PendingIntent.getActivity(
                            this,
                            0,
                            new Intent(this, MainWearActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            PendingIntent.FLAG_UPDATE_CURRENT);


            // The label names what a tap will do: with shuffle on it reads "off". The icon stays
            // the same in both states.
            final Notification.Action.Builder shuffleAction =
                    new Notification.Action.Builder(
                            R.drawable.ic_action_shuffle_on,
                            this.getString(this.shuffle? R.string.action_shuffle_off : R.string.action_shuffle_on),
                            shuffleIntent);


            // Falls back to the file name when the track has no title.
            final TrackInfo trackInfo = TrackInfo.from(currentTrackPath);
            // Shows the action, not the state: while paused the icon is play.
            int pauseIcon = isPaused? R.drawable.ic_action_play : R.drawable.ic_action_pause;

            // setContentAction(0) makes the first wearable action, pause, the tap target of the
            // main card. The two pages follow the main card, then the choose-music and shuffle
            // actions.
            final Notification.Builder builder = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(trackInfo.title !=null? trackInfo.title : trackInfo.fileName)
                    .setContentText(trackInfo.artist)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(false)
                    .extend(new Notification.WearableExtender()
                            .addAction(new Notification.Action.Builder(
                                            pauseIcon,
                                            this.getString(R.string.action_pause),
                                            pauseIntent).build()
                            )
                            .setHintHideIcon(true)
                            .setContentIcon(pauseIcon)
                            .setContentIconGravity(Gravity.END)
                            .setContentAction(0)
                            .addPage(buildControlsNotification())
                            .addPage(buildVolumeNotification())
                            .addAction(new Notification.Action.Builder(
                                            R.drawable.ic_action_choose_music,
                                            this.getString(R.string.action_choose_music),
                                            chooseTrackIntent).build()
                            )
                            .addAction(shuffleAction.build())
                    );


            // Dismissible only while paused; dismissing it then stops playback
            builder.setOngoing(!isPaused);
            if(isPaused) {
                builder.setDeleteIntent(stopIntent);
            }

            // Set album artwork
            final Bitmap albumArt = ArtworkLoader.load(currentTrackPath);
            if(albumArt != null) builder.setLargeIcon(albumArt);

            // A fixed id, so each call replaces the same notification. onDestroy cancels that id.
            notificationManager.notify(6487, builder.build());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        PlaybackCommands.skipNext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // notificationManager is assigned first, because listener callbacks registered by inject
        // call showNotification.
        PreferenceInjector.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops listening before reset, so no preference change reaches the player while it is
        // being torn down.
        PreferenceInjector.stopListening(this);
        this.reset();

        notificationManager.cancel(6487);
    }

    /**
     * The isPlaying checks keep pause and start to matching states. With no player nothing
     * happens, and playFile later honours isPaused.
     */
    @InjectPreference(listen = true, value = "paused") synchronized void onPauseStateChanged(boolean pauseState) {
        if(pauseState) {
            if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } else {
            if(mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service it is restarted. onCreate then re-injects the
        // preferences, including current_track.
        return Service.START_STICKY;
    }

}
