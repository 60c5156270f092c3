// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// take-off with the app's options, the shared instance and its components.
package com.urbanairship;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.iam.InAppMessageManager;
import com.urbanairship.iam.LegacyInAppMessageManager;
import com.urbanairship.push.NamedUser;
import com.urbanairship.push.PushManager;
import com.urbanairship.richpush.RichPushInbox;

public class UAirship {

    /** Told once take-off has finished and the shared instance can be used. */
    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static volatile UAirship sharedAirship;
    private static Application application;

    private final AirshipConfigOptions options;
    private final Analytics analytics;
    private final PushManager pushManager;
    private final NamedUser namedUser;
    private final RichPushInbox inbox;
    private final ActionRegistry actionRegistry;
    private final InAppMessageManager inAppMessagingManager;
    private final LegacyInAppMessageManager legacyInAppMessageManager;

    private UAirship(Application application, AirshipConfigOptions options) {
        this.options = options;
        analytics = new Analytics(options.analyticsEnabled);
        actionRegistry = new ActionRegistry();
        inbox = new RichPushInbox();
        namedUser = new NamedUser();
        inAppMessagingManager = new InAppMessageManager(application);
        legacyInAppMessageManager = new LegacyInAppMessageManager(application, inAppMessagingManager);
        pushManager = new PushManager(application, options, legacyInAppMessageManager);
    }

    /**
     * Sets the SDK up with the given options (a later take-off replaces the earlier instance), then
     * tells the callback on this thread.
     */
    public static void takeOff(Application app, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        if (app == null) {
            throw new IllegalArgumentException("Application argument must not be null");
        }
        if (options == null || !options.isValid()) {
            throw new IllegalArgumentException("Application configuration is invalid");
        }
        // Unlike Airship, which ignores a second take-off and finishes take-off in the background,
        // this stub builds a new instance on every call and runs the callback before returning.
        UAirship airship = new UAirship(app, options);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) {
                airship.inAppMessagingManager.onActivityResumed(activity);
            }
            @Override public void onActivityPaused(Activity activity) {
                airship.inAppMessagingManager.onActivityPaused(activity);
            }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        application = app;
        sharedAirship = airship;
        if (readyCallback != null) {
            readyCallback.onAirshipReady(airship);
        }
    }

    /** The instance set up by takeOff; fails before take-off. */
    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    public static boolean isFlying() {
        return sharedAirship != null;
    }

    public static Context getApplicationContext() {
        if (application == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return application.getApplicationContext();
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return options;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public RichPushInbox getInbox() {
        return inbox;
    }

    public ActionRegistry getActionRegistry() {
        return actionRegistry;
    }

    public InAppMessageManager getInAppMessagingManager() {
        return inAppMessagingManager;
    }

    public LegacyInAppMessageManager getLegacyInAppMessageManager() {
        return legacyInAppMessageManager;
    }
}
