package com.tormebex.nsdk.webview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebViewClient
import com.ca.android.app.CaMDOWebView
import com.tormebex.nsdk.webview.chrome.HitTestChromeClient
import com.tormebex.nsdk.webview.chrome.RoutingWebViewClient
import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.error.WebViewErrorCallbacks
import com.tormebex.nsdk.webview.handler.WebViewClientListener
import com.tormebex.nsdk.webview.logging.holder.LoggerHolder
import com.tormebex.nsdk.webview.urlhandler.UrlHandler

/**
 * Custom view; the XML attributes forceGoneVisibilityToInvisible and handleBackButton default to
 * false and true when absent.
 */
open class WebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CaMDOWebView(context, attrs, defStyleAttr) {

    private val delegateClient = RoutingWebViewClient()
    private val chromeClient = HitTestChromeClient()

    private var forceInvisibleInsteadOfGone: Boolean = false
    open var canHandleBackButton: Boolean = true

    init {
    // Skipped in the layout editor preview, so no clients are attached and XML attributes are not
    // read there.
    if(!isInEditMode) {

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WebView)

            this.forceInvisibleInsteadOfGone = typedArray.getBoolean(R.styleable.WebView_forceGoneVisibilityToInvisible, false)
            canHandleBackButton = typedArray.getBoolean(R.styleable.WebView_handleBackButton, true)
            // The TypedArray must be recycled once both attributes have been read.
            typedArray.recycle()
        }

