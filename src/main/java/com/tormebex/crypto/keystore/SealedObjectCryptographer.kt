/*
 * Encrypts a string by wrapping it in a javax.crypto SealedObject, Java-serializing that object
 * and Base64-encoding the bytes; decryption reverses each step. Both directions ask their provider
 * for an initialized cipher on every call. I/O, padding, block-size and crypto failures are
 * rewrapped as CryptoException, while other exceptions propagate unchanged.
 */
package com.tormebex.crypto.keystore

import android.util.Base64
import com.tormebex.crypto.CipherProvider
import com.tormebex.crypto.CryptoException
import com.tormebex.crypto.Cryptographer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.SealedObject

internal class SealedObjectCryptographer(
        private val encryptCipherProvider: CipherProvider,
        private val decryptCipherProvider: CipherProvider): Cryptographer {

    private companion object {
        /**
         * Base64.DEFAULT inserts line breaks into encoded output; decoding uses the same flags so
         * the round trip matches.
         */
        const val DEFAULT_FLAGS = Base64.DEFAULT
    }

    override fun encrypt(stringToEncrypt: String): String =
        try {
            stringToEncrypt.seal(encryptCipherProvider.initCipher())
        } catch (exception: Exception) {
            if (exception is IOException || exception is IllegalBlockSizeException || exception is CryptoException) {
                throw CryptoException("Failure trying to encrypt string", exception)
            } else {
                throw exception
            }
        }

    /**
     * The whole SealedObject, ciphertext included, is serialized. Because use closes the
     * ObjectOutputStream, its buffered bytes reach the byte stream before toByteArray runs.
     */
    private fun String.seal(cipher: Cipher) = SealedObject(this, cipher).let { sealedObject ->
            ByteArrayOutputStream().also { stream ->
                ObjectOutputStream(stream).use { objectOutputStream ->
                    objectOutputStream.writeObject(sealedObject)
                }
            }.toByteArray()
                    .toBase64()
        }

    override fun decrypt(encryptedString: String): String =
            try {
                // The cipher is fetched first, so a provider failure is wrapped just like a decode
                // failure. A payload that is not a SealedObject holding a String raises
                // ClassCastException, which is not in the wrapped list.
                val cipher = decryptCipherProvider.initCipher()
                (ObjectInputStream(ByteArrayInputStream(encryptedString.toInputStream())).readObject() as SealedObject)
                        .getObject(cipher) as String
            } catch (exception: Exception) {
                if (exception is CryptoException ||
                        exception is IOException ||
                        exception is ClassNotFoundException ||
                        exception is BadPaddingException ||
                        exception is IllegalBlockSizeException
                ) {
                    throw CryptoException("Failure decrypting string", exception)
                } else {
                    throw exception
                }
        }

    /**
     * Returns the decoded bytes, which decrypt feeds to a ByteArrayInputStream.
     */
    private fun String.toInputStream() = Base64.decode(this, DEFAULT_FLAGS)

    private fun ByteArray.toBase64(): String = Base64.encodeToString(this, DEFAULT_FLAGS)
}
