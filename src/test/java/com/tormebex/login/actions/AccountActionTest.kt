/*
 * Covers account actions in both directions. A REDIRECT action announced by the page opens its URL
 * in a Custom Tab. The login form's recovery link becomes an account-action execute command sent
 * to the page, after which the form closes and the login flow is cancelled.
 */
package com.tormebex.login.actions

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import casinopage.CasinoPage
import com.google.gson.JsonParser
import com.tormebex.login.view.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import who.whcasinospain.R
import who.whcasinospain.launchCasino
import who.whcasinospain.pageSends
import who.whcasinospain.settle

/** Job 11: an account action the page requests opens in Custom Tabs; the login form asks the page for its actions. */
@RunWith(RobolectricTestRunner::class)
class AccountActionTest {

    @Before
    fun resetPage() = CasinoPage.resetPage()

    @Test
    fun aRequestedRedirectOpensInCustomTabsAndTheFormsRecoveryLinkRunsThroughThePage() {
        val activity = launchCasino().get()
        // A browser activity handling VIEW for http and https is registered, so the Custom Tabs
        // intent for an https URL resolves to an activity.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            })
        }

        pageSends("wh.common.event.account.action.requested",
            """{"actionId":"action.account.deposit.open","actionType":"REDIRECT","data":"https://casino.example/deposito"}""")
        // The sequence drains the queue of started activities until it yields null and keeps the
        // last VIEW intent, skipping any other launches queued with it.
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .last { it.action == Intent.ACTION_VIEW }
        assertEquals("https://casino.example/deposito", opened.dataString)
        // EXTRA_SESSION marks the intent as one built by CustomTabsIntent, not a plain VIEW.
        assertTrue(opened.hasExtra(CustomTabsIntent.EXTRA_SESSION))

        pageSends("wh.common.command.ui.login.flow.start")
        // The page answers the execute command with an empty object. Registering this before the
        // click lets the round trip complete during settle().
        CasinoPage.replies["wh.common.command.account.action.execute"] = { listOf("wh.common.event.account.action.execute" to "{}") }
        activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
            .requireView().findViewById<View>(R.id.retrieve_login_button).performClick()
        settle()

        val request = CasinoPage.published.single { it.topic == "wh.common.command.account.action.execute" }
        assertEquals(JsonParser.parseString("""{"eventId":"event.account.recovery.requested","context":{"userFlow":"login"}}"""),
            JsonParser.parseString(request.data))
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoginFragment })
        // Cancel is the last message published, so it comes after the execute request.
        assertEquals("wh.common.command.ui.login.flow.cancel", CasinoPage.published.last().topic)
    }
}
