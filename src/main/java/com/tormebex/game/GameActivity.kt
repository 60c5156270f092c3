/*
 * Hosts a game inside a full-screen WebView whose base and game URLs arrive as intent extras.
 * onCreate checks both URLs and finishes the activity if either is missing. It then configures the
 * view, applies a remote config and loads the game URL. Actions raised by the page go through a
 * single executor that can close the activity, reload, or hand a URL to the redirector. The back
 * key is swallowed, and the web view's lifecycle and saved state follow the activity's.
 */
package com.tormebex.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.game.GameLauncher.Companion.BASE_URL_KEY
import com.tormebex.game.GameLauncher.Companion.GAME_URL_KEY
import com.tormebex.game.ota.GameUrlHandlerConfigurationProvider
import com.tormebex.nsdk.webview.config.WebViewConfig
import com.tormebex.nsdk.webview.config.parser.WebViewConfigParser
import com.tormebex.nsdk.webview.config.parser.toWebViewConfig
import com.tormebex.nsdk.webview.urlhandler.action.actionUrlHandler
import com.tormebex.browser.Redirector
import kotlin.LazyThreadSafetyMode.NONE
import com.tormebex.nsdk.webview.WebView

class GameActivity : AppCompatActivity() {

    // Lazy properties are used in order to delay their initialization after
    // verified fields from intent were passed
    private val gameUrlHandlerConfigurationProvider: GameUrlHandlerConfigurationProvider by lazy(NONE) { GameUrlHandlerConfigurationProvider() }
    /**
     * The configuration is read with baseContext, parsed and converted. Its first read is at
     * setConfig, so a rejected intent never loads it.
     */
    private val remoteConfig: WebViewConfig by lazy(NONE) {
        gameUrlHandlerConfigurationProvider
            .getConfiguration(baseContext)
            .let(WebViewConfigParser::parse)
            .toWebViewConfig()
    }

    private val redirector: Redirector by lazy(NONE) { Redirector.getInstance(this) }
    /**
     * This works only after setContentView has inflated activity_game. That call comes before any
     * early finish, so the lifecycle overrides below can still resolve the view.
     */
    private val game_webview: WebView by lazy(NONE) { findViewById<WebView>(R.id.game_webview) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        intent?.extras?.run {
            val baseUrl = getString(BASE_URL_KEY)
            val gameUrl = getString(GAME_URL_KEY)

            // An empty string counts the same as an absent one, so both URLs must be present and
            // non-empty.
            if (baseUrl.isNullOrEmpty() || gameUrl.isNullOrEmpty()) {
                Log.w("GAME", "Invalid game parameters; baseUrl = $baseUrl, gameUrl = $gameUrl")
                finish()
                // This is a non-local return from onCreate out of the inline run block, so the web
                // view is never configured or loaded.
                return
            }

            game_webview.apply {
                // The shared configurator runs before setConfig, so remote config values are
                // applied on top of the local defaults.
                configurator.invoke(this)
                setConfig(remoteConfig)
                // Matches URLs starting with baseUrl and ties them to the closeGame action, which
                // the executor below turns into finish().
                addUrlHandlers(actionUrlHandler {
                    shouldContinue = false
                    matchers {
                        prefixUrlMatchers = setOf(baseUrl)
                    }
                    actions = listOf("closeGame")
                })
                // Returns true for the four known action names after running their effect, and
                // false for any other name.
                setActionExecutor { action, _, request ->
                    when (action) {
                        "closeGame" -> true
                            .also { finish() }

                        "openInCustomTabs" -> true
                            .also { getRedirector().openInCustomTabs(request.url.toString(), ::onUrlRedirectionComplete) }

                        "openInExternalBrowser" -> true
                            .also { getRedirector().openInExternalBrowser(request.url.toString(), ::onUrlRedirectionComplete) }

                        "reloadPage" -> true
                            .also { game_webview.reload() }

                        else -> false
                    }
                }

                loadUrl(gameUrl)
            }
        } ?: run {
            // Reached when the intent or its extras are null.
            finish()
            Log.w("GAME", "No game parameters were set")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only replaces the stored intent; the web view keeps its current page and does not load
        // the new extras.
        setIntent(intent)
    }


    /* State preservation logic */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the web view state into the same bundle that onRestoreInstanceState later hands
        // back to restoreState.
        game_webview.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        game_webview.restoreState(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        game_webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        game_webview.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        game_webview.destroy()
    }

    // Back key events are consumed here so the game can't be left with the back button
    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }


    /* Redirector helper functions */
    @JvmName("redirectorHelper") private fun getRedirector(): Redirector = redirector

    /**
     * Callback from the redirector: code 2 logs a missing browser, code 1 logs an invalid URL, and
     * other codes are ignored.
     */
    private fun onUrlRedirectionComplete(resultCode: Int) {
        when (resultCode) {
            2 -> Log.w(
                "GAME",
                "External browser not found on the device"
            )
            1 -> Log.w(
                "GAME",
                "Invalid URL was attempted to be passed to the browser"
            )
            else -> { /* do nothing */
            }
        }
    }

    /**
     * Kept empty so that a back press reaching this path also leaves the game open.
     */
    override fun onBackPressed() {}


    companion object {
        /**
         * Puts both URLs under GameLauncher's keys, which onCreate reads back and validates.
         */
        fun getIntent(context: Context, baseUrl: String, gameUrl: String): Intent =
            Intent(context, GameActivity::class.java).also { intent ->
                with(intent) {
                    putExtra(BASE_URL_KEY, baseUrl)
                    putExtra(GAME_URL_KEY, gameUrl)
                }
            }
    }
}
