/*
 * Takes the launcher through the start's flows, then delivers a game-tile click from the page and
 * follows its effects. The game should start on the tile's URL, a game shortcut should be
 * published next to the deposit one, and the shortcut's tracking intent should log one analytics
 * event. passTheStartFlows must run first so that the launcher's own features, including the
 * shortcut list, are in place. The local settle drains the main looper between steps, and started
 * intents are read in order from the application's queue, which passTheStartFlows leaves empty.
 */
package com.tormebex.game

import android.app.Activity
import android.content.pm.ShortcutManager
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import casinopage.CasinoPage
import com.tormebex.appshortcuts.analytics.activity.AppShortcutAnalyticsActivity
import com.tormebex.navigator.provider.NavigatorAccessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** Jobs 16 and 25: a game tile clicked on the page opens the game and becomes an app shortcut, whose use is tracked. */
@RunWith(RobolectricTestRunner::class)
class GameTileClickedTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun resetPage() = CasinoPage.resetPage()

    @Test
    fun aClickedTileOpensTheGameOnItsUrlAndShowsUpInTheShortcuts() {
        // The launcher class comes from the manifest's launch intent rather than being named, so
        // the test starts whichever activity is the launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val casino = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        passTheStartFlows(casino)
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        // Before any tile is clicked, only the deposit action is published.
        assertEquals(listOf("action:deposit"), shortcuts.dynamicShortcuts.map { it.id })

        CasinoPage.deliver("wh.casino.event.game-tile.clicked", """{"id":"g7","name":"Ruleta","fullURL":"https://games.example/play/g7"}""")
        // Drains the main looper so that the click's effects have run before they are read.
        settle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(GameActivity::class.java.name, started.component!!.className)
        // Building GameActivity from the started intent makes it load its URL, which CasinoPage
        // records in loadedUrls.
        Robolectric.buildActivity(GameActivity::class.java, started).setup()
        assertEquals("https://games.example/play/g7", CasinoPage.loadedUrls.last())

        val published = shortcuts.dynamicShortcuts.associateBy { it.id }
        assertEquals(mapOf("game:g7" to "Ruleta", "action:deposit" to "Depositar"), published.mapValues { it.value.shortLabel.toString() })

        // The tracking intent is the last of the shortcut's intents; starting
        // AppShortcutAnalyticsActivity with it should log and then finish at once.
        val tracking = published.getValue("game:g7").intents.last()
        assertTrue(Robolectric.buildActivity(AppShortcutAnalyticsActivity::class.java, tracking).create().get().isFinishing)
        // Only DEBUG lines under the ANALYTICS tag are counted, and exactly one is expected.
        assertEquals(listOf("trackAppShortcutInteracted; id = game:g7, title = Ruleta, description = Ruleta"),
            ShadowLog.getLogsForTag("ANALYTICS").filter { it.type == Log.DEBUG }.map { it.msg })
    }

    /**
     * The start's flows (OTA update, geolocation, special offers, first-time login) open their screens before the
     * launcher's own features start. Those screens are other jobs; here each one ends as its screen ends it once the
     * user is done: it tells the navigator, and the launcher comes back to the front.
     */
    private fun passTheStartFlows(casino: ActivityController<Activity>) {
        // Loops until no activity is waiting to start. Each flow opens its screen and is marked
        // finished, and resuming the launcher lets the next flow open.
        while (true) {
            settle()
            // nextStartedActivity removes the intent it returns, so each screen is handled once;
            // null means no flow is left and ends the loop.
            val screen = shadowOf(app).nextStartedActivity ?: return
            @Suppress("UNCHECKED_CAST")
            NavigatorAccessor.get().notifyFlowFinished(Class.forName(screen.component!!.className) as Class<AppCompatActivity>)
            // The pause and resume cycle brings the launcher back to the front, where the next
            // flow or the launcher's own features begin.
            casino.pause().resume()
        }
    }

    /**
     * Ten rounds of idling with 50 ms sleeps give work posted from other threads about half a
     * second to reach the main looper.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
