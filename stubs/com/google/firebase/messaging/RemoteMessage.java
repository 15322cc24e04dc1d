// Stand-in for the Firebase client (see README): a pushed message read from the intent's extras;
// the extra "gcm.notification.body" makes it a notification message.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public static final String EXTRA_BODY = "gcm.notification.body";
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        return extras.containsKey(EXTRA_BODY) ? new Notification(extras.getString(EXTRA_BODY)) : null;
    }

    /**
     * Holds only the body; Firebase's Notification also has title and more.
     */
    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
