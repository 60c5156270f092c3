// Stand-in for the listener type of Xiaomi's GetApps install-referrer client (com.miui.referrer, not served on
// Maven Central), for the tests only: AppsFlyer's start names the type, and the JVM's verifier (unlike a device's)
// needs it to exist. Its client (GetAppsReferrerClient) stays absent, so AppsFlyer skips that referrer as on a
// device without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
