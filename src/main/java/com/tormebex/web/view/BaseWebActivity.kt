/*
 * Hosts a web screen: one interactor, message-bus or legacy depending on the constructor flag, is
 * bound to the webview. In onCreate the webview gets URL handlers, remote config, an error
 * callback and an action executor, then initialUrl is loaded and interaction starts. Interactor
 * events come back through a shared observable. Ready fades the webview in and removes any error
 * fragment, while TimedOut shows that fragment with code 504. Network errors go through
 * NetworkErrorController, whose single tagged fragment reloads through the interactor, and
 * lifecycle callbacks are forwarded to the webview.
 */
package com.tormebex.web.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.ca.android.app.CaMDOProgressBar
import com.google.android.material.snackbar.Snackbar
import com.tormebex.networkerror.screen.view.NetworkErrorFragment
import com.tormebex.nsdk.webview.WebView
import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.config.parser.WebViewConfigParser
import com.tormebex.nsdk.webview.config.parser.toWebViewConfig
import com.tormebex.nsdk.webview.error.WebViewErrorCallbacks
import com.tormebex.preferences.AppPreferences as Preferences
import com.tormebex.preferences.PreferencesProvider
import com.tormebex.browser.Redirector
import com.tormebex.snackbar.applyDefaultStyle
import com.tormebex.web.R
import com.tormebex.web.interactor.InteractorObservableProvider
import com.tormebex.web.interactor.LegacyWebInteractor
import com.tormebex.web.interactor.WebInteractor
import com.tormebex.web.interactor.WebViewInteractor
import com.tormebex.web.interactor.observable.InteractorEvent
import com.tormebex.web.urlhandlers.ConfigSource as UrlHandlerConfigurationProvider
import com.tormebex.web.view.headers.HeadersProviderHolder
import com.tormebex.web.view.urlhandlers.*

abstract class BaseWebActivity(private val messageBusEnabled: Boolean) : AppCompatActivity() {

    // Inner class so it can reach the activity's fragment manager and reloadAction.
    inner class NetworkErrorController {

        val errorHandler: WebViewErrorCallbacks = object : WebViewErrorCallbacks {
            override fun onReceivedError(
                view: android.webkit.WebView,
                request: WebResourceRequest,
                errorCode: Int,
                description: String
            ) {
                // Unsupported-scheme, unknown and connect errors are ignored here. Any other code,
                // for example ERROR_HOST_LOOKUP, shows or updates the error screen.
                when (errorCode) {
                    WebViewClient.ERROR_UNSUPPORTED_SCHEME,
                    WebViewClient.ERROR_UNKNOWN,
                    WebViewClient.ERROR_CONNECT -> Unit

                    else -> showNetworkErrorFragment(errorCode)
                }
                // Logged for every code, including the ignored ones.
                Log.e(TAG, "Received network error code $errorCode for url ${request.url}")
            }
        }

        /**
         * Only the topmost fragment is checked. If it is already the error fragment, it is given
         * the new code instead of a second one being stacked. Otherwise a fragment tagged
         * "NETWORK_ERROR" is added to the container.
         */
        fun showNetworkErrorFragment(errorCode: Int) {
            val existingFragment = supportFragmentManager.fragments.lastOrNull()
            if (existingFragment is NetworkErrorFragment) {
                existingFragment.onErrorAgainReceived(errorCode, reloadAction)
                return
            }

            supportFragmentManager.beginTransaction()
                .add(R.id.container, NetworkErrorFragment.create(errorCode, reloadAction), "NETWORK_ERROR")
                .commit()
        }

        /**
         * Looks the fragment up by tag and does nothing when none is attached.
         */
        fun hideNetworkErrorFragment() =
            supportFragmentManager
                .findFragmentByTag("NETWORK_ERROR")
                ?.let { supportFragmentManager.beginTransaction().remove(it).commit() }

    }

