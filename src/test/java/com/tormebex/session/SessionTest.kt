/*
 * Sends session events from the page and checks their effects. The state change sets the session
 * observable, and an unknown state leaves it unchanged. The session check passes the account
 * number as user id to Airship push, AppsFlyer and Adobe. The page is reset before the test, and
 * the casino is launched before any event is sent.
 */
package com.tormebex.session

import casinopage.CasinoPage
import com.appsflyer.AppsFlyerProperties
import com.tormebex.nsdk.push.airship.AirshipPushManager
import com.tormebex.session.observable.SessionObservableProvider
import com.tormebex.session.observable.State
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import who.whcasinospain.launchCasino
import who.whcasinospain.pageSends

/** Job 10: the page's session state feeds the session observable; its session check hands the account number on. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Before
    fun resetPage() = CasinoPage.resetPage()

    @Test
    fun theSessionStateIsObservedAndTheAccountNumberGoesToAnalyticsAndPush() {
        launchCasino().get()

        // The state comes first, then the session check carrying the account number.
        pageSends("wh.common.event.session.state.changed", """{"state":"LOGGED_IN"}""")
        pageSends("wh.common.event.session-check.updated", """{"loggedin":true,"accountNo":"4711","username":"jugador1"}""")

        assertEquals(State.LOGGED_IN, SessionObservableProvider.sessionObservable.getCurrentState())
        // A state the app does not know leaves the session as it was.
        pageSends("wh.common.event.session.state.changed", """{"state":"EXPIRED"}""")
        assertEquals(State.LOGGED_IN, SessionObservableProvider.sessionObservable.getCurrentState())
        // The last message published is the login-preferences command, sent after these events.
        assertEquals("wh.common.command.login-preferences.set", CasinoPage.published.last().topic)
        // The user id is accountNo "4711", not the username "jugador1".
        assertEquals("4711", AirshipPushManager.instance.getUserId())
        assertEquals("4711", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
        assertEquals("4711", com.adobe.mobile.Config.getUserIdentifier())
    }
}
