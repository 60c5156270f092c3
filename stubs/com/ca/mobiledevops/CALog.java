// Stand-in for the com.ca mobile analytics agent's logger (CALog): writes to logcat. Not the vendor's code.
package com.ca.mobiledevops;

import android.util.Log;

final class CALog {

    private static final String TAG = "CAMDO";

    private CALog() {
    }

    static void e(String message) {
        Log.e(TAG, message);
    }

    static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    static void ex(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
