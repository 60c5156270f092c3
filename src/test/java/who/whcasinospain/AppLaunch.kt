/*
 * Helpers for Robolectric tests that run the app from its start. startWithKeyStore clears the
 * cryptographer state, creates the application, then polls the main looper until the cryptographer
 * checker is available. pageSends passes an event to CasinoPage and settles, so work that
 * background threads post back to the main thread has run before the test checks anything.
 */
package who.whcasinospain

import android.os.Looper
import casinopage.CasinoPage
import com.tormebex.crypto.config.CryptographerSource
import com.tormebex.crypto.injectors.CRYPTOGRAPHER_STATE_REPOSITORY
import com.tormebex.crypto.injectors.CryptographerCheckerInjector
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs what the main thread has queued, giving the app's background work time to post back. */
fun settle() {
    // Five rounds of idle plus a 50 ms sleep give background threads about a quarter of a second
    // to post back.
    repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    // A last idle runs whatever arrived during the final sleep.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The page sends an event to the app, then the app handles it. */
fun pageSends(topic: String, json: String = "{}") {
    CasinoPage.deliver(topic, json)
    settle()
}

/**
 * Starts the app's process with the device's key store in place (a test class under @LazyApplication with
 * AndroidKeyStoreRule) and waits for the start's cryptographer.
 */
fun startWithKeyStore() {
    // Set before the application is created, so the start does not see state left over in this
    // process.
    CRYPTOGRAPHER_STATE_REPOSITORY.cryptographerState = CryptographerSource.None
    RuntimeEnvironment.getApplication()
    // After 30 s the loop gives up without failing, and only the caller's own checks show it.
    val end = System.currentTimeMillis() + 30_000
    while (!CryptographerCheckerInjector.cryptographerChecker().isAvailable && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
