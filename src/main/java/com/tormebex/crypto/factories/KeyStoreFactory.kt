package com.tormebex.crypto.factories

import com.tormebex.crypto.keystore.KeyStoreAccessor
import com.tormebex.crypto.keystore.KeyStoreWrapper
import java.security.KeyStore
import java.security.KeyStoreException

/**
 * Factory for accessing the KeyStore on a device
 */
class KeyStoreFactory : Factory<String, KeyStoreAccessor> {
    /**
     * Creates a keystore
     * @param fromObject the string accepted by [KeyStore.getInstance]
     * @return the accessor for reading and writing from the system keystore
     * @exception KeyStoreException thrown when no provider supports the given type
     */
    @Throws(KeyStoreException::class)
    override fun create(fromObject: String): KeyStoreAccessor {
        // Throws KeyStoreException when no provider supports the type; the store is not loaded
        // here, so callers must call load before reading.
        val keyStore = KeyStore.getInstance(fromObject)
        return KeyStoreWrapper(keyStore)
    }
}
