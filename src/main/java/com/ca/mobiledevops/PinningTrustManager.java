/*
 * X509 trust manager that checks server chains against the pins held by an MDOSSLPinning object,
 * choosing a strategy from its mode string. Each pinning mode scans the chain from index 0 for the
 * first certificate that matches. It then checks that every certificate below that one is signed
 * by its successor, and it throws CertificateException when nothing matches. Mode "none" defers to
 * the platform default trust manager instead.
 */
package com.ca.mobiledevops;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class PinningTrustManager implements X509TrustManager {
    final MDOSSLPinning pinning;

    PinningTrustManager(MDOSSLPinning pinning) {
        this.pinning = pinning;
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Any mode other than "none" needs a non-empty pin list; otherwise the handshake is
        // rejected before any matching.
        if (!this.pinning.getmSSLPinningMode().equals("none")) {
            boolean isValid = false;
            if (this.pinning.pins == null || this.pinning.pins.size() <= 0) {
                throw new CertificateException("No data for pinning is found");
            } else if (this.pinning.getmSSLPinningMode().equals("certificate")) {
                for (int i = 0; i < chain.length; i++) {
                    // contains relies on X509Certificate equality, which compares the encoded
                    // certificates.
                    if (this.pinning.pinnedCertificates.contains(chain[i])) {
                        verifyIssuedUpTo(chain, i);
                        isValid = true;
                        break;
                    }
                }
                if (!isValid) {
                    throw new CertificateException("Server certificate chain did not contain the pinned certificate");
                }
            } else if (this.pinning.getmSSLPinningMode().equals("pk")) {
                for (int i = 0; i < chain.length; i++) {
                    PublicKey publicKey = chain[i].getPublicKey();
                    // The bytes of the key's toString text are what access$500 checks against the
                    // pins.
                    if (MDOSSLPinning.access$500(this.pinning, publicKey.toString().getBytes())) {
                        verifyIssuedUpTo(chain, i);
                        isValid = true;
                        break;
                    }
                }
                if (!isValid) {
                    throw new CertificateException("Server certificate chain did not contain the pinned public key");
                }
            } else if (this.pinning.getmSSLPinningMode().equals("hash")) {
                // In this mode each pin is decoded to a String with the platform default charset
                // and compared with MDOPublicKeyHash.toHash of each certificate's public key.
                List<String> hashes = new ArrayList<>();
                for (byte[] bytes : (ArrayList<byte[]>) this.pinning.pins) {
                    hashes.add(new String(bytes));
                }

                for (int i = 0; i < chain.length; i++) {
                    String hash = MDOPublicKeyHash.toHash(chain[i].getPublicKey());
                    if (hashes.contains(hash)) {
                        verifyIssuedUpTo(chain, i);
                        isValid = true;
                        break;
                    }
                }
                if (!isValid) {
                    throw new CertificateException("Server certificate chain did not contain the pinned public key HASH");
                }
            } else if (this.pinning.getmSSLPinningMode().equals("sha1signature")) {
                // This mode compares each certificate's raw signature bytes against every pin.
                for (int i = 0; i < chain.length; i++) {
                    byte[] signature = chain[i].getSignature();
                    // Arrays are compared by content, not by identity
                    for (byte[] pinned : (ArrayList<byte[]>) this.pinning.pins) {
                        if (Arrays.equals(pinned, signature)) {
                            isValid = true;
                            break;
                        }
                    }
                    // The inner break only leaves the pin loop, so this check stops the outer scan
                    // at the matched index.
                    if (isValid) {
                        verifyIssuedUpTo(chain, i);
                        break;
                    }
                }
                if (!isValid) {
                    throw new CertificateException("Server certificate chain did not contain matching signature");
                }
            } else {
                // An unknown mode string rejects the chain rather than falling back to system
                // validation.
                throw new CertificateException("No proper Mode is set");
            }
        } else {
            // Without pinning, fall back to the platform's standard chain validation
            systemTrustManager().checkServerTrusted(chain, authType);
        }
    }

    // Each certificate from the leaf up to the given index must be signed by the next one in the chain
    private static void verifyIssuedUpTo(X509Certificate[] chain, int index) throws CertificateException {
        // For index 2 this checks chain[0] against chain[1]'s key and chain[1] against chain[2]'s
        // key; index 0 checks nothing, so a pinned leaf needs no links.
        for (int i = 0; i < index; i++) {
            try {
                chain[i].verify(chain[i + 1].getPublicKey());
            } catch (GeneralSecurityException e) {
                // A bad signature on any link rejects the whole chain, with the original exception
                // kept as the cause.
                throw new CertificateException("Server certificate chain is not properly linked", e);
            }
        }
    }

    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            // Initialising with a null KeyStore loads the platform's default trusted CA
            // certificates; a new factory is built on every call.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No system trust manager available");
    }

    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
