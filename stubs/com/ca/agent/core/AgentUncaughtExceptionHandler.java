// Stand-in for the com.ca mobile analytics agent's uncaught exception handler
// (com.ca.agent.core.AgentUncaughtExceptionHandler): logs the crash and hands it on. Not the vendor's code.
package com.ca.agent.core;

import android.util.Log;

public final class AgentUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CAMDO", "Uncaught exception in " + thread.getName(), throwable);
        CrashManager manager = CrashManager.getInstance();
        Thread.UncaughtExceptionHandler next = manager == null ? null
                : manager.appHandler != null ? manager.appHandler : manager.defaultHandler;
        if (next != null) {
            next.uncaughtException(thread, throwable);
        }
    }
}
