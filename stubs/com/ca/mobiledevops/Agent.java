// Stand-in for the com.ca mobile analytics agent's core (the object SDK.getAgent() returns): measures screen
// load times on the ScreenLoadTimeMeter screens and records what it is told as events; nothing is uploaded.
// Not the vendor's code.
package com.ca.mobiledevops;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.ca.android.app.ScreenLoadTimeMeter;

public final class Agent {

    /** Cleared while the agent is disabled through its preferences; nothing is recorded then. */
    volatile boolean enabled = true;

    Agent() {
    }

    private void record(String type, String key, String value) {
        if (enabled) {
            CAMobileDevOps.recordEvent(CAMobileDevOps.logEntry(type, key, value));
        }
    }

    private static String name(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    // Screens: a load runs from onCreate (or onRestart) to the first onResume after it.

    public void onCreateOfActivity(Activity activity, ScreenLoadTimeMeter meter) {
        meter.setStartTime(System.currentTimeMillis());
        meter.setEndTime(0);
        record("screen", name(activity), "created");
    }

    public void onRestartOfActivity(Activity activity, ScreenLoadTimeMeter meter) {
        meter.setStartTime(System.currentTimeMillis());
        meter.setEndTime(0);
        record("screen", name(activity), "restarted");
    }

    public void onStartOfActivity(Activity activity) {
        record("screen", name(activity), "started");
    }

    public void onResumeOfActivity(Activity activity, ScreenLoadTimeMeter meter) {
        if (meter.getEndTime() == 0) {
            meter.setEndTime(System.currentTimeMillis());
            record("screen_load", name(activity), String.valueOf(getIntervalOnActivity(activity)));
        }
        record("screen", name(activity), "resumed");
    }

    public void onPauseOfActivity(Activity activity, ScreenLoadTimeMeter meter) {
        record("screen", name(activity), "paused");
    }

    public void onStopOfActivity(Activity activity) {
        record("screen", name(activity), "stopped");
    }

    public void onWindowFocusChangedOfActivity(Activity activity, boolean hasFocus) {
        record("screen_focus", name(activity), String.valueOf(hasFocus));
    }

    public void dispatchTouchEventOfActivity(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            record("touch", "up", event.getX() + "," + event.getY());
        }
    }

    /** The last measured load time of a ScreenLoadTimeMeter screen in ms; 0 while it is still loading. */
    public long getIntervalOnActivity(Activity activity) {
        if (!(activity instanceof ScreenLoadTimeMeter)) {
            return 0;
        }
        ScreenLoadTimeMeter meter = (ScreenLoadTimeMeter) activity;
        long end = meter.getEndTime();
        long start = meter.geStartTime();
        return end >= start && start > 0 ? end - start : 0;
    }

    public void dispatchServiceEvents(ServiceDTO service) {
        record("service", service.getServiceName(), service.getActionString());
    }

    public void viewLoaded(String url, int duration) {
        record("view_loaded", url, String.valueOf(duration));
    }

    public void viewLoaded(String url, int duration, Bitmap bitmap) {
        record("view_loaded", url, duration + ";" + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    public void traceBtEventAvailability(String state, String address) {
        record("bluetooth", state, address);
    }

    // Application

    public void onCreateOfApplication(Application application) {
        record("app", application.getPackageName(), "created");
    }

    public void onLowMemoryOfApplication() {
        record("app", "memory", "low");
    }

    public void onTerminateOfApplication() {
        record("app", "lifecycle", "terminated");
    }

    public void onTrimMemoryOfApplication(int level) {
        record("app", "trim_memory", String.valueOf(level));
    }

    public void onConfigurationChangedOfApplication(Configuration configuration) {
        record("app", "configuration", String.valueOf(configuration));
    }
}
