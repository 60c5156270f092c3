package com.tormebex.crypto.factories

import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException

/**
 * Creates one output from one input; implementations may throw the declared key store, algorithm
 * or padding exceptions.
 */
interface Factory<in F : Any, out T : Any> {
    /**
     * Creates a new object
     * @param fromObject the input needed to create the object
     * @return the newly created object
     */
    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun create(fromObject: F): T
}
