/*
 * Follows registration through the page. The first-time login screen's primary button leads the
 * casino to publish the registration start command. The page's "user registered" event then
 * triggers analytics and a dialog offering to remember the details. AppsFlyer is replaced by a
 * wrapper that records each tracked event as text. AndroidKeyStoreRule provides a key store, and
 * startWithKeyStore runs after the page reset before each test. Accepting the dialog stores the
 * credentials and publishes the login preference to select.
 */
package com.tormebex.registration

import android.content.DialogInterface
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidkeystore.AndroidKeyStoreRule
import casinopage.CasinoPage
import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.di.LoginCredentialsRepositories
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.firsttimelogin.view.FirstTimeLoginActivity
import com.tormebex.nsdk.analytics.AnalyticsEvent
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerAnalyticsProvider
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import who.whbase.analytics.appsflyer.AppsFlyerCommonAnalytics
import who.whbase.analytics.appsflyer.holder.AppsFlyerHolder
import who.whcasinospain.R
import who.whcasinospain.launchCasino
import who.whcasinospain.pageSends
import who.whcasinospain.settle
import who.whcasinospain.startWithKeyStore

/** Job 12: joining starts the page's registration; the registered user is offered to be remembered. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RegistrationTest {

    @get:Rule
    val keyStore = AndroidKeyStoreRule()

    @Before
    fun startWithTheDevicesKeyStore() {
        CasinoPage.resetPage()
        startWithKeyStore()
    }

    @Test
    fun joinStartsRegistrationAndTheRegisteredUserIsRememberedForAutoLogin() {
        val events = mutableListOf<String>()
        // The replacement analytics only records "eventName params" strings, so a tracked event
        // can be compared as plain text.
        AppsFlyerHolder.appsFlyerCommonAnalytics = AppsFlyerCommonAnalytics(AppsFlyerAnalyticsProvider(object : AppsFlyerWrapper {
            override fun initialize() = Unit
            override fun trackEvent(event: AnalyticsEvent, params: Map<String, *>?) { events += "${event.eventName} $params" }
            override fun setCustomerId(customerId: String) = Unit
        }))
        val casino = launchCasino()
        // The activity is built on its own; its button's effect reaches the casino only when the
        // casino resumes.
        Robolectric.buildActivity(FirstTimeLoginActivity::class.java).setup().get()
            .findViewById<Button>(R.id.primaryButton).performClick()
        // Resuming the casino after the button press, then settling, is what leads to the
        // registration start command being published.
        casino.pause().resume()
        settle()
        assertTrue(CasinoPage.published.any { it.topic == "wh.common.command.ui.registration.flow.start" })

        pageSends("wh.common.event.ui.registration.flow.user.registered", """{"username":"nuevo1","password":"secreto1"}""")
        // The tracked username is a derived value, not the "nuevo1" sent by the page.
        assertEquals(listOf("Registration {username=aa01888d4190876a4c05789c20240c75c7adbc8b}"), events)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(casino.get().getString(R.string.dialog_form_remember_details), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button accepts the offer to remember the user.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertEquals(0, LoginPreferenceStore.getStore().retrieveOrDefault())
        assertEquals(LoginCredentials.newBuilder().username("nuevo1").password("secreto1").build(),
            LoginCredentialsRepositories.loginCredentialsRepository().credentials)
        // Reads the "selected" field from the JSON data of the last login-preferences command
        // published.
        assertEquals("UHA.LP.1", com.google.gson.JsonParser.parseString(
            CasinoPage.published.last { it.topic == "wh.common.command.login-preferences.set" }.data).asJsonObject["selected"].asString)
    }
}
