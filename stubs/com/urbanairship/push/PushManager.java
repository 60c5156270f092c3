// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the channel, the user-notification switch, action button groups and push delivery, which builds
// notifications through the app's notification factory.
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.AirshipReceiver;
import com.urbanairship.iam.LegacyInAppMessageManager;
import com.urbanairship.push.notifications.DefaultNotificationFactory;
import com.urbanairship.push.notifications.NotificationActionButtonGroup;
import com.urbanairship.push.notifications.NotificationFactory;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class PushManager {
    private static final String PREFERENCES = "com.urbanairship.push";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_USER_NOTIFICATIONS = "user_notifications_enabled";

    private final Context context;
    private final LegacyInAppMessageManager legacyInAppMessageManager;
    private final SharedPreferences preferences;
    private final AtomicInteger nextNotificationId = new AtomicInteger(1000);
    private volatile NotificationFactory notificationFactory;

    public PushManager(Context context, AirshipConfigOptions options,
                       LegacyInAppMessageManager legacyInAppMessageManager) {
        this.context = context.getApplicationContext();
        this.legacyInAppMessageManager = legacyInAppMessageManager;
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        DefaultNotificationFactory factory = new DefaultNotificationFactory(this.context);
        if (options.notificationIcon != 0) {
            factory.setSmallIconId(options.notificationIcon);
        }
        factory.setColor(options.notificationAccentColor);
        this.notificationFactory = factory;
    }

    /** The channel id, made once and kept in preferences. */
    public synchronized String getChannelId() {
        String channelId = preferences.getString(KEY_CHANNEL_ID, null);
        if (channelId == null) {
            // The id is made on the device on first call, whereas the SDK gets the channel id from
            // registration with its service and returns null until that has finished.
            channelId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_CHANNEL_ID, channelId).apply();
        }
        return channelId;
    }

    public void setNotificationFactory(NotificationFactory factory) {
        this.notificationFactory = factory;
    }

    public NotificationFactory getNotificationFactory() {
        return notificationFactory;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_USER_NOTIFICATIONS, enabled).apply();
    }

    public boolean getUserNotificationsEnabled() {
        return preferences.getBoolean(KEY_USER_NOTIFICATIONS, false);
    }

    /** The group registered under the id: the app registers none, so there is none. */
    public NotificationActionButtonGroup getNotificationActionGroup(String id) {
        // Always null here, whereas the SDK also holds its own built-in button groups, so its
        // lookup can find a group even when the app registers none.
        return null;
    }

    /**
     * Delivers a push as the push service would: a legacy in-app message goes to the in-app
     * manager; with user notifications enabled the factory builds the notification, which is
     * posted with an open intent for the app's AirshipReceiver. Returns the posted notification id,
     * or -1 when none was posted.
     */
    public int deliverPush(PushMessage message) {
        if (message.containsKey(PushMessage.EXTRA_IN_APP_MESSAGE)) {
            legacyInAppMessageManager.onPushReceived(message);
        }
        if (!getUserNotificationsEnabled()) {
            return -1;
        }
        int notificationId = nextNotificationId.getAndIncrement();
        Notification notification = notificationFactory.createNotification(message, notificationId);
        if (notification == null) {
            return -1;
        }
        if (notification.contentIntent == null) {
            Intent openIntent = new Intent(AirshipReceiver.ACTION_NOTIFICATION_OPENED)
                    .setPackage(context.getPackageName())
                    .putExtra(AirshipReceiver.EXTRA_PUSH_MESSAGE_BUNDLE, message.getPushBundle())
                    .putExtra(AirshipReceiver.EXTRA_NOTIFICATION_ID, notificationId);
            notification.contentIntent = PendingIntent.getBroadcast(context, notificationId, openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, notification);
        return notificationId;
    }
}
