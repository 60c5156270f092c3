// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the analytics switch (no events leave the device).
package com.urbanairship.analytics;

public class Analytics {
    /**
     * In memory only; the SDK persists it.
     */
    private volatile boolean enabled;

    public Analytics(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
