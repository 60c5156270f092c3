/*
 * Drives PIN setup and PIN login through real activities under Robolectric, starting the app's own
 * launcher activity first so its setup, cryptographer and page bridge exist. Each test reads state
 * back through the repositories the app itself uses: the login preference store, the PIN
 * repository, the credentials and the wrong-attempts counter. Keys come from AndroidKeyStoreRule,
 * which is in place before the @Before start. The helpers type digits by clicking the keys of the
 * keyboard view. They then run the main looper with short real sleeps, so that background work can
 * post back to it.
 */
package com.tormebex.account.pinlogin.activities

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidkeystore.AndroidKeyStoreRule
import casinopage.CasinoPage
import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.di.LoginCredentialsRepositories
import com.tormebex.account.di.LoginPreferenceSwitchers
import com.tormebex.account.model.LoginPreference.PinLoginPreference
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.crypto.config.CryptographerSource
import com.tormebex.crypto.injectors.CRYPTOGRAPHER_STATE_REPOSITORY
import com.tormebex.crypto.injectors.CryptographerCheckerInjector
import com.tormebex.pin.R
import com.tormebex.pin.configuration.PinConfiguration
import com.tormebex.pin.configuration.PinConfigurationHolder
import com.tormebex.pin.presentation.fragments.PinVerifierFragment
import com.tormebex.pin.presentation.widgets.NumericKeyboardView
import com.tormebex.pin.storage.providers.PinAttemptsCounterRepositoryProvider
import com.tormebex.pin.storage.providers.PinLoginRepositoryProvider
import com.tormebex.util.services.PreferencesHolder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** PIN setup and PIN login over the app's launcher activity; the device's key store is there before the app starts. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PinActivitiesTest {

    @get:Rule
    val keyStore = AndroidKeyStoreRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val loginPreference get() = LoginPreferenceStore.getStore()
    /**
     * Getters, not stored values: each read goes to the repository again, so a test sees what the
     * activity has written since. fold turns the left side of the result into null and the right
     * side into the PIN.
     */
    private val storedPin get() = PinLoginRepositoryProvider.pinLoginRepository().getPin().fold({ null }, { it })
    private val credentials get() = LoginCredentialsRepositories.loginCredentialsRepository()
    private val attempts get() = PinAttemptsCounterRepositoryProvider.pinAttemptsCounterRepository().pinLoginAttemptsCounter()

    @Before
    fun startTheAppWithPinLoginEnabled() {
        // Each test is a new start of the app's process: no cryptographer until the start sets one up.
        CRYPTOGRAPHER_STATE_REPOSITORY.cryptographerState = CryptographerSource.None
        CasinoPage.resetPage()
        // A normal permission the manifest asks for: a device grants it at install, Robolectric does not.
        shadowOf(app).grantPermissions(Manifest.permission.VIBRATE)
        // The launcher class is read from the launch intent, so the test starts whichever activity
        // the manifest declares.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        Robolectric.buildActivity(launcher, launch).setup()
        // The steps after this run only once the start has made a cryptographer available.
        awaitUntil { CryptographerCheckerInjector.cryptographerChecker().isAvailable }
        // The app leaves PIN login off; these jobs run where a caller turns it on.
        PinConfigurationHolder.configureWith(PinConfiguration(pinLoginEnabled = true))
        // Each test starts with no PIN and zero wrong attempts, whatever an earlier test left
        // behind.
        PinLoginRepositoryProvider.pinLoginRepository().clearPin()
        PinAttemptsCounterRepositoryProvider.pinAttemptsCounterRepository().resetPinLoginAttemptsCounter()
    }

    @Test
    fun pinEnteredTwiceIsStoredEncryptedAndSelectsPinLogin() {
        loginPreference.store(1)
        val activity = Robolectric.buildActivity(PinSetupActivity::class.java).setup().get()
        val cta = activity.view<Button>(R.id.pinCta)

        type(activity, "2580")
        // The second entry differs from the first, so the button offers a retry and no PIN is
        // stored.
        type(activity, "1111")
        assertEquals("Reintentar", cta.text)
        assertEquals(null, storedPin)
        // Retry starts the two-entry sequence again from the first entry.
        cta.performClick()
        type(activity, "2580")
        type(activity, "2580")

        assertEquals("Aceptar", cta.text)
        assertEquals(3, loginPreference.retrieveOrDefault())
        val stored = PreferencesHolder.getPreferences().getString("keyPinUserPin", "")
        // The raw preference value is non-empty and lacks the typed digits, while the repository
        // still returns them, so the value kept in preferences is an encoded form of the PIN.
        assertTrue(stored.isNotEmpty() && !stored.contains("2580"))
        assertEquals("2580", storedPin)
        // The button now shows the accept text; clicking it closes setup.
        cta.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelledSetupRestoresThePreviousPreference() {
        // Username login, with the password kept at login for a PIN to come.
        loginPreference.store(1)
        credentials.setCredentials(LoginCredentials.newBuilder().username("ana").password("secret").build())
        val activity = Robolectric.buildActivity(PinSetupActivity::class.java).setup().get()

        type(activity, "2580")
        // Leaving after one entry puts the preference back to 1 and drops the kept password, while
        // the username stays.
        activity.view<View>(R.id.pinCta).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(1, loginPreference.retrieveOrDefault())
        assertEquals("ana" to null, credentials.credentials.let { it.username to it.password })
        assertEquals(null, storedPin)
    }

    @Test
    fun verifiedPinLogsInThroughAutoLogin() {
        pinLoginSetUp("2580")
        val activity = startPinLogin()

        // When the page receives the log-in command, it answers with the logged-in event, which
        // lets the login finish.
        CasinoPage.replies[LOG_IN] = { listOf("wh.common.event.session.logIn" to "{}") }
        type(activity, "1111")
        // One wrong PIN counts one attempt; the correct PIN then resets the counter to 0.
        assertEquals(1, attempts)
        type(activity, "2580")
        awaitUntil { activity.isFinishing }

        assertEquals(0, attempts)
        // The log-in command is sent once, carrying the stored username and password as JSON.
        assertEquals(listOf("""{"username":"ana","password":"secret"}"""), logIns())
        assertTrue(activity.isFinishing)
        assertEquals(3, loginPreference.retrieveOrDefault())
    }

    @Test
    fun wrongPinsAreCountedAndTheThirdLocksToCredentialLogin() {
        pinLoginSetUp("2580")
        val activity = startPinLogin()

        type(activity, "1111")
        assertEquals(1, attempts)
        type(activity, "1111")
        type(activity, "1111")
        // After three wrong PINs the keyboard is hidden, but the activity stays open.
        assertEquals(3, attempts)
        assertEquals(View.GONE, activity.view<View>(R.id.pinNumericKeyboard).visibility)
        assertFalse(activity.isFinishing)

        // Locked: the next PIN login goes straight to the credential login, dropping the PIN.
        val next = startPinLogin()
        // The next PIN login finishes at once: the preference becomes 2, the PIN is removed, no
        // log-in command goes out and the authorization action is dispatched instead.
        assertTrue(next.isFinishing)
        assertEquals(2, loginPreference.retrieveOrDefault())
        assertEquals(null, storedPin)
        assertTrue(logIns().isEmpty())
        assertTrue(dispatched("AUTHORIZATION_REQUIRED"))
    }

    @Test
    fun forgottenDetailsLeadToAccountRecovery() {
        pinLoginSetUp("2580")
        val activity = startPinLogin()

        activity.view<View>(R.id.forgotDetails).performClick()
        idle()
        // single() fails the test unless exactly one dialog fragment is showing after the click.
        val dialog = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(activity.isFinishing)
        assertEquals(2, loginPreference.retrieveOrDefault())
        assertEquals(null, storedPin)
        assertTrue(dispatched("WEB_VIEW_NAVIGATION"))
    }

    @Test
    fun aRecreatedPinLoginShowsOnePinScreen() {
        pinLoginSetUp("2580")
        val controller = Robolectric.buildActivity(PinLoginActivity::class.java, PinLoginActivity.pinLoginIntent(app)).setup()
        // recreate runs the destroy-and-create path; the count below must be one, not a restored
        // fragment plus a newly added one.
        controller.recreate()
        idle()

        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<PinVerifierFragment>().size)
    }

    /** The app's dispatcher has no launchers registered: an action it is handed shows in its log. */
    private fun dispatched(type: String) = ShadowLog.getLogs().any { it.msg.endsWith("for the action $type") }

    private fun pinLoginSetUp(pin: String) {
        credentials.setCredentials(LoginCredentials.newBuilder().username("ana").password("secret").build())
        // Makes PIN login the preference with this PIN, through the app's own switcher.
        LoginPreferenceSwitchers.loginPreferenceSwitcher().changeLoginPreferenceTo(PinLoginPreference(pin))
    }

    private fun startPinLogin(): Activity =
        Robolectric.buildActivity(PinLoginActivity::class.java, PinLoginActivity.pinLoginIntent(app)).setup().get()
            .also { idle() }

    private fun type(activity: Activity, digits: String) {
        val keyboard = activity.view<NumericKeyboardView>(R.id.pinNumericKeyboard)
        digits.forEach { digit ->
            (0 until keyboard.childCount).map { keyboard.getChildAt(it) }
                .first { it is TextView && it.text == digit.toString() }.performClick()
        }
        idle()
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun logIns() = CasinoPage.published.filter { it.topic == LOG_IN }.map { it.data }

    /**
     * A fixed thirty rounds of 100 ms of looper time, three seconds in all, each with a short real
     * sleep so other threads can post back.
     */
    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(2)
    }

    /** Lets the main looper and the app's background work run until [done] or the time is up. */
    private fun awaitUntil(done: () -> Boolean) {
        // The deadline is 30 s of real time; on timeout the loop just ends, and the assertion that
        // follows reports the failure.
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private companion object {
        /**
         * The command topic that the app publishes to the page to log in; logIns collects the data
         * of every message on it.
         */
        const val LOG_IN = "wh.common.command.session.logIn"
    }
}
