/*
 * A web-backed casino screen that ties login, first-time-login actions, navigation, analytics
 * identity and background dispatchers to its web content. onCreate installs a navigation-finished
 * callback that either dispatches the initial login action at once or stores its Bundle in
 * savedBundle. onWebContentReady later hands that stored Bundle to the dispatcher and sets
 * webContentReady, so whichever of the two events comes second triggers the dispatch. On a first
 * initialization without auto-login, the cookies for baseUrl are cleared and then written back
 * without the auto-login cookie. The dispatchers started by the navigation callback are stopped in
 * onDestroy.
 */
package who.whcasino.content.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.widget.ProgressBar
import com.ca.android.app.CaMDOProgressBar
import com.tormebex.account.di.AccountAnalyticsProvider
import com.tormebex.account.loginerror.LoginCompleteListener
import com.tormebex.appshortcuts.injection.AppShortcutsInjector
import com.tormebex.firsttimelogin.FirstTimeLoginDispatcher
import com.tormebex.firsttimelogin.view.FirstTimeLoginListener as FirstTimeLoginView
import com.tormebex.game.recent.RecentGamesSupplier
import com.tormebex.game.observable.provider.RecentGamesProvider
import com.tormebex.geolocation.domain.ActivityGeolocationChecker
import com.tormebex.login.AutoLoginChecker
import com.tormebex.login.setLoginSubject
import com.tormebex.login.preferences.PreferenceRegistry
import com.tormebex.navigator.Navigator as Navigable
import com.tormebex.navigator.provider.SecondaryNavigatorAccessor
import com.tormebex.registration.StartRegistrationFlow
import com.tormebex.url.UrlProviderHolder
import com.tormebex.useraccount.lifecycle.UserAccountNumberChangeLifecycleObserver
import who.whbase.configureCommonThirdPartyDependencies
import who.whbase.analytics.adobe.holder.AdobeAnalyticsHolder
import who.whbase.analytics.appsflyer.holder.AppsFlyerHolder
import who.whbase.view.RichInboxWebActivity
import who.whcasino.appshortcut.AppShortcutDispatcher
import who.whcasino.content.domain.getCookiesWithout
import who.whcasino.content.domain.subscriber.SubscribersProviderFactory
import who.whcasino.dispatch.DispatchController

class CasinoActivity : RichInboxWebActivity(), LoginCompleteListener, FirstTimeLoginView {

    /**
     * A single bridge is registered globally in init and passed twice to the subscribers provider,
     * so both of those roles share one object.
     */
    private val loginSubject: WeakLoginBridge = WeakLoginBridge(this)

    override val baseUrl: String
        get() = UrlProviderHolder.urlProvider.baseUrl

    private val navigable: Navigable by lazy(LazyThreadSafetyMode.NONE) {
        SecondaryNavigatorAccessor.get().build(this)
    }

    /**
     * Maps event names to handler arrays and is built on first access. onCreate passes it to
     * registerSubscribers, and onLoginRequested looks up the login-flow key in it.
     */
    private val subscribers: Map<String, Array<(String, Map<String, String>) -> Unit>> by lazy(LazyThreadSafetyMode.NONE) {
        with(SubscribersProviderFactory) {
            getSubscribersProvider(
                this@CasinoActivity,
                loginSubject,
                loginSubject,
                this@CasinoActivity::loadCustomTabsUrl,
                baseUrl,
                this@CasinoActivity::showProgress,
                this@CasinoActivity::hideProgress
            )
        }.subscribers
    }

