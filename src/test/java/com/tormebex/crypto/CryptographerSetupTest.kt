package com.tormebex.crypto

import androidkeystore.AndroidKeyStoreRule
import com.tormebex.crypto.config.CryptographerSource
import com.tormebex.crypto.injectors.CRYPTOGRAPHER_STATE_REPOSITORY
import com.tormebex.crypto.injectors.CryptographerInjector
import com.tormebex.pin.storage.providers.PinLoginRepositoryProvider
import com.tormebex.util.services.PreferencesHolder
import java.security.KeyStore
import java.security.Security
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import who.whcasino.config.login.setupLoginAndRegistration

@RunWith(RobolectricTestRunner::class)
class CryptographerSetupTest {

    @get:Rule
    val keyStore = AndroidKeyStoreRule()

    @Test
    fun setupMakesTheKeyPairOnceAndEncryptsWithIt() {
        val secret = setUpAndEncrypt("2580")
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey("whAlias", null)
        assertNotNull(key)

        // A later start finds the same key pair, so what was encrypted before still decrypts.
        setUpAndEncrypt("0000")
        assertEquals(key, KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey("whAlias", null))
        assertEquals("2580", CryptographerInjector.cryptographer().decrypt(secret))
    }

    @Test
    fun withoutAKeyStoreNoCryptographerIsSetAndPinStorageIsRefused() {
        setUpAndEncrypt("2580")
        Security.removeProvider("AndroidKeyStore")
        setupLoginAndRegistration(RuntimeEnvironment.getApplication())
        PinLoginRepositoryProvider.pinLoginRepository().clearPin()
        awaitState { it is CryptographerSource.None }

        assertTrue(PinLoginRepositoryProvider.pinLoginRepository().storePin("2580").isFailure())
        assertEquals("", PreferencesHolder.getPreferences().getString("keyPinUserPin", ""))
    }

    private fun setUpAndEncrypt(value: String): String {
        CRYPTOGRAPHER_STATE_REPOSITORY.cryptographerState = CryptographerSource.None
        setupLoginAndRegistration(RuntimeEnvironment.getApplication())
        awaitState { it is CryptographerSource.Wrapped }
        return CryptographerInjector.cryptographer().encrypt(value).also { assertNotEquals(value, it) }
    }

    private fun awaitState(done: (CryptographerSource) -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done(CRYPTOGRAPHER_STATE_REPOSITORY.cryptographerState) && System.currentTimeMillis() < end) Thread.sleep(10)
    }
}
