/*
 * Unlike a real WebView, no script the app evaluates runs: only the bus's handshake, subscribe and
 * publish calls are read, and any other script changes nothing.
 */
package casinopage

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tormebex.nsdk.messagebus.config.MessageBusConfigHolder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.shadows.ShadowWebView

/**
 * Stand-in for the casino web site's side of the message bus. Under Robolectric no page loads and no
 * JavaScript runs, so this shadow of WebView plays the page: a loaded URL finishes loading and its
 * bus reports ready over the bridge; the app's subscribe and publish scripts are read back into the
 * topics it listens to and the messages it sent; a run hands it the page's events (a topic and a JSON
 * payload) and the page's replies to the app's commands. The bridge's names are the app's own
 * settings (WebBridge.init, read through MessageBusConfigHolder).
 */
@Implements(WebView::class)
class CasinoPage : ShadowWebView() {

    class Published(val topic: String, val data: String?, val headers: Map<String, String>)

    companion object {
        /** Whether a loaded page's bus comes up; false lets the app's time-out run. */
        @JvmStatic var busAvailable = true
        /** The URLs loaded, in order. */
        @JvmStatic val loadedUrls = mutableListOf<String>()
        /** The messages the app published to the page, in order. */
        @JvmStatic val published = mutableListOf<Published>()
        /** The topics the app subscribed to. */
        @JvmStatic val subscribed = linkedSetOf<String>()
        /** The page's replies: for a topic the app publishes, the events the page sends back. */
        @JvmStatic val replies = mutableMapOf<String, (String?) -> List<Pair<String, String>>>()
        private var current: CasinoPage? = null

        /** The page sends an event to the app, as its bus would for a subscribed topic. */
        @JvmStatic
        fun deliver(topic: String, payload: String) {
            current?.send(topic, payload)
        }

        @Resetter
        @JvmStatic
        fun resetPage() {
            busAvailable = true
            loadedUrls.clear(); published.clear(); subscribed.clear(); replies.clear()
            current = null
            ShadowWebView.reset()
        }
    }

    @RealObject
    private lateinit var webView: WebView

    private val config get() = MessageBusConfigHolder.config

    // ShadowWebView hands loadUrl(url) on to loadUrl(url, null).
    @Implementation
    override fun loadUrl(url: String, headers: Map<String, String>?) {
        super.loadUrl(url, headers)
        load(url)
    }

    /** A reload loads the current page again. */
    @Implementation
    override fun reload() {
        super.reload()
        url?.let { load(it) }
    }

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        when {
            script == "${config.handshakeFunctionName}();" -> announceReady()
            script.startsWith("${config.subscribeFunctionName}(") ->
                Regex("topic: \"(.*?)\"").find(script)?.let { subscribed += it.groupValues[1] }
            script.startsWith("${config.publishFunctionName}(") -> receive(
                JsonParser.parseString(script.removePrefix("${config.publishFunctionName}(").removeSuffix(");")).asJsonObject)
        }
    }

    private fun load(url: String) {
        // Only the web shell's view carries the bridge: it is the page, and a new page there starts
        // with no subscriptions.
        if (bridge() != null) {
            current = this
            subscribed.clear()
        }
        loadedUrls += url
        Handler(Looper.getMainLooper()).post {
            // A real WebView fetches the page first and reports failures through onReceivedError;
            // here every URL, reachable or not, starts and finishes on the next main-looper turn,
            // with a null favicon.
            webViewClient?.onPageStarted(webView, url, null)
            webViewClient?.onPageFinished(webView, url)
            announceReady()
        }
    }

    private fun announceReady() {
        if (busAvailable) bridge()?.nativeCallback(config.messageBusReadyAction, config.messageBusAvailablePayload)
    }

    private fun receive(message: JsonObject) {
        val topic = message["topic"].asString
        val data = message["data"]?.toString()
        val headers = message["headers"]?.asJsonObject?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
        published += Published(topic, data, headers)
        replies[topic]?.invoke(data)?.forEach { (replyTopic, payload) ->
            Handler(Looper.getMainLooper()).post { send(replyTopic, payload) }
        }
    }

    private fun send(topic: String, payload: String) {
        if (topic !in subscribed) return
        val envelope = JsonObject().apply {
            addProperty("topic", topic)
            addProperty("timestamp", System.currentTimeMillis())
            add("headers", JsonObject())
            add("data", JsonParser.parseString(payload))
        }
        bridge()?.nativeCallback(envelope.toString())
    }

    private fun bridge() = getJavascriptInterface(config.jsBridgeName) as? com.tormebex.nsdk.jsbridge.JsBridge
}
