/*
 * Starts GameActivity for result with this launcher's fixed base URL and the game URL given per
 * call.
 */
package com.tormebex.game

import android.app.Activity

class GameLauncher(private val activity: Activity, private val baseUrl: String) :
    GameLauncher2 {

    companion object {
        const val BASE_URL_KEY = "BASE_URL_KEY"
        const val GAME_URL_KEY = "GAME_URL_KEY"
    }

    /**
     * launches game WebView in a separate "GameActivity.kt"
     **/
    override fun launch(gameUrl: String) {
        // Request code 0 is what the calling activity receives in its result callback.
        activity.startActivityForResult(
            GameActivity.getIntent(activity, baseUrl, gameUrl),
            0
        )
    }
}