        // Goes through the final override, so a subclass cannot swap out the routing client during
        // construction.
        setWebViewClient(delegateClient)
        setWebChromeClient(chromeClient)
    }
    }

    /**
     * Setting this will modify the existing WebView configuration.
     */
    open fun setConfig(config: WebViewConfig) {
        config.userAgent?.let {
            // Appends to the current user agent instead of replacing it, so calling this twice
            // adds the suffix twice.
            settings.userAgentString += " $it"
        }
        // Adds to the existing handlers; earlier handlers are kept.
        delegateClient.addUrlHandlers(config.urlHandlers)
        LoggerHolder.logger.d("WEBVIEW", "WebViewConfig set to $config")
    }

    /**
     * Clears the WebView of any cached resources, including User Agent, and cookies.
     * @param callback: Callback to determine success of the operation.
     */
    open fun clearAll(callback: ((Boolean) -> Unit)?) {
        clearCache(true)
        // Null puts the WebView back on its default user agent, which also drops any suffix added
        // by setConfig.
        settings.userAgentString = null
        // Cookie removal is asynchronous; the callback gets true or false later, and with a null
        // callback the result is not reported.
        CookieManager.getInstance().removeAllCookies(callback?.let { ValueCallbackAdapter(it) })
        // Also drops the handlers, listeners and error callbacks registered on the routing client.
        delegateClient.clear()
        LoggerHolder.logger.d("WEBVIEW", "WebView cleared")
    }

    /**
     * Adds a [WebViewClientListener] to the list of listeners for this [WebView]
     * @param[handler] The WebViewClientListener to add to the list.
     */
    open fun addWebPageHandler(handler: WebViewClientListener) = addWebPageHandlerInternal(handler)

    /**
     * Adds a [WebViewClientListener] to the list of listeners for this [WebView]
     * @param[handler] The WebViewClientListener to add to the list.
     */
    open operator fun plusAssign(handler: WebViewClientListener) = addWebPageHandlerInternal(handler)

    private fun addWebPageHandlerInternal(handler: WebViewClientListener) {
        delegateClient += handler
        LoggerHolder.logger.d("WEBVIEW", "WebPageHandler added")
    }

    /**
     * Removes a [WebViewClientListener] from the list of listeners for this [WebView]
     * @param[handler] The WebViewClientListener to remove from the list.
     */
    open fun removeWebPageHandler(handler: WebViewClientListener) = removeWebPageHandlerInternal(handler)

    /**
     * Removes a [WebViewClientListener] from the list of listeners for this [WebView]
     * @param[handler] The WebViewClientListener to remove from the list.
     */
    open operator fun minusAssign(handler: WebViewClientListener) = removeWebPageHandlerInternal(handler)

    private fun removeWebPageHandlerInternal(handler: WebViewClientListener) {
        delegateClient -= handler
        LoggerHolder.logger.d("WEBVIEW", "WebPageHandler removed")
    }

    /**
     * Adds a [WebViewErrorCallbacks] to the list of WebViewErrorCallbacks for this [WebView]
     * @param[errorCallbacks] The WebViewErrorCallbacks to add to the list.
     */
    open fun addErrorHandler(errorCallbacks: WebViewErrorCallbacks) = addErrorHandlerInternal(errorCallbacks)

    /**
     * Adds a [WebViewErrorCallbacks] to the list of WebViewErrorCallbacks for this [WebView]
     * @param[errorCallbacks] The WebViewErrorCallbacks to add to the list.
     */
    open operator fun plusAssign(errorCallbacks: WebViewErrorCallbacks) = addErrorHandlerInternal(errorCallbacks)

    private fun addErrorHandlerInternal(errorCallbacks: WebViewErrorCallbacks) {
        delegateClient += errorCallbacks
        LoggerHolder.logger.d("WEBVIEW", "ErrorHandler added")
    }

    /**
     * Removes a [WebViewErrorCallbacks] from the list of WebViewErrorCallbacks for this [WebView]
     * @param[errorCallbacks] The WebViewErrorCallbacks to remove from the list.
     */
    open fun removeErrorHandler(errorCallbacks: WebViewErrorCallbacks) = removeErrorHandlerInternal(errorCallbacks)

    /**
     * Removes a [WebViewErrorCallbacks] from the list of WebViewErrorCallbacks for this [WebView]
     * @param[errorCallbacks] The WebViewErrorCallbacks to remove from the list.
     */
    open operator fun minusAssign(errorCallbacks: WebViewErrorCallbacks) = removeErrorHandlerInternal(errorCallbacks)

    private fun removeErrorHandlerInternal(errorCallbacks: WebViewErrorCallbacks) {
        delegateClient -= errorCallbacks
        LoggerHolder.logger.d("WEBVIEW", "WebErrorHandler removed")
    }

    /**
     * Adds a list of [UrlHandler] to the list of url handlers for this [WebView].
     * @param[urlHandlers] The UrlHandlers to use in construction of the list.
     */
    open fun addUrlHandlers(vararg urlHandlers: UrlHandler) {
        delegateClient.addUrlHandlers(*urlHandlers)
        LoggerHolder.logger.d("WEBVIEW", "UrlLoadingHandlers added")
    }

    /**
     * The interceptor may return null to let WebView load the request normally.
     */
    open fun setRequestInterceptor(requestInterceptor: ((android.webkit.WebView, WebResourceRequest) -> WebResourceResponse?)) {
        delegateClient.setRequestInterceptor(requestInterceptor)
    }

    /**
     * The Boolean return tells the routing client whether the action was handled.
     */
    open fun setActionExecutor(actionExecutor: ((String?, android.webkit.WebView, WebResourceRequest) -> Boolean)) {
        delegateClient.setActionExecutor(actionExecutor)
    }

    /**
     * Only affects later setVisibility calls; a view that is already GONE stays GONE.
     */
    open fun setForceInvisibleInsteadOfGone(forceInvisibleInsteadOfGone: Boolean) {
        this.forceInvisibleInsteadOfGone = forceInvisibleInsteadOfGone
    }

    /**
     * Overriding onKeyDown to capture the back button.
     * @param[keyCode] The key code pressed.
     * @param[event] The KeyEvent triggered.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back goes to page history only when there is history and back handling is enabled;
        // otherwise the normal key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack() && canHandleBackButton) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setVisibility(visibility: Int) {
        // Swaps GONE for INVISIBLE when the flag is set, so the view keeps its layout space
        // instead of collapsing.
        super.setVisibility(if (forceInvisibleInsteadOfGone && visibility == View.GONE) View.INVISIBLE else visibility)
    }

    /**
     * Final so every client set on this view goes through here; replacing the client would detach
     * the routing client and its handlers.
     */
    final override fun setWebViewClient(client: WebViewClient?) {
        super.setWebViewClient(client)
    }
}
