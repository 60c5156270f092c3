/*
 * Robolectric tests of the start. Each test launches the manifest's launcher activity fully set
 * up, then checks what CasinoPage loaded and what the activity shows. resetPage runs before each
 * test because the assertions compare CasinoPage.loadedUrls as a whole list. contentReady is the
 * shared test for a shown page: web view visible, progress gone and no network error fragment.
 */
package who.whcasinospain

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import casinopage.CasinoPage
import com.tormebex.url.UrlProviderHolder
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import who.whcasino.content.view.CasinoActivity

/** Job 1: the start opens the launcher activity, which shows the page once the page's bus is ready. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun resetPage() = CasinoPage.resetPage()

    private fun launch(): CasinoActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(launcher, intent).setup().get() as CasinoActivity
    }

    private fun CasinoActivity.contentReady() =
        findViewById<View>(R.id.webview).visibility == View.VISIBLE &&
            findViewById<View>(R.id.progress).visibility == View.GONE &&
            supportFragmentManager.findFragmentByTag("NETWORK_ERROR") == null

    /** Started on an en-GB device, the app forces es-ES on its URL and its texts (job 29). */
    @Test
    @Config(qualifiers = "en-rGB")
    fun theLauncherLoadsTheInitialUrlAndShowsThePageWhenTheBusIsReady() {
        val activity = launch()
        // Runs what the start posted to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one load, of the activity's own initial URL.
        assertEquals(listOf(activity.initialUrl), CasinoPage.loadedUrls)
        // Under the en-GB qualifier, this checks that the locale segment is es-es regardless of
        // the device locale.
        assertTrue(activity.initialUrl.startsWith(UrlProviderHolder.urlProvider.baseUrl + "/es-es/"))
        // An AppCompat string read through the activity. Its Spanish text shows that the
        // activity's resources use es-ES as well.
        assertEquals("Desplazarse hacia arriba", activity.getString(androidx.appcompat.R.string.abc_action_bar_up_description))
        // The Adobe SDK's visitor id and marketing-cloud org (assets/ADBMobileConfig.json) ride along.
        val visitor = Uri.parse(activity.initialUrl).getQueryParameter("adobe_mc")!!.split("|").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertTrue(visitor["MCMID"]!!.isNotEmpty())
        assertTrue(visitor["MCORGID"]!!.endsWith("@AdobeOrg"))
        assertTrue(activity.contentReady())
    }

    @Test
    fun withNoReadyBusTheNetworkErrorScreenShowsAfterTheTimeoutAndRetryReloads() {
        // Set before the launch, so the bus is not ready when the start runs.
        CasinoPage.busAvailable = false
        val activity = launch()
        // Advances the main looper's clock by 60 s and runs the delayed tasks that fall due,
        // including the timeout that shows the error fragment.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS)

        val error = activity.supportFragmentManager.findFragmentByTag("NETWORK_ERROR")
        assertNotNull(error)
        val retry = error!!.requireView().findViewById<Button>(R.id.network_error_retry)
        assertEquals(activity.getString(R.string.network_error_button_retry), retry.text.toString())
        assertTrue(error.requireView().findViewById<TextView>(R.id.network_error_title).text.isNotEmpty())

        // Made available again before the click, so the reload can reach a shown page.
        CasinoPage.busAvailable = true
        retry.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The retry loads the same initial URL a second time.
        assertEquals(listOf(activity.initialUrl, activity.initialUrl), CasinoPage.loadedUrls)
        assertTrue(activity.contentReady())
        assertNull(activity.supportFragmentManager.findFragmentByTag("NETWORK_ERROR"))
    }
}
