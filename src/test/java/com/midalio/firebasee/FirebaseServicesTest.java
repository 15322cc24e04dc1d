/*
 * Checks the push side under Robolectric: a message is delivered by starting MessagingService with
 * an Intent carrying RemoteMessage extras, and the shadow NotificationManager shows what got
 * posted. The channel must already exist when a test begins, so the app's start creates it. The
 * token test starts FCMService and looks for its line under the log tag "new Token Refresh".
 */
package com.midalio.firebasee;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.midalio.R;
import com.midalio.livescores.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    private void push(Intent message) {
        // startCommand(0, 1) passes the Intent to onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void pushedMessagePostsOneNotificationThatOpensTheSchedule() {
        push(new Intent().putExtra(RemoteMessage.EXTRA_BODY, "Toss: India bat first"));
        push(new Intent().putExtra(RemoteMessage.EXTRA_BODY, "India 45/1 after 6 overs"));

        // Two pushes leave one notification, so both use one id and the second replaces the first;
        // getNotification(1) fetches that id.
        assertEquals(1, shadowOf(notificationManager).size());
        Notification notification = shadowOf(notificationManager).getNotification(1);
        assertEquals(context.getString(R.string.android_channel_id), notification.getChannelId());
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        // Only the later body is left, which shows replacement rather than a second entry.
        assertEquals("India 45/1 after 6 overs", shadowOf(notification).getContentText());
        // getSavedIntent returns the Intent the PendingIntent wraps, so the tap target is checked
        // without firing it.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NavigationActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // A data extra with no notification body must post nothing.
        push(new Intent().putExtra("score", "India 45/1"));

        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void appStartCreatesTheChannel() {
        NotificationChannel channel =
                notificationManager.getNotificationChannel(context.getString(R.string.android_channel_id));

        assertEquals(context.getString(R.string.android_channel_name), channel.getName().toString());
    }

    @Test
    public void tokenRefreshLogsTheToken() {
        Robolectric.buildService(FCMService.class).create().startCommand(0, 1);

        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotNull(token);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("new Token Refresh")) {
            // |= keeps true once any line matches, so other lines under the same tag do not
            // matter.
            logged |= item.msg.equals("token : " + token);
        }
        assertTrue(logged);
    }
}
