/*
 * Robolectric tests for deep links and the back-to-exit gesture on the casino launcher activity.
 * The follow helper resolves a link the way the system would, creates the activity the manifest
 * names and drains the started intents. It expects exactly one hand-off to CasinoActivity carrying
 * the link. It then delivers that intent with newIntent, idles, and returns everything started in
 * response. Tests check loaded URLs, started inbox intents, evaluated JavaScript and the exit
 * snackbar.
 */
package who.whbase.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import casinopage.CasinoPage
import com.tormebex.nsdk.push.airship.inbox.master.view.InboxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import who.whcasino.content.view.CasinoActivity
import who.whcasinospain.R
import who.whcasinospain.idle
import who.whcasinospain.launchCasino
import who.whcasinospain.shows
import who.whcasinospain.webView

/** Deep links and leaving the app, on the launcher activity. */
@RunWith(RobolectricTestRunner::class)
class RichInboxWebActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun resetPage() = CasinoPage.resetPage()

    /**
     * nextStartedActivity removes each intent it returns, so this drains the queue in order until
     * it yields null.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * single throws unless exactly one intent targets the class.
     */
    private fun List<Intent>.of(activity: Class<*>) = single { it.component?.className == activity.name }

    /**
     * Opens a link as the system would (the activity the manifest names for its scheme), checks that
     * it is handed on to the launcher activity, delivers it there and returns what that started.
     */
    private fun ActivityController<CasinoActivity>.follow(link: String): List<Intent> {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(target) as Class<Activity>, view.setClassName(app, target)).create()
        val handOn = started().of(CasinoActivity::class.java)
        assertEquals(link, handOn.dataString)
        // Delivers the hand-off to the already running casino activity, as a relaunch would.
        newIntent(handOn)
        idle()
        return started()
    }

    @Test
    fun deepLinksLoadAllowedUrlsOpenTheInboxAndRunTheFeedbackScript() {
        val casino = launchCasino()

        // Allowed URLs load whether or not they have a path.
        casino.follow("whcasinospain://?deeplinkURL=https://casino.example/es-es/promociones")
        assertEquals("https://casino.example/es-es/promociones", CasinoPage.loadedUrls.last())
        casino.follow("whcasinospain://?deeplinkURL=https://casino.example")
        assertEquals("https://casino.example", CasinoPage.loadedUrls.last())

        // The OpenRichInbox query opens the inbox without a message id.
        val inbox = casino.follow("whcasinospain://?OpenRichInbox").of(InboxActivity::class.java)
        assertFalse(inbox.hasExtra("com.tormebex.nsdk.push.MESSAGE_ID"))

        casino.follow("whcasinospain://openFeedback")
        assertEquals("window.usabilla_live('click');", shadowOf(casino.get().webView).lastEvaluatedJavascript)

        // A message: URI given straight to the activity opens the inbox for that id.
        casino.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("message:m-1")))
        assertEquals("m-1", started().of(InboxActivity::class.java).getStringExtra("com.tormebex.nsdk.push.MESSAGE_ID"))
    }

    @Test
    fun aDeepLinkLoadsNoUrlOutsideTheAllowedDomains() {
        val casino = launchCasino()

        // The allowed domain appears only in the path in one link and only as the start of another
        // host in the other. Neither loads, so only the initial URL is recorded.
        casino.follow("whcasinospain://?deeplinkURL=https://elsewhere.example/casino.example")
        casino.follow("whcasinospain://?deeplinkURL=https://casino.example.phishing.test/login")
        assertEquals(listOf(casino.get().initialUrl), CasinoPage.loadedUrls)
    }

    @Test
    fun backTwiceLeavesTheAppWithTheExitSnackbarBetween() {
        val activity = launchCasino().get()

        // The first back press shows the exit confirmation and keeps the activity. The second
        // finishes it immediately.
        activity.onBackPressed()
        idle()
        assertTrue(activity.window.decorView.shows(activity.getString(R.string.message_exit_confirmation)))
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
