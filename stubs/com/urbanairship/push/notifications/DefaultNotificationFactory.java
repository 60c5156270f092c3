// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// builds a notification from a push (title, alert, icons, colour).
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.urbanairship.push.PushMessage;

/**
 * Builds a notification from a push, titled by the push or else the app label, with the alert as
 * big text; no alert gives null. Unlike the Airship SDK, this stub ignores the push's style
 * payload and action buttons.
 */
public class DefaultNotificationFactory extends NotificationFactory {
    private int smallIconId;
    private int largeIcon;
    private int color = NotificationCompat.COLOR_DEFAULT;

    public DefaultNotificationFactory(Context context) {
        super(context);
        smallIconId = context.getApplicationInfo().icon;
    }

    public DefaultNotificationFactory setSmallIconId(int smallIconId) {
        this.smallIconId = smallIconId;
        return this;
    }

    public DefaultNotificationFactory setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public DefaultNotificationFactory setColor(int color) {
        this.color = color;
        return this;
    }

    @Override
    public Notification createNotification(PushMessage message, int notificationId) {
        if (message.getAlert() == null || message.getAlert().isEmpty()) {
            return null;
        }
        return createNotificationBuilder(message, notificationId,
                new NotificationCompat.BigTextStyle().bigText(message.getAlert())).build();
    }

    /** A builder with the message's title and alert, the icons, colour and the given style. */
    public NotificationCompat.Builder createNotificationBuilder(PushMessage message, int notificationId,
                                                                NotificationCompat.Style style) {
        Context context = getContext();
        String title = message.getTitle();
        if (title == null || title.isEmpty()) {
            title = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(message.getAlert())
                .setAutoCancel(true)
                .setSmallIcon(smallIconId)
                .setColor(color);
        if (largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        }
        if (style != null) {
            builder.setStyle(style);
        }
        return builder;
    }
}
