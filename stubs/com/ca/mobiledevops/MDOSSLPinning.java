// Stand-in for the com.ca mobile analytics agent's SSL pinning settings (MDOSSLPinning), as far as the pinning
// trust manager and hostname verifier use them. Not the vendor's code.
package com.ca.mobiledevops;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class MDOSSLPinning {

    /** "none", "certificate", "pk", "hash" or "sha1signature". */
    String mSSLPinningMode = "none";
    List<byte[]> pins = new ArrayList<>();
    final Set<X509Certificate> pinnedCertificates = new HashSet<>();

    String getmSSLPinningMode() {
        return mSSLPinningMode;
    }

    /** True when the given public key bytes are one of the pins. */
    static boolean access$500(MDOSSLPinning pinning, byte[] publicKey) {
        for (byte[] pin : pinning.pins) {
            if (Arrays.equals(pin, publicKey)) {
                return true;
            }
        }
        return false;
    }
}
