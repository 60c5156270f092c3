package com.tormebex.widget.games

import android.appwidget.AppWidgetManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.tormebex.gamerepo.query.GameQueryProvider
import com.tormebex.gamerepo.query.headers.HeadersConfiguration
import com.tormebex.url.UrlProvider
import com.tormebex.url.UrlProviderHolder
import gamesserver.GamesServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import who.whcasinospain.R

@RunWith(RobolectricTestRunner::class)
class GamesWidgetProviderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun widgetShowsFourOfThePopularGamesAndATapLaunchesOne() {
        val games = (1..5).map { GamesServer.Game("g$it", "Game $it", "https://games.example/play/g$it") }
        GamesServer(popular = games).use { server ->
            UrlProviderHolder.urlProvider = object : UrlProvider { override val baseUrl = server.baseUrl }
            GamesWidgetConfigs.config = GamesWidgetConfig("whcasinospain", "deeplinkURL")
            val widgets = shadowOf(AppWidgetManager.getInstance(context))

            val id = widgets.createWidget(GamesWidgetProvider::class.java, R.layout.widget_games)

            val view = widgets.getViewFor(id)
            val icons = listOf(R.id.game_icon_1, R.id.game_icon_2, R.id.game_icon_3, R.id.game_icon_4)
                .map { view.findViewById<ImageView>(it)!! }
            awaitMain { icons.all { it.drawable is BitmapDrawable } }
            assertEquals(listOf("Popular"), server.requests.map { it.first })
            assertEquals("casino", server.requests[0].second["x-app-id"])
            assertEquals(context.applicationInfo.loadLabel(context.packageManager).toString().uppercase(),
                view.findViewById<TextView>(R.id.title)!!.text.toString())

            icons[1].performClick()
            val started = shadowOf(context).nextStartedActivity
            assertEquals("whcasinospain://?deeplinkURL=https://games.example/play/g2", started.dataString)
        }
    }

    private fun awaitMain(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }
}
