// Stand-in for the com.ca mobile analytics agent's public key hashing (MDOPublicKeyHash). Not the vendor's code.
package com.ca.mobiledevops;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.Base64;

final class MDOPublicKeyHash {

    private MDOPublicKeyHash() {
    }

    /** Base64 of the SHA-256 digest of the key's encoded form. */
    static String toHash(PublicKey key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getEncoded());
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
