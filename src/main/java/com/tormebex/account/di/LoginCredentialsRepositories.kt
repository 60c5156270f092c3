package com.tormebex.account.di

import com.tormebex.account.session2.CredentialsStore
import com.tormebex.account.session2.CredentialsStoreImpl
import com.tormebex.crypto.injectors.CryptographerInjector
import com.tormebex.util.services.PreferencesHolder

/**
 * Login credential store/retrieve providers.
 */
object LoginCredentialsRepositories {
    /**
     * Returns an instance of [CredentialsStore] backed by the preferences and the cryptographer.
     *
     * @return Instance of Provided CredentialsStore.
     */
    @JvmStatic
    fun loginCredentialsRepository(): CredentialsStore {
        // Returns a new instance on each call; the state lives in the shared preferences,
        // encrypted with the cryptographer.
        return CredentialsStoreImpl(PreferencesHolder.getPreferences(), CryptographerInjector.cryptographer())
    }
}
