/*
 * Checks that auto-login replays stored credentials. The first launch logs in with the auto-login
 * box ticked. A second launch then hears the page report NOT_LOGGED_IN and sends the same logIn
 * command without the form. Credentials go through the Android keystore, so the class uses
 * AndroidKeyStoreRule and a lazily loaded application, and calls startWithKeyStore before each
 * test. The second test covers two runs where nothing may be sent.
 */
package com.tormebex.login.autologin

import android.view.View
import android.widget.EditText
import androidkeystore.AndroidKeyStoreRule
import casinopage.CasinoPage
import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.di.LoginCredentialsRepositories
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.login.view.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import who.whcasinospain.R
import who.whcasinospain.launchCasino
import who.whcasinospain.pageSends
import who.whcasinospain.settle
import who.whcasinospain.startWithKeyStore

/** Job 7, auto-login: a user who logged in with auto-login ticked is logged in again on a later start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AutoLoginTest {

    @get:Rule
    val keyStore = AndroidKeyStoreRule()

    /**
     * Payloads are kept as raw strings, so the assertions also fix key order and spacing.
     */
    private val logIns get() = CasinoPage.published.filter { it.topic == "wh.common.command.session.logIn" }.map { it.data }

    @Before
    fun startWithTheDevicesKeyStore() {
        CasinoPage.resetPage()
        startWithKeyStore()
    }

    @Test
    fun aLoginWithAutoLoginTickedLogsInAgainOnTheNextStart() {
        // Every logIn is answered with both a logIn event and a LOGGED_IN state change.
        CasinoPage.replies["wh.common.command.session.logIn"] = {
            listOf("wh.common.event.session.logIn" to """{"state":"LOGGED_IN"}""",
                "wh.common.event.session.state.changed" to """{"state":"LOGGED_IN"}""")
        }
        val first = launchCasino()
        pageSends("wh.common.command.ui.login.flow.start")
        val form = first.get().supportFragmentManager.fragments
            .filterIsInstance<LoginFragment>().single().requireView()
        form.findViewById<EditText>(R.id.login_username).setText("jugador1")
        form.findViewById<EditText>(R.id.login_password).setText("secreto1")
        form.findViewById<View>(R.id.login_auto).performClick()
        form.findViewById<View>(R.id.progressButton_button).performClick()
        settle()
        // The first activity is ended completely and the published list is cleared, so only the
        // second start's traffic is counted.
        first.pause().stop().destroy()
        CasinoPage.published.clear()

        launchCasino()
        // This NOT_LOGGED_IN event is what should trigger the automatic login, and the expected
        // list holds exactly one entry with the typed credentials.
        pageSends("wh.common.event.session.state.changed", """{"state":"NOT_LOGGED_IN"}""")

        assertEquals(listOf("""{"username":"jugador1","password":"secreto1"}"""), logIns)
    }

    @Test
    fun withoutStoredCredentialsOrWithoutTheAutoLoginPreferenceNothingIsSent() {
        // Preference 0 with no credentials stored, followed by NOT_LOGGED_IN.
        LoginPreferenceStore.getStore().store(0)
        launchCasino()
        pageSends("wh.common.event.session.state.changed", """{"state":"NOT_LOGGED_IN"}""")

        // Preference 1 with credentials stored, but the page reports UNKNOWN instead of
        // NOT_LOGGED_IN.
        LoginPreferenceStore.getStore().store(1)
        LoginCredentialsRepositories.loginCredentialsRepository().setCredentials(
            LoginCredentials.newBuilder().username("jugador1").password("secreto1").build())
        launchCasino()
        pageSends("wh.common.event.session.state.changed", """{"state":"UNKNOWN"}""")

        assertEquals(emptyList<String>(), logIns)
    }
}