    // Built on first access, not thread-safe, and it calls findViewById, so it must not be touched
    // before setContentView. Only the message-bus variant receives the deposit and
    // request-interception callbacks.
    private val interactorLazy = lazy<WebInteractor>(LazyThreadSafetyMode.NONE) {
        if (messageBusEnabled) {
            WebViewInteractor(initialUrl, buildHeaders(), findViewById(R.id.webview), ::onFirstTimeDepositEvent, ::registerInterceptUrl)
        } else {
            LegacyWebInteractor(initialUrl, buildHeaders(), findViewById<View>(R.id.webview) as android.webkit.WebView)
        }
    }

    private val interactor by interactorLazy

    // Event types other than Ready and TimedOut are ignored.
    private val interactorObserver: (InteractorEvent) -> Unit = { event ->
        when (event) {
            is InteractorEvent.Ready -> onWebContentReady()
            is InteractorEvent.TimedOut -> onTimeout()
            else -> Unit
        }
    }

    private val urlHandlerConfigurationProvider by lazy(LazyThreadSafetyMode.NONE) { UrlHandlerConfigurationProvider() }

    // Parsed on first access, which happens in onCreate, from the URL-handler configuration read
    // with baseContext.
    private val remoteConfig: WebViewConfig by lazy(LazyThreadSafetyMode.NONE) {
        WebViewConfigParser.parse(urlHandlerConfigurationProvider.getConfiguration(baseContext)).toWebViewConfig()
    }

    private val preferences: Preferences by lazy(LazyThreadSafetyMode.NONE) { PreferencesProvider.preferences }

    private val networkErrorController = NetworkErrorController()

    private val redirectorLazy = lazy(LazyThreadSafetyMode.NONE) { Redirector.getInstance(this) }

    val redirector: Redirector get() = redirectorLazy.value

    abstract val baseUrl: String

    abstract val initialUrl: String

    // Handed to the error fragment; the interactor is resolved only when the reload actually runs.
    private val reloadAction: () -> Unit =
        { interactor.reload() }

    // Read from the shared holder on every call, so each load sends the headers current at that
    // moment.
    protected fun buildHeaders(): Map<String, String> = HeadersProviderHolder.headersProvider.headers

    fun hideProgress() {
        CaMDOProgressBar.setVisibility(findViewById<ProgressBar>(R.id.progress), View.GONE)
    }

    // Open so subclasses can extend it, but overrides should call super to keep the fade-in and
    // the error-fragment removal.
    protected open fun onWebContentReady() {
        hideProgress()

        with(findViewById<WebView>(R.id.webview)) {
            val mediumAnimTime = resources.getInteger(android.R.integer.config_mediumAnimTime)
            // Starts at alpha 0 and animates to 1 over the platform medium animation time; the
            // null listener clears any listener left from earlier animations.
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(mediumAnimTime.toLong()).setListener(null)
        }
        setWindowFlags()

        this@BaseWebActivity.window.setBackgroundDrawableResource(R.color.whui_color_primary_300)
        networkErrorController.hideNetworkErrorFragment()
    }

    // The timeout is reported to the error fragment as code 504.
    private fun onTimeout() {
        hideProgress()
        networkErrorController.showNetworkErrorFragment(ERROR_TIMEOUT)
        setWindowFlags()
    }

