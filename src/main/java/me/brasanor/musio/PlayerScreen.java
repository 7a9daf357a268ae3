/*
 * Starts NotificationControlActivity from any Context.
 */
package me.brasanor.musio;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the player screen in a new task, since callers then finish their own.
 */
public class PlayerScreen {

    public static void show(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is also what lets a non-Activity Context start an activity.
        context.startActivity(new Intent(context, NotificationControlActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
