/*
 * Robolectric test of a stored over-the-air urlHandlers configuration. It writes a version and a
 * JSON configuration into default shared preferences, then launches the casino activity. The open
 * helper calls the web view client's shouldOverrideUrlLoading directly. The configuration lists
 * three handlers in order: an absolute-match redirect, a prefix-match custom tab, and a
 * regex-match action that stops the chain. Each outcome is read from the page's loaded URLs or
 * from the intents the application started.
 */
package com.tormebex.web.urlhandlers

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.preference.PreferenceManager
import casinopage.CasinoPage
import com.tormebex.nsdk.webview.DefaultWebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import who.whcasino.content.view.CasinoActivity
import who.whcasinospain.R
import who.whcasinospain.client
import who.whcasinospain.idle
import who.whcasinospain.launchCasino
import who.whcasinospain.shows
import who.whcasinospain.webView

/** The over-the-air `urlHandlers` component: a newer stored configuration replaces the default at start. */
@RunWith(RobolectricTestRunner::class)
class UrlHandlersConfigTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun CasinoActivity.open(url: String) = client.shouldOverrideUrlLoading(webView, DefaultWebResourceRequest(url))

    @Test
    fun storedHandlersRunInConfigOrderAndTheFirstThatStopsEndsTheChain() {
        // Clears the page's recorded loads, so loadedUrls.last() reflects only this test.
        CasinoPage.resetPage()
        // commit writes synchronously, so both keys are in place before launchCasino reads the
        // configuration at start.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("over-the-air-update-urlHandlers-es-es-version", "9.0.0")
            .putString("over-the-air-update-urlHandlers-es-es-configuration", """{"urlHandlers":{"order":["moved","help","partners"],
                "handlers":{"help":{"type":"customtab","matchers":{"prefix":["https://help.example","https://ayuda.example"]}},
                "moved":{"type":"redirect","destination":"https://casino.example/es-es/ayuda","matchers":{"absolute":["https://help.example/old"]}},
                "partners":{"type":"action","shouldContinue":false,"actions":["openInExternalBrowser"],"matchers":{"regex":["^https://[a-z]+\\.partner\\.example/"]}}}}}""")
            .commit()
        val activity = launchCasino().get()

        // This URL matches both the absolute rule of "moved" and the prefix rule of "help".
        // "moved" comes first in order, so the page loads its destination and no custom tab
        // starts.
        assertTrue(activity.open("https://help.example/old"))
        assertEquals("https://casino.example/es-es/ayuda", CasinoPage.loadedUrls.last())
        assertNull(shadowOf(app).nextStartedActivity)

        // Only the "help" prefix matches, so a custom tab intent starts with the URL as its data.
        assertTrue(activity.open("https://ayuda.example/faq"))
        assertEquals("https://ayuda.example/faq", shadowOf(app).nextStartedActivity.dataString)

        // The regex matches the partner host. With no app able to view https, nothing starts and,
        // after idling, the no-browser message is shown.
        assertTrue(activity.open("https://www.partner.example/promo"))
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(activity.window.decorView.shows(activity.getString(R.string.message_error_no_browser)))

        // Registers a fake browser whose filter accepts VIEW intents for https. The same link then
        // starts an ACTION_VIEW intent carrying the URL.
        val browser = ComponentName("org.browser", "org.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        assertTrue(activity.open("https://www.partner.example/promo"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.partner.example/promo", opened.action to opened.dataString)
    }
}
