// Stand-in for Crittercism's crash-reporting agent (com.crittercism.app.Crittercism): keeps the app id, the
// user name and the handled exceptions (the latest 100) in memory and logs them; nothing is uploaded.
// Not the vendor's code.
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

public final class Crittercism {

    private static final String TAG = "Crittercism";
    private static final int MAX_EXCEPTIONS = 100;

    private static String appId;
    private static String username;
    private static final Deque<Throwable> handledExceptions = new ArrayDeque<>();

    private Crittercism() {
    }

    public static synchronized void initialize(Context context, String appId) {
        Crittercism.appId = appId;
    }

    public static synchronized void setUsername(String username) {
        Crittercism.username = username;
    }

    public static synchronized void logHandledException(Throwable throwable) {
        if (handledExceptions.size() == MAX_EXCEPTIONS) {
            handledExceptions.removeFirst();
        }
        handledExceptions.addLast(throwable);
        Log.w(TAG, "Handled exception (app " + appId + ", user " + username + ")", throwable);
    }
}
