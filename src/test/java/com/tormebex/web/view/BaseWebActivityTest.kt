/*
 * Robolectric tests for the web shell that wraps the casino page. The fail, errorScreen and open
 * helpers drive the activity's web view client directly: fail calls onReceivedError, errorScreen
 * looks up the "NETWORK_ERROR" fragment, and open calls shouldOverrideUrlLoading. The tests cover
 * the error screen, the default URL handlers, first-deposit detection in shouldInterceptRequest,
 * and the message bus. Pending main-thread work is run with idle() between steps. CasinoPage
 * records what the page loaded, subscribed to and received, and is reset before each test.
 */
package com.tormebex.web.view

import android.webkit.WebResourceError
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import casinopage.CasinoPage
import com.tormebex.nsdk.analytics.AnalyticsEvent
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerAnalyticsProvider
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerWrapper
import com.tormebex.nsdk.webview.DefaultWebResourceRequest
import com.tormebex.url.UrlProviderHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import who.whbase.analytics.appsflyer.AppsFlyerCommonAnalytics
import who.whbase.analytics.appsflyer.holder.AppsFlyerHolder
import who.whcasino.content.view.CasinoActivity
import who.whcasinospain.R
import who.whcasinospain.client
import who.whcasinospain.idle
import who.whcasinospain.launchCasino
import who.whcasinospain.webView

/** The web shell around the page: load errors, URL handlers, the message bus, first-time deposits. */
@RunWith(RobolectricTestRunner::class)
class BaseWebActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun resetPage() = CasinoPage.resetPage()

    /**
     * Reports an error for the initial URL with the given code and a fixed description.
     */
    private fun CasinoActivity.fail(code: Int) = client.onReceivedError(webView, DefaultWebResourceRequest(initialUrl),
        object : WebResourceError() {
            override fun getErrorCode() = code
            override fun getDescription() = "failed"
        })

    /**
     * Returns null when no fragment with the tag is attached, which is how tests check that the
     * screen has gone.
     */
    private fun CasinoActivity.errorScreen() = supportFragmentManager.findFragmentByTag("NETWORK_ERROR")?.requireView()

    private fun CasinoActivity.open(url: String) = client.shouldOverrideUrlLoading(webView, DefaultWebResourceRequest(url))

    @Test
    fun aPageLoadErrorShowsTheNetworkErrorScreenAndRetryReloads() {
        val activity = launchCasino().get()

        // A host-lookup failure shows the error screen once the queued work runs.
        activity.fail(WebViewClient.ERROR_HOST_LOOKUP)
        idle()
        val retry = activity.errorScreen()!!.findViewById<Button>(R.id.network_error_retry)
        retry.performClick()
        idle()

        // The launch loads the initial URL once and Retry loads it again, so it appears twice. The
        // screen is then removed.
        assertEquals(listOf(activity.initialUrl, activity.initialUrl), CasinoPage.loadedUrls)
        assertNull(activity.errorScreen())
    }

    @Test
    fun connectUnknownAndUnsupportedSchemeErrorsShowNoScreenAndARepeatedErrorSaysSo() {
        val activity = launchCasino().get()

        // None of these three codes shows an error screen.
        listOf(WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_UNKNOWN, WebViewClient.ERROR_UNSUPPORTED_SCHEME).forEach { activity.fail(it) }
        idle()
        assertNull(activity.errorScreen())

        // A second error while the screen is up adds no second fragment. It swaps the description
        // for the network_error_again_description text.
        activity.fail(WebViewClient.ERROR_HOST_LOOKUP)
        idle()
        activity.fail(WebViewClient.ERROR_TIMEOUT)
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "NETWORK_ERROR" })
        assertEquals(activity.getString(R.string.network_error_again_description),
            activity.errorScreen()!!.findViewById<TextView>(R.id.network_error_description).text.toString())
    }

    @Test
    fun theDefaultUrlHandlersOpenCustomTabsAndReloadTheSiteWithHeadersAndABusReconnect() {
        val activity = launchCasino().get()

        assertTrue(activity.open("https://help.example/faq"))
        val tab = shadowOf(app).nextStartedActivity
        assertEquals("https://help.example/faq", tab.dataString)
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))

        // Leaving the error screen by a link on the site: its own headers, then the bus comes back.
        activity.fail(WebViewClient.ERROR_HOST_LOOKUP)
        idle()
        // Builds a page on the provider's base URL, so the shell loads it itself rather than
        // handing it to a handler.
        val page = UrlProviderHolder.urlProvider.baseUrl + "/es-es/slots"
        assertTrue(activity.open(page))
        assertEquals(page, CasinoPage.loadedUrls.last())
        assertEquals("YES", shadowOf(activity.webView).lastAdditionalHttpHeaders["X-WH-WRAPPED"])
        idle()
        assertNull(activity.errorScreen())

        // No default handler matches this URL, so false is returned and the web view loads it as
        // usual.
        assertFalse(activity.open("https://sports.operator.example/"))
    }

    @Test
    fun theFirstTimeDepositSuccessPageFiresTheAnalyticsEvent() {
        val tracked = mutableListOf<String>()
        // A fake AppsFlyer seam that records event names. It is installed in the holder before the
        // activity launches.
        AppsFlyerHolder.appsFlyerCommonAnalytics = AppsFlyerCommonAnalytics(AppsFlyerAnalyticsProvider(object : AppsFlyerWrapper {
            override fun initialize() = Unit
            override fun trackEvent(event: AnalyticsEvent, params: Map<String, *>?) { tracked += event.eventName }
            override fun setCustomerId(customerId: String) = Unit
        }))
        val activity = launchCasino().get()
        val success = DefaultWebResourceRequest("https://sports.operator.example/native/firstdeposit/success?amount=10")

        // Deposit opened: the plain deposit request that follows fires nothing, but the success
        // request fires FTD. After the overlay is closed, the same success request fires nothing
        // more, leaving a single "FTD".
        CasinoPage.deliver("wh.common.event.ui.header.deposit.opened", "{}")
        idle()
        activity.client.shouldInterceptRequest(activity.webView, DefaultWebResourceRequest("https://sports.operator.example/native/deposit"))
        activity.client.shouldInterceptRequest(activity.webView, success)
        CasinoPage.deliver("wh.common.event.ui.header.deposit.closed", "{}")
        idle()
        activity.client.shouldInterceptRequest(activity.webView, success)

        assertEquals(listOf("FTD"), tracked)
    }

    @Test
    fun theBusSubscribesOnReadyPublishesToThePageAndHandsPageEventsToSubscribers() {
        val activity = launchCasino().get()
        // On launch the bus has already subscribed to the login-flow command and the
        // deposit-opened event.
        assertTrue(CasinoPage.subscribed.containsAll(listOf("wh.common.command.ui.login.flow.start", "wh.common.event.ui.header.deposit.opened")))

        val received = mutableListOf<String>()
        // A subscriber pairs a topic with handlers that receive the data string and a string map.
        // Only this topic's delivery reaches the list.
        activity.addSubscriber("wh.test.event" to arrayOf({ data: String, _: Map<String, String> -> received += data }))
        CasinoPage.deliver("wh.test.event", """{"n":1}""")
        idle()
        // publish sends the topic and data to the page, which records them as its last published
        // message.
        activity.publish("wh.test.command", """{"a":2}""")

        assertEquals(listOf("""{"n":1}"""), received)
        assertEquals("wh.test.command", CasinoPage.published.last().topic)
        assertEquals("""{"a":2}""", CasinoPage.published.last().data)
    }
}
