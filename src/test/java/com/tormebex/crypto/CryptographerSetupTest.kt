/*
 * Checks that the app's start builds a cryptographer over the Android key store, keeps its key
 * pair across restarts, and, with the key store provider gone, sets no cryptographer and refuses
 * to store a PIN. Each test resets the shared CRYPTOGRAPHER_STATE_REPOSITORY to None. It then
 * touches the application, which is lazy under LazyApplication, to run the start, and polls the
 * repository until the state it needs appears. restart() repeats the reset and
 * setupLoginAndRegistration, so the order is always reset, setup, then wait.
 */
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import who.whcasino.config.login.setupLoginAndRegistration

/** The app's start sets up the cryptographer over the device's key store (there before the app starts). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CryptographerSetupTest {

    /**
     * The tests rely on this rule for the provider registered as AndroidKeyStore: keyStoreKey
     * reads from it, and the second test removes it.
     */
    @get:Rule
    val keyStore = AndroidKeyStoreRule()

    /** Each test is a new start of the app's process: no cryptographer until the start sets one up. */
    @Before
    fun newProcess() {
        // The repository is shared by every test in the process. A Wrapped state left by an
        // earlier test would let awaitState return before this test's start had run.
        CRYPTOGRAPHER_STATE_REPOSITORY.cryptographerState = CryptographerSource.None
    }

    @Test
    fun theStartMakesTheKeyPairOnceAndEncryptsWithIt() {
        // With LazyApplication ON, the application is created on first access, so this call is
        // what starts the setup.
        RuntimeEnvironment.getApplication()
        val secret = encryptWhenReady("2580")
        val key = keyStoreKey()
        assertNotNull(key)

        // A later start finds the same key pair, so what was encrypted before still decrypts.
        restart()
        // Waiting for Wrapped again proves that the second setup finished before the key is
        // compared; the value encrypted here is never checked.
        encryptWhenReady("0000")
        assertEquals(key, keyStoreKey())
        assertEquals("2580", CryptographerInjector.cryptographer().decrypt(secret))
    }

    @Test
    fun withoutAKeyStoreNoCryptographerIsSetAndPinStorageIsRefused() {
        RuntimeEnvironment.getApplication()
        encryptWhenReady("2580")
        // The provider is removed after the first setup, so only the start that follows runs
        // without it.
        Security.removeProvider("AndroidKeyStore")
        restart()
        // Clears any earlier PIN so that the final preference check sees only what storePin wrote.
        PinLoginRepositoryProvider.pinLoginRepository().clearPin()
        // The wait fails nothing by itself: if the state never becomes None it returns after 30
        // seconds, and the assertions below decide.
        awaitState { it is CryptographerSource.None }

        assertTrue(PinLoginRepositoryProvider.pinLoginRepository().storePin("2580").isFailure())
        // An empty keyPinUserPin preference shows that the refused store wrote nothing.
        assertEquals("", PreferencesHolder.getPreferences().getString("keyPinUserPin", ""))
    }

    /** What the app's start runs again. */
    private fun restart() {
        CRYPTOGRAPHER_STATE_REPOSITORY.cryptographerState = CryptographerSource.None
        setupLoginAndRegistration(RuntimeEnvironment.getApplication())
    }

    /**
     * load(null) must be called before entries are read from a KeyStore; getKey answers null when
     * no entry has the alias.
     */
    private fun keyStoreKey() = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey("whAlias", null)

    private fun encryptWhenReady(value: String): String {
        awaitState { it is CryptographerSource.Wrapped }
        // Asserting that the result differs from the input catches a cryptographer that hands
        // values back unchanged.
        return CryptographerInjector.cryptographer().encrypt(value).also { assertNotEquals(value, it) }
    }

    /**
     * Polls every 10 ms for up to 30 seconds. On a timeout it returns silently, so only the
     * caller's later steps can show the failure.
     */
    private fun awaitState(done: (CryptographerSource) -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done(CRYPTOGRAPHER_STATE_REPOSITORY.cryptographerState) && System.currentTimeMillis() < end) Thread.sleep(10)
    }
}
