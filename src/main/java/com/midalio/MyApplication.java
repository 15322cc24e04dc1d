/*
 * Registers the app's notification channel once, when the process starts, so anything posted later
 * to that channel ID on Android 8.0 or newer has somewhere to go. Older versions skip the step
 * because they have no channels.
 */
package com.midalio;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        createChannels();
    }
    /**
     * Method to create channels for firebase notifications
     * If channels are not created then notifications will not show
     */
    public void createChannels() {
        // create android channel
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, so it must not be built below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationChannel androidChannel = new NotificationChannel(getResources().getString(R.string.android_channel_id),
                    getResources().getString(R.string.android_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            androidChannel.enableLights(true);
            androidChannel.enableVibration(true);
            // Private visibility still shows the notification on a secure lock screen but hides
            // its content there.
            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(androidChannel);
        }
    }
}
