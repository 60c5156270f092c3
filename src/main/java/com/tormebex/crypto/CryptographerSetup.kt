/*
 * Runs the initializer on the Default dispatcher and stores its result as the cryptographer state
 * in CRYPTOGRAPHER_STATE_REPOSITORY.
 */
package com.tormebex.crypto

import com.tormebex.crypto.injectors.CRYPTOGRAPHER_STATE_REPOSITORY
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

object CryptographerSetup {
    @JvmStatic
    suspend fun init(cryptographerInitializer: CryptographerInitializer) = coroutineScope {
        // The assignment happens only after initialize returns; if it throws, the previous state
        // stays and the exception propagates.
        CRYPTOGRAPHER_STATE_REPOSITORY.cryptographerState = withContext(Default) {
            cryptographerInitializer.initialize()
        }
    }
}