    private val geolocation: ActivityGeolocationChecker by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGeolocationChecker(this)
    }

    private val appShortcutDispatcher: AppShortcutDispatcher by lazy(LazyThreadSafetyMode.NONE) {
        with(AppShortcutDispatcher) {
            AppShortcutDispatcher(
                this@CasinoActivity,
                baseUrl,
                RecentGamesSupplier(this@CasinoActivity),
                RecentGamesProvider.recentGamesObservable(),
                AppShortcutsInjector.appShortcutManager(this@CasinoActivity)
            )
        }
    }

    private val rateMyAppDispatcher: DispatchController
            by lazy(LazyThreadSafetyMode.NONE) { DispatchController(this) }

    private val firstTimeLoginDispatcher: FirstTimeLoginDispatcher by lazy(LazyThreadSafetyMode.NONE) {
        FirstTimeLoginDispatcher.getInstance(this)
    }

    /**
     * Holds the navigation result only while it arrives before the web content is ready.
     */
    private var savedBundle: Bundle? = null
    private var webContentReady: Boolean = false

    /**
     * This runs during construction, before onCreate, so the login subject and the account-number
     * observer are in place before any lifecycle callback fires.
     */
    init {
        setLoginSubject(loginSubject)
        // register the callback for the account number change
        lifecycle.addObserver(UserAccountNumberChangeLifecycleObserver { accountNumber ->
            configureCommonThirdPartyDependencies(accountNumber)
            AppsFlyerHolder.appsFlyerAnalytics.setCustomerId(accountNumber)
            AdobeAnalyticsHolder.adobeAnalytics.setCustomerId(accountNumber)
        })
    }

    override fun onInitialization(firstTime: Boolean) {

        // Only the first initialization acts here. Auto-logged users keep their cookies and
        // produce a tracking event instead. If getCookie returns null, nothing is cleared.
        if (firstTime && !AutoLoginChecker.isUserAutoLogged()) {

            val cookieManager: CookieManager = CookieManager.getInstance()

            // clear all cookies, then put back every one but the auto-login cookie
            cookieManager.getCookie(baseUrl)?.let { cookies ->

                cookieManager.removeAllCookies(CookieClearCallback(cookies, cookieManager, this))
            }
        } else if (firstTime && AutoLoginChecker.isUserAutoLogged()) {
            AccountAnalyticsProvider.accountAnalytics().trackAutoLoginSuccess()
        }
    }

    override fun onWebContentReady() {
        super.onWebContentReady()
        // Moves the read of savedBundle and the flag update onto the UI thread, where the
        // navigation callback also touches them.
        runOnUiThread {
            savedBundle?.apply {
                firstTimeLoginDispatcher.dispatchInitialLoginAction(this)
            }
            webContentReady = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Besides routing the result, this callback starts the foreground geolocation check and
        // both dispatchers.
        navigable.onNavigationFinished = { uri ->

            if (webContentReady) {
                firstTimeLoginDispatcher.dispatchInitialLoginAction(uri)
            } else {
                savedBundle = uri
            }

            ActivityGeolocationChecker.registerForegroundCheck(this)
            appShortcutDispatcher.startDispatching()
            rateMyAppDispatcher.startDispatching()
        }
        // When the activity is recreated with saved state, navigation is not started again here.
        if (savedInstanceState == null) {
            navigable.startNavigation()
        }

        registerSubscribers(subscribers)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A negative geolocation result closes the casino screen, during the start's navigation
        // (which has it as its root) or after it.
        geolocation.onResult(requestCode, resultCode) {
            if (!it) finish()
        }
    }

    override fun onLoginComplete() {
        // Pops the top back-stack entry once login finishes.
        supportFragmentManager.popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // Posting defers proceed until the current main-thread work, including the rest of resume,
        // has finished.
        Handler(Looper.getMainLooper())
            .post(InvokeRunnable(navigable::proceed))
    }

    private class CookieClearCallback(
        private val cookie: String,
        private val manager: CookieManager,
        private val activity: CasinoActivity
    ) : ValueCallback<Boolean> {

        override fun onReceiveValue(isSuccess: Boolean) {
            // A failed removal restores nothing. If the filtered string is "a=1; b=2", the split
            // gives "a=1" and "b=2", and each is set separately. Empty pieces, such as those from
            // an empty string, are dropped.
            if (isSuccess) {
                // setCookie takes one cookie at a time
                getCookiesWithout(AUTOLOGIN_COOKIE_NAME, cookie).split("; ").filter { it.isNotEmpty() }
                    .forEach { manager.setCookie(activity.baseUrl, it) }
            }
        }
    }

    companion object {
        private const val AUTOLOGIN_COOKIE_NAME = "cust_ssl_login"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Accessing the lazy dispatchers here creates them if navigation never finished, only to
        // stop them.
        PreferenceRegistry.unsubsribe()
        appShortcutDispatcher.stopDispatching()
        rateMyAppDispatcher.stopDispatching()
    }

    override fun onLoginRequested() {
        // Calls every handler under the login-flow key with an empty payload and no parameters. If
        // the key is absent, nothing happens.
        subscribers["wh.common.command.ui.login.flow.start"]?.forEach {
            it.invoke("", mapOf())
        }
    }

    override fun onRegistrationRequested() {
        registrationStartPublisher.invoke()
    }

    /**
     * Created on the first registration request and wraps publish as its way of sending the start
     * event.
     */
    private val registrationStartPublisher: StartRegistrationFlow by lazy(LazyThreadSafetyMode.NONE) {
        StartRegistrationFlow(this::publish)
    }

    private fun loadCustomTabsUrl(url: String) {
        redirector.openInCustomTabs(url, ::onUrlRedirectionComplete)
    }

    private fun showProgress() {
        // The progress view comes from the web module's layout IDs, not this module's.
        val progressBar: ProgressBar = findViewById(com.tormebex.web.R.id.progress)
        CaMDOProgressBar.setVisibility(progressBar, View.VISIBLE)
    }

}
