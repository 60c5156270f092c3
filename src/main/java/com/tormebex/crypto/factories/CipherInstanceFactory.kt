package com.tormebex.crypto.factories

import com.tormebex.crypto.CipherAdapter
import com.tormebex.crypto.CipherInitializer
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

/**
 * Creates a Cipher instance using JCA and the given transformation
 */
class CipherInstanceFactory : Factory<String, CipherInitializer> {
    /**
     * Creates a new instance of cipher specified by cipher transformation given
     * @param fromObject the cipher transformation used
     * @return [CipherInitializer] the JCA cipher instance wrapped
     * @exception NoSuchPaddingException the cipher padding type was not found
     * @exception NoSuchAlgorithmException the encryption algorithm used not found
     */
    @Throws(NoSuchPaddingException::class, NoSuchAlgorithmException::class)
    override fun create(fromObject: String): CipherInitializer {
        // Each call returns a fresh, uninitialised cipher, so encrypt and decrypt instances never
        // share state.
        val cipher = Cipher.getInstance(fromObject)
        return CipherAdapter(cipher)
    }
}
