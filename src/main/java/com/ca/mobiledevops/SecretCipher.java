/*
 * Contract for ciphers that report a key length and turn a byte array plus an extra object into an
 * encrypted String, surfacing encoding, key, padding and algorithm failures as checked exceptions.
 */
package com.ca.mobiledevops;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

interface SecretCipher {
    public abstract int getKeyLength();

    String encrypt(byte[] b, Object obj) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
