// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// prepares and shows one in-app message; a factory makes one per message for a display type.
package com.urbanairship.iam;

import android.app.Activity;
import android.content.Context;

/**
 * Lacks onFinish, which the SDK's adapter declares and which is called after the message is done.
 */
public interface InAppMessageAdapter {
    int OK = 0;
    int RETRY = 1;
    int CANCEL = 2;

    interface Factory {
        InAppMessageAdapter createAdapter(InAppMessage message);
    }

    /** Prepares the message for display: OK, RETRY or CANCEL. */
    int onPrepare(Context context);

    /**
     * Shows the message over the activity; returns false when it could not. The display handler
     * must be told when the message is finished.
     */
    boolean onDisplay(Activity activity, boolean isRedisplay, DisplayHandler displayHandler);
}
