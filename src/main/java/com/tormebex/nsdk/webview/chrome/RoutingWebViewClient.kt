package com.tormebex.nsdk.webview.chrome

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tormebex.nsdk.webview.DefaultWebResourceRequest
import com.tormebex.nsdk.webview.error.WebViewErrorCallbacks
import com.tormebex.nsdk.webview.handler.UrlHandlerDispatcher
import com.tormebex.nsdk.webview.handler.WebViewClientListener
import com.tormebex.nsdk.webview.logging.Logger as Logger2
import com.tormebex.nsdk.webview.logging.holder.LoggerHolder
import com.tormebex.nsdk.webview.urlhandler.UrlHandler
import com.tormebex.nsdk.webview.urlhandler.UrlHandlerExecutor
import com.tormebex.nsdk.webview.urlhandler.urlHandlerExecutor

private const val WEB_VIEW_CLIENT = "WEBVIEWCLIENT"

/**
 *  A ViewClient that is return routing control to the caller that can be used
 *  to handle urls
 */
class RoutingWebViewClient(
    private val logger: Logger2 = LoggerHolder.logger
) : WebViewClient() {

    private var requestInterceptor: ((WebView, WebResourceRequest) -> WebResourceResponse?)? = null
    private var actionExecutor: ((name: String?, webView: WebView, request: WebResourceRequest) -> Boolean)? = null
    private val urlLoadingAction: UrlHandlerDispatcher = UrlHandlerDispatcher

    /**
     * Sets make duplicate registration a no-op, and removal goes by equality. Iteration follows
     * insertion order because mutableSetOf is a LinkedHashSet.
     */
    private val webViewHandlers = mutableSetOf<WebViewClientListener>()
    /**
     * Error listeners live apart from page listeners, so registering one kind does not suppress
     * the defaults of the other kind's callbacks.
     */
    private val errorListeners = mutableSetOf<WebViewErrorCallbacks>()

    /**
     * The raw handlers are kept only so their executors can be rebuilt when the action executor
     * changes. Dispatch uses urlHandlerExecutors, not this set.
     */
    private val urlHandlers = mutableSetOf<UrlHandler>()
    /**
     * This is a var because setActionExecutor replaces the whole set instead of updating entries
     * in place. It should always contain one executor per entry in urlHandlers.
     */
    private var urlHandlerExecutors = mutableSetOf<UrlHandlerExecutor>()

    /**
     * Registering the same listener twice has no effect.
     */
    operator fun plusAssign(listener: WebViewClientListener) {
        webViewHandlers += listener
    }

    /**
     * Removing a listener that was never added is a no-op.
     */
    operator fun minusAssign(listener: WebViewClientListener) {
        webViewHandlers -= listener
    }

    /**
     * Registering the same error listener twice has no effect.
     */
    operator fun plusAssign(errorListener: WebViewErrorCallbacks) {
        errorListeners += errorListener
    }

    /**
     * Removing an error listener that was never added is a no-op.
     */
    operator fun minusAssign(errorListener: WebViewErrorCallbacks) {
        errorListeners -= errorListener
    }

    /**
     * Listeners, handlers and executors are dropped, but the request interceptor and action
     * executor are kept. A later addUrlHandlers therefore still builds executors with the previous
     * action executor.
     */
    fun clear() {
        webViewHandlers.clear()
        errorListeners.clear()
        urlHandlers.clear()
        urlHandlerExecutors.clear()


        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "WebViewClient cleared"
        )
    }

    fun setRequestInterceptor(requestInterceptor: ((webview: WebView, request: WebResourceRequest) -> WebResourceResponse?)) {
        this.requestInterceptor = requestInterceptor
    }

    fun addUrlHandlers(urlHandlers: List<UrlHandler>) {
        this.urlHandlers += urlHandlers
        // Each handler gets its own executor, built now with the current action executor. If
        // setActionExecutor has not run yet, the executor is built with a null action executor
        // until the next rebuild.
        this.urlHandlerExecutors.addAll(urlHandlers.map { urlHandler -> createUrlHandlerExecutor(urlHandler) })
    }

    fun addUrlHandlers(vararg urlHandlers: UrlHandler) {
        this.urlHandlers += urlHandlers
        this.urlHandlerExecutors.addAll(urlHandlers.asList().map { urlHandler -> createUrlHandlerExecutor(urlHandler) })
    }

    /**
     * Set the action executor before adding handlers when possible. Executors are built with
     * whatever action executor is current at that moment. This setter then rebuilds the executors
     * for every handler registered so far, so handlers added earlier pick up the new executor.
     * Handlers added later capture it directly.
     */
    fun setActionExecutor(actionExecutor: (name: String?, webView: WebView, request: WebResourceRequest) -> Boolean) {
        this.actionExecutor = actionExecutor
        // Executors capture the action executor, so they are rebuilt for every registered handler
        this.urlHandlerExecutors = urlHandlers.map { urlHandler -> createUrlHandlerExecutor(urlHandler) }.toMutableSet()
    }

    /**
     * Routing goes through the executors, so the outcome depends on which handlers were registered
     * and on the action executor they captured.
     */
    fun onUrlLoading(webview: WebView, request: WebResourceRequest): Boolean {

        return urlLoadingAction.invoke(
            urlHandlerExecutors = this@RoutingWebViewClient.urlHandlerExecutors,
            webview = webview,
            request = request
        )
    }


    /**
     * Give the host application a chance to take control when a URL is about
     * to be loaded in the current WebView. If a WebViewClient is not
     * provided, by default WebView will ask Activity Manager to choose the
     * proper handler for the url. If WebViewClient is provided, return true
     * means the host application handles the url, while return false means the
     * current WebView handles the url.
     *
     * @param view The WebView that is initiating the callback.
     * @param request Object containing the details of the request.
     * @return True if the host application wants to leave the current WebView
     * and handle the url itself, otherwise return false.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Routing happens first so the log line can record whether loading was overridden.
        val overridden = onUrlLoading(view, request)
        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Url loading: ${request.url}\nOverriden = $overridden"
        )
        return overridden
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The legacy string overload is wrapped in DefaultWebResourceRequest, so both overloads
        // follow the same handler pipeline.
        val overridden = onUrlLoading(view, DefaultWebResourceRequest(url))
        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Url loading (Deprecated): $url\nOverriden = $overridden"
        )

        return overridden
    }

    /**
     * Report an error to the host application. These errors are unrecoverable
     * (i.e. the main resource is unavailable). The errorCode parameter
     * corresponds to one of the ERROR_* constants.
     * @param view The WebView that is initiating the callback.
     * @param request The failing loading request.
     * @param error The received error from the resource load.
     * WebViewClient.ERROR_CONNECT
     * WebViewClient.ERROR_HOST_LOOKUP
     * WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME
     * WebViewClient.ERROR_AUTHENTICATION
     * WebViewClient.ERROR_PROXY_AUTHENTICATION
     * WebViewClient.ERROR_IO
     * WebViewClient.ERROR_TIMEOUT
     * WebViewClient.ERROR_REDIRECT_LOOP
     * WebViewClient.ERROR_UNSUPPORTED_SCHEME
     * WebViewClient.ERROR_FAILED_SSL_HANDSHAKE
     * WebViewClient.ERROR_BAD_URL
     * WebViewClient.ERROR_FILE
     * WebViewClient.ERROR_FILE_NOT_FOUND
     * WebViewClient.ERROR_TOO_MANY_REQUESTS
     * WebViewClient.ERROR_UNKNOWN
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // The default behaviour runs only when nobody listens. Registering any error listener
        // fully replaces it, and this pattern repeats in every callback below.
        if (errorListeners.isEmpty()) super.onReceivedError(view, request, error)
        errorListeners.forEach {
            // The description is a CharSequence and is flattened to a String for listeners.
            // Listeners get the numeric code rather than the WebResourceError object.
            it.onReceivedError(view, request, error.errorCode, error.description.toString())
        }

        logger.e(
            tag = WEB_VIEW_CLIENT,
            message = "Received error while loading ${request.url}\n${error.description}"
        )
    }

    /**
     * Report an error to the host application. These errors are unrecoverable
     * (i.e. the main resource is unavailable).
     *
     * @param view The WebView that is initiating the callback.
     * @param errorCode The error code corresponding to an ERROR_* value.
     * @param description A String describing the error.
     * @param failingUrl The url that failed to load.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        if (errorListeners.isEmpty()) super.onReceivedError(view, errorCode, description, failingUrl)
        // The failing URL is wrapped so listeners see the same request-based signature as in the
        // newer overload.
        errorListeners.forEach { it.onReceivedError(view, DefaultWebResourceRequest(failingUrl), errorCode, description) }

        logger.e(
            tag = WEB_VIEW_CLIENT,
            message = "Received error $errorCode while loading $failingUrl\n$description"
        )
    }

    /**
     * Notify the host application that an HTTP error has been received from the server while loading a resource.
     * HTTP errors have status codes >= 400.
     * This callback will be called for any resource (iframe, image, etc), not just for the main page.
     * Thus, it is recommended to perform minimum required work in this callback.
     *
     * @param view The WebView that is initiating the callback.
     * @param request The originating request.
     * @param errorResponse Information about the error occurred.
     * @see .onReceivedError
     */
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // This fires for every resource, including images and iframes, not only the main page.
        // Listeners therefore run once per failing sub-request.
        if (errorListeners.isEmpty()) super.onReceivedHttpError(view, request, errorResponse)
        errorListeners.forEach {
            it.onReceivedHttpError(view, request, errorResponse)
        }

        logger.e(
            tag = WEB_VIEW_CLIENT,
            message = "Received HTTP error while loading ${request.url}\n${errorResponse.reasonPhrase} "
        )
    }

    /**
     * Notifies the host application that an SSL error occurred while loading a resource.
     * The host application must call either [SslErrorHandler.cancel] or [SslErrorHandler.proceed]
     * Note that the decision may be retained for use in response to future SSL errors. The default behavior is to cancel the load.
     * This method will be called on the UI thread.
     *
     * @param view The WebView that is initiating the callback.
     * @param handler An SslErrorHandler object that will handle the user's response.
     * @param error The SSL error object.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The base implementation cancels the load, and it only runs when no error listener is
        // registered. Once any listener is registered, one of them has to call cancel or proceed
        // on the handler. Each listener receives the same handler.
        if (errorListeners.isEmpty()) super.onReceivedSslError(view, handler, error)
        errorListeners.forEach {
            it.onReceivedSslError(view, handler, error)
        }

        logger.e(
            tag = WEB_VIEW_CLIENT,
            message = "Received SSL error while loading ${error.url}\n$error"
        )
    }

    /**
     * Notify the host application that a resource is about to be loaded from
     * the network.
     *
     * @param view The WebView that is initiating the callback.
     * @param url The url of the resource that the WebView will load.
     */
    override fun onLoadResource(view: WebView, url: String) {
        if (webViewHandlers.isEmpty()) super.onLoadResource(view, url)
        webViewHandlers.forEach { it.onLoadResource(view, url) }

        // Verbose level is used because this fires for every loaded resource.
        logger.v(
            tag = WEB_VIEW_CLIENT,
            message = "Resource is loading: $url"
        )
    }

    /**
     * Notify the host application to handle an authentication request.
     * The default behavior is to cancel the request.
     *
     * @param view The WebView that is initiating the callback.
     * @param handler An [HttpAuthHandler] object that handles the request.
     * @param host The host to authenticate to.
     * @param realm The realm to authenticate to.
     */
    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String,
    ) {
        // With listeners registered, the base implementation does not cancel the request, so a
        // listener must answer the handler.
        if (webViewHandlers.isEmpty()) super.onReceivedHttpAuthRequest(view, handler, host, realm)
        webViewHandlers.forEach { it.onReceivedHttpAuthRequest(view, handler, host, realm) }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Received HTTP auth request from: $host"
        )
    }

    /**
     * Notify the host application of a resource request and allow the
     * application to return the data.  If the return value is null, the
     * WebView will continue to load the resource as usual.  Otherwise, the
     * return response and data will be used.  NOTE: This method is called
     * on a thread other than the UI thread so clients should exercise
     * caution when accessing private data or the view system.
     *
     * @param view The WebView that is requesting the resource.
     * @param request Object containing the details of the request.
     * @return A   object that provides the
     * MIME type, encoding and response data.  Returning null
     * (the default) will cause the WebView to load the resource as usual.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {

        // When the interceptor is missing or returns null, the request falls back to the base
        // implementation and loads normally. This runs off the UI thread, so the interceptor must
        // not touch views.
        this.requestInterceptor
            ?.invoke(view, request)
            ?.let { return it }
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Notify the host application that a form data resubmission is requested.
     * The default behavior is not to resend the form data (corresponding to a don't resend choice for the user).
     *
     * @param view The WebView that is initiating the callback.
     * @param dontResend A Message to send the client does not want to resend the form data.
     * @param resend A Message to send if the client want to resend the form data.
     */
    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
        // Without listeners, the base implementation keeps the default of not resending. With
        // listeners, one of them must send either the dontResend or the resend message.
        if (webViewHandlers.isEmpty()) super.onFormResubmission(view, dontResend, resend)
        webViewHandlers.forEach { it.onFormResubmission(view, dontResend, resend) }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Form resubmitted"
        )
    }

    /**
     * Notify the host application to update its visited links database.
     * This callback is called for sub-frame navigations within a page.
     * To check if the callback belongs to a sub-frame navigation, callback implementer can use [WebView.getUrl] to
     * obtain page Url and compare it with the passed in Url. If they are different, then this page is not the same
     * as sub-frame, otherwise they are equal.
     *
     * @param view The WebView that is initiating the callback.
     * @param url The url being visited.
     * @param isReload True if this url is being reloaded.
     */
    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        if (webViewHandlers.isEmpty()) super.doUpdateVisitedHistory(view, url, isReload)
        webViewHandlers.forEach { it.doUpdateVisitedHistory(view, url, isReload) }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Update visited history: $url"
        )
    }

    /**
     * favIcon may be null when the page has no cached icon, and it is passed through unchanged.
     */
    override fun onPageStarted(view: WebView, url: String, favIcon: Bitmap?) {
        if (webViewHandlers.isEmpty()) super.onPageStarted(view, url, favIcon)
        webViewHandlers.forEach { it.onPageStarted(view, url, favIcon) }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Page started: $url"
        )
    }

    /**
     * Notify the host application that a page has finished loading.
     * Be aware that not all pages will receive a notification.
     * This method is called only for main frame. When onPageFinished() is called, the rendering picture may not
     * be updated yet.
     *
     * @param view The WebView that is initiating the callback.
     * @param url The url of the page.
     */
    override fun onPageFinished(view: WebView, url: String) {
        if (webViewHandlers.isEmpty()) super.onPageFinished(view, url)
        webViewHandlers.forEach { it.onPageFinished(view, url) }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Page finished: $url"
        )
    }

    /**
     * Notify the host application that [WebView] content left over from previous page navigations will no longer be drawn.
     * This callback is helpful in determining when old content may no longer be drawn
     *
     * @param view  The [WebView] that initiating the callback
     * @param url   The url of the page
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onPageCommitVisible(view: WebView, url: String) {
        // This callback needs API 23 and above; older platforms never call it.
        if (webViewHandlers.isEmpty()) super.onPageCommitVisible(view, url)
        webViewHandlers.forEach { it.onPageCommitVisible(view, url) }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Page commit visible: $url"
        )
    }

    /**
     * Notify the host application that a request to automatically log in the
     * user has been processed.
     *
     * @param view The WebView requesting the login.
     *
     * @param realm The account realm used to look up accounts.
     * @param account An optional account. If not null, the account should be
     *                checked against accounts on the device. If it is a valid
     *                account, it should be used to log in the user.
     * @param args Authenticator specific arguments used to log in the user.
     */
    override fun onReceivedLoginRequest(view: WebView, realm: String, account: String?, args: String?) {
        if (webViewHandlers.isEmpty()) super.onReceivedLoginRequest(view, realm, account, args)
        webViewHandlers.forEach { it.onReceivedLoginRequest(view, realm, account, args) }

        // The account may be null, in which case the message prints "null".
        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Received login request from : $account"
        )
    }

    /**
     * Notify the host application of pending client SSL certificate request. The callback implementation may either:
     * <ul>
     *  <li>Call [ClientCertRequest.cancel] to cancel the request
     *  <li>Call [ClientCertRequest.ignore] to ignore the request
     *  <li>Call [ClientCertRequest.proceed] to continue with a certificate.
     * </ul>
     * The default behavior is to cancel the load.
     *
     * @param view The WebView that is initiating the callback.
     * @param request A ClientCertRequest object to handle the request.
     */
    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        // With listeners registered, the base implementation does not cancel the load, so a
        // listener must cancel, ignore or proceed on the request.
        if (webViewHandlers.isEmpty()) super.onReceivedClientCertRequest(view, request)
        webViewHandlers.forEach { it.onReceivedClientCertRequest(view, request) }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Received client cert request from ${request.host}"
        )
    }

    /**
     * Check whether the WebView should handle the key event or not. The default implementation is asked first,
     * then every registered listener until one returns true.
     *
     * @param view The WebView that is initiating the callback.
     * @param event The key event.
     * @return True if the WebView should not handle the key event.
     * False if WebView handles the key event.
     */
    override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
        // The base answer is asked first. Because || short-circuits, once it or any listener
        // returns true, the remaining listeners are not asked.
        var overridden = super.shouldOverrideKeyEvent(view, event)
        webViewHandlers.forEach {
            overridden = overridden || it.shouldOverrideKeyEvent(view, event)
        }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Should override key event: $event"
        )

        return overridden
    }

    /**
     * Notify the host application that a key event was not handled by the WebView.
     * Except system keys, WebView always consumes the key event.
     * This method is called asynchronously from the event queue.
     * This callback can be used to handle WebView-unhandled key events.
     *
     * @param view The WebView that is initiating the callback.
     * @param event The key event.
     */
    override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent) {
        if (webViewHandlers.isEmpty()) super.onUnhandledKeyEvent(view, event)
        webViewHandlers.forEach { it.onUnhandledKeyEvent(view, event) }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Key event unhandled: $event"
        )

    }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        if (webViewHandlers.isEmpty()) super.onScaleChanged(view, oldScale, newScale)
        webViewHandlers.forEach { it.onScaleChanged(view, oldScale, newScale) }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Scale changed from: $oldScale to $newScale"
        )
    }

    /**
     * Notify the host application that the WebView's rendering process has
     * exited. The default implementation is asked first, then every registered
     * listener until one returns true.
     *
     * @param view The WebView that is initiating the callback.
     * @param detail the reason why it exited.
     * @return {@code true} if the client will handle the crash. If
     * {@code false} is returned, the application will crash.
     */
    @TargetApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // This follows the same short-circuit rule as the key event check. If the final result is
        // false, the platform treats the crash as unhandled and the app goes down with the
        // renderer.
        var overridden = super.onRenderProcessGone(view, detail)
        webViewHandlers.forEach {
            overridden = overridden || it.onRenderProcessGone(view, detail)
        }

        logger.d(
            tag = WEB_VIEW_CLIENT,
            message = "Render process gone"
        )
        return overridden
    }

    /**
     * The action executor is read at call time, so the returned executor keeps whichever value was
     * set when it was built.
     */
    private fun createUrlHandlerExecutor(urlHandler: UrlHandler): UrlHandlerExecutor {
        return urlHandler.urlHandlerExecutor(
            resultListener = actionExecutor
        )
    }
}
