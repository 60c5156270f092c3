/*
 * Robolectric test of the home-screen games widget against a local games server. The server is
 * started once for the class and its endpoint is exposed through a system property, which is
 * cleared and the server closed afterwards. The test creates a widget through the shadow
 * AppWidgetManager and waits until its four icons hold bitmaps. It then checks the single
 * request's operation and headers, the title and the app icon. Finally it taps one icon and checks
 * the started intent.
 */
package com.tormebex.widget.games

import android.appwidget.AppWidgetManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.tormebex.deeplinks.DeepLinkActivity
import gamesserver.GamesServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import who.whcasinospain.R

/** Job 26: the home-screen widget shows the games server's popular games and a tap launches one through the app. */
@RunWith(RobolectricTestRunner::class)
class GamesWidgetProviderTest {

    companion object {
        /**
         * Five games are served but the widget has four icon slots; the second game carries
         * gameId=g2.
         */
        private val games = (1..5).map { GamesServer.Game("g$it", "Juego $it", "https://games.example/launch?gameId=g$it&mode=real") }
        private lateinit var server: GamesServer

        // The app's start reads the endpoint setting, so the server runs before the app starts.
        @BeforeClass @JvmStatic
        fun startServer() {
            server = GamesServer(popular = games)
            System.setProperty("graphql_endpoint", server.endpoint)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("graphql_endpoint")
            server.close()
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theWidgetShowsFourPopularGamesTheAppIconAndTitleAndATapLaunchesTheGame() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))

        val id = widgets.createWidget(GamesWidgetProvider::class.java, R.layout.widget_games)

        val view = widgets.getViewFor(id)
        val icons = listOf(R.id.game_icon_1, R.id.game_icon_2, R.id.game_icon_3, R.id.game_icon_4)
            .map { view.findViewById<ImageView>(it)!! }
        // Icons load asynchronously. The loop runs main-looper tasks every 10 ms for up to 10
        // seconds, and the assertion below fails if they are still missing then.
        val deadline = System.currentTimeMillis() + 10_000
        while (!icons.all { it.drawable is BitmapDrawable } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(icons.all { it.drawable is BitmapDrawable })
        // Each request is recorded as an operation name plus a header map; exactly one "Popular"
        // query was made.
        assertEquals(listOf("Popular"), server.requests.map { it.first })
        assertEquals("casino", server.requests[0].second["x-app-id"])
        // The device is the host's default en-US; the query asks in the app's own language.
        assertEquals("es-es", server.requests[0].second["x-viewer-language"])
        assertEquals("es", server.requests[0].second["x-viewer-locale"])
        // The title is the app name in upper case.
        assertEquals(context.getString(R.string.app_name).uppercase(), view.findViewById<TextView>(R.id.title)!!.text.toString())
        assertNotNull(view.findViewById<ImageView>(R.id.app_icon)!!.drawable)

        // Tapping the second icon starts a view intent whose deeplinkURL parameter is g2's launch
        // URL, and it resolves to DeepLinkActivity.
        icons[1].performClick()
        val started = shadowOf(context).nextStartedActivity
        assertEquals("https://games.example/launch?gameId=g2&mode=real", started.data!!.getQueryParameter("deeplinkURL"))
        assertEquals(DeepLinkActivity::class.java.name, context.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
    }
}
