/*
 * Tests the WebView side of the message bus. Publishing, subscribing and the handshake become
 * JavaScript evaluated in the registered WebView, using the function names from
 * MessageBusConfigHolder.config. Page messages come back through JsBridge.nativeCallback to the
 * bus's EventListener. The assertions read the last evaluated script recorded by Robolectric's
 * WebView shadow.
 */
package com.tormebex.nsdk.messagebus

import android.webkit.WebView
import com.tormebex.nsdk.jsbridge.JsBridge
import com.tormebex.nsdk.messagebus.config.MessageBusConfigHolder
import com.tormebex.nsdk.messagebus.message.Message
import com.tormebex.nsdk.messagebus2.MessageBusConfig
import com.tormebex.nsdk.messagebusstatus.model.Status
import com.tormebex.nsdk.readiness.onMessageBusReady
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewMessageBusTest {

    init {
        // Set in init, before the fields below build the bus, so the generated scripts use these
        // names: post, listen and shake appear in the expected JavaScript.
        MessageBusConfigHolder.config = MessageBusConfig("bridge", "shake", "post", "listen", "bus.ready", "available")
    }

    private val webView = WebView(RuntimeEnvironment.getApplication())
    private val bus = WebViewMessageBus().also { it.register(webView) }

    @Test
    fun publishEvaluatesThePublishScriptWithTheSerializedMessage() {
        // The data string is embedded as JSON, not quoted, which gives "data":{"a":1} in the
        // script.
        bus.publish(Message("wh.topic", """{"a":1}""", mapOf("h" to "v")))

        assertEquals("""post({"topic":"wh.topic","data":{"a":1},"headers":{"h":"v"}});""",
            shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun subscribeAndHandshakeCallTheConfiguredFunctions() {
        bus.subscribe("wh.event")
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.startsWith("listen({\n    topic: \"wh.event\""))

        bus.handshake()
        assertEquals("shake();", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun pageEventsReachTheListenerUntilUnregistered() {
        val received = mutableListOf<String>()
        bus.onEvent = object : EventListener {
            override fun onEvent(topic: String, data: String, headers: Map<String, String>) {
                received += "$topic $data"
            }
        }

        JsBridge.nativeCallback("""{"topic":"wh.event","timestamp":1,"headers":{},"data":{"b":2}}""")
        // A payload that is not JSON adds nothing to received.
        JsBridge.nativeCallback("not json")
        bus.unregister()
        // After unregister, callbacks no longer reach the listener, so only the first event is
        // recorded.
        JsBridge.nativeCallback("""{"topic":"wh.late","timestamp":2,"headers":{}}""")

        assertEquals(listOf("""wh.event {"b":2}"""), received)
    }

    @Test
    fun readyStatusFollowsTheConfiguredPayload() {
        val statuses = mutableListOf<Status>()
        // A matching topic with "available" gives READY and another payload gives NOT_READY. A
        // different topic calls nothing, so two statuses are expected.
        onMessageBusReady("bus.ready", "available") { statuses += it }
        onMessageBusReady("bus.ready", "down") { statuses += it }
        onMessageBusReady("other", "available") { statuses += it }

        assertEquals(listOf(Status.READY, Status.NOT_READY), statuses)
    }
}
