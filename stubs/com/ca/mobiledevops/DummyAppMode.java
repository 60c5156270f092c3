// Stand-in for the com.ca mobile analytics agent's foreground/background tracker (DummyAppMode), as far as
// BackgroundNotifier uses it. Not the vendor's code.
package com.ca.mobiledevops;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class DummyAppMode {

    interface Listener {
        void onBecameBackground(Context context);
    }

    boolean foreground;
    boolean paused;
    final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Marks the app as gone to the background. */
    static void access$600(DummyAppMode mode) {
        mode.foreground = false;
    }
}
