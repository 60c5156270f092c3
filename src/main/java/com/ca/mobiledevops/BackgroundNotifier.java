/*
 * Runnable that checks the shared app-mode state and, only while it is flagged both foreground and
 * paused, calls access$600 on it and then notifies each registered listener that the app went to
 * the background.
 */
package com.ca.mobiledevops;

import android.app.Activity;

import java.util.Iterator;

final class BackgroundNotifier implements Runnable {
    final Activity activity;
    final DummyAppMode appMode;

    BackgroundNotifier(DummyAppMode mode, Activity activity) {
        this.appMode = mode;
        this.activity = activity;
    }

    public final void run() {
        if (appMode.foreground && appMode.paused) {
            DummyAppMode.access$600(appMode);
            // Tell every registered listener that the app went to the background
            Iterator it = appMode.listeners.iterator();
            while (it.hasNext()) {
                DummyAppMode.Listener listener = (DummyAppMode.Listener) it.next();
                // A listener that throws is logged and skipped, so the remaining listeners are
                // still notified.
                try {
                    listener.onBecameBackground(this.activity.getApplicationContext());
                } catch (Exception e) {
                    CALog.e("Listener threw exception!", e);
                }
            }
        }
    }
}
