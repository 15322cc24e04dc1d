/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification. onMessageReceived
 * keeps only messages that carry a notification payload and passes its body text to
 * showNotification. showNotification makes sure the channel exists on Android 8.0 or newer, builds
 * a notification titled with the app name and posts it. Tapping the notification opens
 * NavigationActivity.
 */
package com.midalio.firebasee;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.midalio.R;
import com.midalio.livescores.NavigationActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;

/**
 * Class for handling firebase messages
 */
public class MessagingService extends FirebaseMessagingService {

    public static final String TAG = "MessagingService";
    public static final String EXTRA_MESSAGE = "message";
    private NotificationManager mNotificationManager;

    /**
     *  This function is called when client receives the firebase message
     *
     * @param message - RemoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // data-only messages carry no notification payload
        boolean hasNotification = message != null && message.getNotification() != null;
        // When there is no notification payload, the log prints null instead of calling
        // getNotification on a missing object.
        Log.d(TAG, "Message received : " + (hasNotification ? message.getNotification().getBody() : null));
        super.onMessageReceived(message);
        // For notification messages this method runs while the app is in the foreground; in the
        // background the system tray shows them itself.
        if (hasNotification) {
            try{
                showNotification(message.getNotification().getBody());
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Function to show notification in the notification center of android for given message
     *
     * @param message - String containing the msg to show
     * @throws JSONException
     */
    private void showNotification(String message) throws JSONException {
        Intent notifyIntent;
        // check if android version >= oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.channel_name);
            String channelDescription = getString(R.string.channel_description);
            NotificationChannel adminChannel;
            // Uses the same channel ID as the one created at startup. Creating a channel whose ID
            // already exists makes no duplicate, so repeating this on every message still leaves
            // one channel.
            adminChannel = new NotificationChannel(getApplicationContext().getResources().getString(R.string.android_channel_id), channelName, NotificationManager.IMPORTANCE_DEFAULT);
            adminChannel.setDescription(channelDescription);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(adminChannel);
        }
        // The channel ID passed here is what places the notification on that channel on Android
        // 8.0 and newer; older versions ignore it.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, getApplicationContext().getResources().getString(R.string.android_channel_id));
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getApplicationContext().getResources().getString(R.string.app_name))
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notifyIntent = new Intent(getApplicationContext(), NavigationActivity.class);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of the newest intent.
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 1, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(intent);
        // A fixed ID means each new message replaces the notification already shown instead of
        // adding a second one.
        int mNotificationId = 1;
        NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(this);
        mNotifyMgr.notify(mNotificationId, mBuilder.build());
    }
}