    // Clears fullscreen and forces non-fullscreen; it runs on both ready and timeout, so the
    // window leaves fullscreen either way.
    private fun setWindowFlags() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    }

    // Like the subscriber methods below, it creates the interactor if it does not exist yet.
    fun publish(topic: String, payload: String) = interactor.publish(topic, payload)

    fun addSubscriber(subscriber: Pair<String, Array<(String, Map<String, String>) -> Unit>>) = interactor.addSubscriber(subscriber)
    fun removeSubscriber(subscriber: Pair<String, Array<(String, Map<String, String>) -> Unit>>) = interactor.removeSubscriber(subscriber)

    fun registerSubscribers(subscribers: Map<String, Array<(String, Map<String, String>) -> Unit>>) = interactor.registerSubscribers(subscribers)

    fun loadUrl(url: String) {
        interactor.loadUrl(url, buildHeaders())
    }

    // The setup order matters: the layout is set before anything looks up the webview.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // firstTime is true only when there is no saved state, and the hook runs before the
        // webview is configured.
        onInitialization(firstTime = savedInstanceState == null)

        val webView = findViewById<WebView>(R.id.webview)
        configureWebView(webView)

        // Header and reconnect handlers are scoped to the single baseUrl.
        val baseUrls = setOf(baseUrl)
        webView.addUrlHandlers(
            getHeaderUrlHandler(buildHeaders(), baseUrls),
            getReconnectActionHandler(baseUrls)
        )

        // The HTTP warning handler is added only when the preference enables it.
        if (preferences.isHttpWarningEnabled) {
            webView.addUrlHandlers(getHttpWarningActionHandler())
        }

        webView.setConfig(remoteConfig)
        webView.addErrorHandler(networkErrorController.errorHandler)

        // Only the external browser action is reported as handled
        webView.setActionExecutor { actionId, _, request ->
            when (actionId) {
                "reconnect" -> interactor.reconnect()
                "openInExternalBrowser" -> {
                    // The redirector reports its outcome through onUrlRedirectionComplete.
                    redirector.openInExternalBrowser(request.url.toString(), ::onUrlRedirectionComplete)
                    return@setActionExecutor true
                }
                "HTTP_CONNECTION" -> Log.w(javaClass.simpleName, "HTTP WARNING. Requested url: ${request.url}")
            }
            // "reconnect", "HTTP_CONNECTION" and unknown ids still run their branch but return
            // false.
            false
        }

        // The observer is in place before the interactor registers and starts, so its Ready or
        // TimedOut events reach this activity.
        InteractorObservableProvider.interactorObservable.registerObserver(interactorObserver)
        interactor.register()

        webView.loadUrl(initialUrl, buildHeaders())
        // A transparent webview lets the window background show until the content is ready.
        webView.setBackgroundColor(0)

        interactor.startInteracting()
    }

    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.webview).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<WebView>(R.id.webview).onResume()
    }

    // Teardown releases the interactor, then the observer registered in onCreate, then the webview
    // itself.
    override fun onDestroy() {
        super.onDestroy()
        interactor.unregister()
        InteractorObservableProvider.interactorObservable.unregisterObserver(interactorObserver)
        findViewById<WebView>(R.id.webview).destroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Webview history is kept in the same bundle and restored in onRestoreInstanceState.
        findViewById<WebView>(R.id.webview).saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        findViewById<WebView>(R.id.webview).restoreState(savedInstanceState)
    }

    protected open fun onInitialization(firstTime: Boolean) {}

    protected open fun onFirstTimeDepositEvent() = Unit

    // Result 1 is only logged, result 2 offers a snackbar linking to app settings, and any other
    // value is ignored.
    protected fun onUrlRedirectionComplete(result: Int) {
        when (result) {
            1 -> Log.w(TAG, "Invalid URL was attempted to be passed to the browser")

            2 ->  {
                Log.w(TAG, "External browser not found on the device")
                val snackbarMessage = Snackbar.make(findViewById(R.id.container), R.string.message_error_no_browser, Snackbar.LENGTH_LONG)
                snackbarMessage.applyDefaultStyle()
                    .setAction(R.string.message_action_settings) { showSystemSettings() }
                    .show()
            }
        }
    }

    private fun showSystemSettings() {
        val intent = Intent("android.settings.APPLICATION_SETTINGS")
        // The settings screen is started only if some activity can handle the intent; otherwise a
        // snackbar explains the failure.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Log.w(TAG, "Cannot open app settings")
            val snackbarMessage = Snackbar.make(findViewById(R.id.container), R.string.message_error_no_app_settings, Snackbar.LENGTH_LONG)
            snackbarMessage.applyDefaultStyle().show()
        }
    }

    // Passed only to WebViewInteractor. Every intercepted request's URL goes to the callback, and
    // the interceptor returns null for each one.
    private fun registerInterceptUrl(callback: (String) -> Unit) {
        findViewById<WebView>(R.id.webview).setRequestInterceptor { _, request ->
            callback(request.url.toString())
            null
        }
    }

    private companion object {
        private const val TAG = "WEB"
        /**
         * Error code shown when the interactor times out.
         */
        private const val ERROR_TIMEOUT = 504
    }

}
