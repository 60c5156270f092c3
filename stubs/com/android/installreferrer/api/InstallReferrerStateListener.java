// Stand-in for Google Play's Install Referrer library (com.android.installreferrer; the 1.0 that Maven
// Central serves lacks members the AppsFlyer SDK calls): told when the connection to the store's referrer
// service is set up.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
