/*
 * Checks the WebView client installed by GameActivity. A navigation within the game, such as
 * g1/level2, returns false and leaves the activity open. A navigation under the base URL given to
 * getIntent returns true and finishes the activity.
 */
package com.tormebex.game

import com.tormebex.nsdk.webview.DefaultWebResourceRequest
import com.tormebex.nsdk.webview.WebView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    @Test
    fun theGameClosesWhenItNavigatesToTheBaseUrlAndOnlyThen() {
        val intent = GameActivity.getIntent(RuntimeEnvironment.getApplication(), "https://casino.example", "https://games.example/play/g1")
        val activity = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
        // The shadow of the screen's WebView exposes the client that GameActivity set, so its
        // decisions can be called directly.
        val webView = activity.findViewById<WebView>(R.id.game_webview)!!
        val client = shadowOf(webView).webViewClient

        assertFalse(client.shouldOverrideUrlLoading(webView, DefaultWebResourceRequest("https://games.example/play/g1/level2")))
        assertFalse(activity.isFinishing)

        assertTrue(client.shouldOverrideUrlLoading(webView, DefaultWebResourceRequest("https://casino.example/es-es/lobby")))
        assertTrue(activity.isFinishing)
    }
}
