// Stand-in for the com.ca mobile analytics agent's entry point (com.ca.mobiledevops.SDK); not the vendor's code.
package com.ca.mobiledevops;

import android.app.Application;

public final class SDK {

    /** "TRUE" or "FALSE" as last set through the agent's preferences, or null. */
    static String sdkEnabledByApi;

    private static Application app;
    private static Agent agent;

    private SDK() {
    }

    /** Keeps the application, points the agent's helpers at it and installs the agent's crash handler. */
    public static synchronized void initialize(Application application) {
        app = application;
        AppDeviceData.appContext = application;
        CAMobileDevOps.packageManager = application.getPackageManager();
        com.ca.agent.core.CrashManager.install();
    }

    public static synchronized Application getApp() {
        return app;
    }

    public static synchronized Agent getAgent() {
        if (agent == null) {
            agent = new Agent();
        }
        return agent;
    }

    public static synchronized Agent getAgent(Application application) {
        if (app == null) {
            app = application;
        }
        return getAgent();
    }

    static void onSDKEnabled() {
        getAgent().enabled = true;
    }

    static void onSDKDisabled() {
        getAgent().enabled = false;
    }
}
