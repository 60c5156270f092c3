// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics): keeps the log lines, keys and exceptions
// in memory and writes them to logcat; nothing is uploaded. Not the vendor's code.
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";
    private static final int MAX_ENTRIES = 100;

    private static final Deque<String> logLines = new ArrayDeque<>();
    private static final Map<String, String> keys = new HashMap<>();
    private static final Deque<Throwable> exceptions = new ArrayDeque<>();

    private Crashlytics() {
    }

    public static synchronized void log(String message) {
        add(logLines, message);
        Log.d(TAG, String.valueOf(message));
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static synchronized void logException(Throwable throwable) {
        add(exceptions, throwable);
        Log.w(TAG, "Logged exception " + keys, throwable);
    }

    private static <T> void add(Deque<T> entries, T entry) {
        if (entries.size() == MAX_ENTRIES) {
            entries.removeFirst();
        }
        entries.addLast(entry);
    }
}
