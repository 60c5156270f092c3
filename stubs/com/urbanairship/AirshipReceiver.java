// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the broadcast receiver told when a push notification (or one of its buttons) is opened.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.actions.ActionArguments;
import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";
    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";
    public static final String EXTRA_NOTIFICATION_ID = "com.urbanairship.push.NOTIFICATION_ID";
    public static final String EXTRA_ACTION_BUTTON_ID = "com.urbanairship.push.EXTRA_NOTIFICATION_BUTTON_ID";

    /** The opened notification: its push. */
    public static class NotificationInfo {
        private final PushMessage message;

        public NotificationInfo(PushMessage message) {
            this.message = message;
        }

        public PushMessage getMessage() {
            return message;
        }
    }

    /** The tapped notification button (the app reads nothing of it). */
    public static class ActionButtonInfo {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        Bundle pushBundle = intent.getBundleExtra(EXTRA_PUSH_MESSAGE_BUNDLE);
        if (pushBundle == null) {
            return;
        }
        PushMessage message = new PushMessage(pushBundle);
        NotificationInfo info = new NotificationInfo(message);
        boolean handled = intent.getStringExtra(EXTRA_ACTION_BUTTON_ID) == null
                ? onNotificationOpened(context, info)
                : onNotificationOpened(context, info, new ActionButtonInfo());
        // When the app did not handle the open, the push's own actions run.
        if (!handled && UAirship.isFlying()) {
            Bundle metadata = new Bundle();
            metadata.putBundle(ActionArguments.PUSH_MESSAGE_METADATA, pushBundle);
            UAirship.shared().getActionRegistry().runActions(message.getActions(), metadata);
        }
    }

    /** Returns true when the open was handled by the app. */
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo,
                                           ActionButtonInfo actionButtonInfo) {
        return false;
    }
}
