/*
 * Web activity base that wraps its context with a forced locale and publishes rich inbox counters
 * from onCreate to onDestroy. It dispatches intent URIs as deep links when web content is ready
 * and on each new intent, and clears the intent data after each dispatch. Back pops fragments
 * first; otherwise it shows an exit snackbar, and a second press while that is shown finishes the
 * activity.
 */
package who.whbase.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.tormebex.alloweddomains.matcher.holder.AllowedDomainsHolder
import com.tormebex.deeplinks.DeepLinkDispatcher
import com.tormebex.feedback.UsabillaFeedbackHandler
import com.tormebex.inbox.RichInboxNavigatorFactory as RichInboxProvider
import com.tormebex.deeplink.MessageUriMatcher
import com.tormebex.deeplink.OpenRichInboxUriMatcher
import com.tormebex.locale.createBaseContextWithForcedLocale
import com.tormebex.nsdk.webview.WebView
import com.tormebex.richinboxcounter.RichInboxCounterPublisherProvider
import com.tormebex.richinboxcounter.RichInboxCounterPublisher as RichInboxPublisher
import com.tormebex.snackbar.applyDefaultStyle
import com.tormebex.snackbar.disableSwipe
import com.tormebex.web.R as WebR
import com.tormebex.web.deeplink.DeeplinkInterceptor
import com.tormebex.web.view.BaseWebActivity
import kotlin.LazyThreadSafetyMode.NONE
import who.whbase.R
import who.whbase.analytics.appsflyer.holder.AppsFlyerHolder
import who.whbase.config.InitialUrlBuilder

/**
 * RichInboxWebActivity is a base activity that includes the provided deep link handling
 * and a RichInbox counter.
 *
 * [deepLinkDispatcher] is a [DeepLinkDispatcher] that provides the deep linking functionality to
 * concrete sub-classes.
 *
 * [richInboxCounter] is a [RichInboxPublisher] that sends the RichInbox notification counters.
 */
abstract class RichInboxWebActivity(messageBusEnabled: Boolean = true) : BaseWebActivity(messageBusEnabled) {

    /**
     * Created on first use, which onCreate triggers; this activity's publish method is passed to
     * the publisher.
     */
    private val richInboxCounterLazy: Lazy<RichInboxPublisher> =
            lazy(NONE) { RichInboxCounterPublisherProvider().getPublisher(::publish) }

    /**
     * Built on the first back press that reaches it, so R.id.container must be in the layout by
     * then.
     */
    private val finishingSnackbarLazy: Lazy<Snackbar> = lazy(NONE) {
        val snackbar = Snackbar.make(findViewById(R.id.container), R.string.message_exit_confirmation, Snackbar.LENGTH_SHORT)
        snackbar.applyDefaultStyle().disableSwipe()
    }

    private val richInboxCounter: RichInboxPublisher by richInboxCounterLazy

    /**
     * Uses the default synchronized lazy, unlike the NONE lazies beside it. Both rich inbox
     * matchers share one rich inbox instance, and the feedback handler runs scripts through
     * executeJavaScript.
     */
    private val deepLinkDispatcherLazy: Lazy<DeepLinkDispatcher> = lazy {
        val richInbox = RichInboxProvider().getRichInbox(this)
        DeepLinkDispatcher.create(
            DeeplinkInterceptor(AllowedDomainsHolder.urlMatchers, ::loadUrl),
            UsabillaFeedbackHandler(::executeJavaScript),
            OpenRichInboxUriMatcher(richInbox),
            MessageUriMatcher(richInbox)
        )
    }

    private val deepLinkDispatcher: DeepLinkDispatcher by deepLinkDispatcherLazy

    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(createBaseContextWithForcedLocale(newBase))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with stopPublishing in onDestroy, so publishing spans the activity's lifetime.
        richInboxCounter.startPublishing()
    }

    override fun onDestroy() {
        super.onDestroy()
        richInboxCounter.stopPublishing()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles links that arrive while the activity already exists; the launching intent is
        // left to onWebContentReady.
        handleDeepLinkIntent(intent)
    }

    /**
     * Computed once on first read and reused afterwards, unlike the builder's own getter.
     */
    override val initialUrl: String by lazy(NONE) { InitialUrlBuilder(baseUrl).initialUrl }

    override fun onWebContentReady() {
        super.onWebContentReady()
        handleDeepLinkIntent(intent)
    }

    /**
     * Dispatch any available deep link.
     *
     * @param intent the [Intent] to read the deep link from
     */
    private fun handleDeepLinkIntent(intent: Intent) {
        val data = intent.data
        // Without data nothing is dispatched, and the dispatcher is not built.
        if (data != null) {
            deepLinkDispatcher.dispatchDeepLink(data)

            // Consume the intent data so the deep link is not dispatched again
            intent.data = null
        }
    }

    private fun executeJavaScript(script: String) {
        // Looks up the web view on each call and passes a null callback, so the script result is
        // not read.
        findViewById<WebView>(WebR.id.webview).evaluateJavascript(script, null)
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager

        if (fragmentManager.isStateSaved && Build.VERSION.SDK_INT <= 25) {
            // Back is ignored in this state on API 25 and lower
            return
        }

        // When state is saved on API 26 and above, popping is skipped and control falls through to
        // the snackbar.
        if (!fragmentManager.isStateSaved && fragmentManager.popBackStackImmediate()) {
            // allow back to exit fragment
            return
        }

        // A press while the short snackbar is still visible finishes the activity; otherwise the
        // press shows it.
        with(finishingSnackbarLazy.value) {
            if (!isShown) {
                show()
            } else {
                finish()
            }
        }
    }

    /**
     * Final, so subclasses cannot change this; the holder must be assigned before the event
     * arrives.
     */
    final override fun onFirstTimeDepositEvent() {
        AppsFlyerHolder.appsFlyerCommonAnalytics.firstTimeDepositEvent()
    }
}
