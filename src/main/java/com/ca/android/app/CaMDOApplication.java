/*
 * Application subclass that initializes the SDK when the app is created, then reports creation,
 * low memory, termination, trim-memory levels and configuration changes to the agent.
 */
package com.ca.android.app;

import android.app.Application;
import android.content.res.Configuration;

import com.ca.mobiledevops.SDK;

public class CaMDOApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialization happens before the first getAgent(this) call on the next line.
        SDK.initialize(this);
        SDK.getAgent(this).onCreateOfApplication(this);
    }

    @Override
    public void onLowMemory() {
        // For memory, termination and configuration events the agent is told before the superclass
        // handles them.
        SDK.getAgent(this).onLowMemoryOfApplication();
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        SDK.getAgent(this).onTerminateOfApplication();
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        SDK.getAgent(this).onTrimMemoryOfApplication(level);
        super.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDK.getAgent(this).onConfigurationChangedOfApplication(newConfig);
        super.onConfigurationChanged(newConfig);
    }
}
