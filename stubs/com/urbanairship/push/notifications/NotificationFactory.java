// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// what the push manager asks to build a notification for a push.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import com.urbanairship.push.PushMessage;

public abstract class NotificationFactory {
    private final Context context;

    public NotificationFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The notification to post for the message, or null to post none. */
    public abstract Notification createNotification(PushMessage message, int notificationId);
}
