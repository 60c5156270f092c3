package com.tormebex.pin.storage.repositories

/**
 * Flag telling whether the pin setup flow should be requested.
 */
interface PinSetupRequestRepository {

    /**
     * Persists the flag so it survives across instances.
     */
    fun setShouldRequestPinSetup(enabled: Boolean)

    fun shouldRequestPinSetup(): Boolean

}
