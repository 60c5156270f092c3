/*
 * Robolectric test checking that the launcher activity publishes Urban Airship inbox counts to the
 * page on the inbox-counter topic, but only while that activity is alive. The test launches the
 * activity and adds, reads and adds messages. It then compares the JSON payloads the page received
 * in order.
 */
package who.whbase.view

import android.app.Activity
import android.os.Looper
import casinopage.CasinoPage
import com.tormebex.nsdk.push.airship.PushStart
import com.tormebex.richinboxcounter.publisher.RichInboxPublisher
import com.urbanairship.UAirship
import com.urbanairship.richpush.RichPushMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RichInboxCounterTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Init order matters here. The page is reset before anything can publish, and push start-up
     * runs before the inbox property calls UAirship.shared().
     */
    init {
        CasinoPage.resetPage()
        PushStart.run(app)
    }

    private val inbox = UAirship.shared().inbox

    private fun message(id: String) = RichPushMessage(id, "Bono", "https://messages.test/$id", null, 1_000, null)

    @Test
    fun theLauncherPublishesTheInboxCountsToThePageWhileItLives() {
        // The launcher class is taken from the package's launch intent rather than named.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val first = message("m1")
        inbox.addMessages(listOf(first))
        first.markRead()
        // Launch publishes 0/0, adding m1 publishes 1/1, and marking it read publishes 0/1. After
        // destroy, adding m2 publishes nothing, so exactly three payloads are seen.
        screen.pause().stop().destroy()
        inbox.addMessages(listOf(message("m2")))

        assertEquals(listOf("""{"unread":0,"total":0}""", """{"unread":1,"total":1}""", """{"unread":0,"total":1}"""),
            CasinoPage.published.filter { it.topic == RichInboxPublisher.TOPIC }.map { it.data })
    }
}
