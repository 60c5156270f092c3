/*
 * Hostname verifier that carries a pinning configuration but hands every check to the platform
 * default verifier captured at construction, so its results follow standard hostname matching.
 */
package com.ca.mobiledevops;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class PinningHostnameVerifier implements HostnameVerifier {
    final MDOSSLPinning pinning;
    // Platform verifier captured before this instance may be installed as the default
    private final HostnameVerifier defaultVerifier;

    PinningHostnameVerifier(MDOSSLPinning pinning) {
        this.pinning = pinning;
        this.defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public final boolean verify(String hostname, SSLSession session) {
        return this.defaultVerifier.verify(hostname, session);
    }
}
