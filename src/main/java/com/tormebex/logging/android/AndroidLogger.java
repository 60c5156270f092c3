/*
 * Sends handled exceptions to Android's error log under one fixed tag, ignoring the tag the caller
 * passes.
 */
package com.tormebex.logging.android;

import android.util.Log;

import com.tormebex.logging.composite.Logger2;

public class AndroidLogger implements Logger2 {

    private static final String TAG = "a";

    @Override
    public void logHandledException(String tag, String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
