/*
 * A JUnit entry point that prints a report of what a user would see and asserts nothing. It
 * registers the -Dreplies scripts in CasinoPage.replies before the launch, so they also answer
 * messages the app publishes during its start. It then sets up the launcher activity, settles, and
 * delivers each -Devents pair in order, settling after each. Finally it prints the top activity,
 * the loaded URLs, the visible texts of the window and of dialogs still showing, the started
 * activities, and what was published to the page.
 */
package who.whcasinospain

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import casinopage.CasinoPage
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start command (README, "Starting the app"): creates the Application named in the
 * manifest, launches the launcher activity through its launch intent, lets the page stand-in answer
 * the bus, delivers the page events given in -Devents ("topic=json" pairs separated by ";;") in
 * order, and prints what a user would then see. -Dreplies ("command=replyTopic=json" triples separated
 * by ";;") scripts the page's reply to a message the app publishes. Not a test: skipped when -Devents
 * is not given.
 */
@RunWith(DeviceTestRunner::class)
class StartApp {

    @Test
    fun run() {
        val events = System.getProperty("events")
        // assumeTrue reports the test as skipped, not failed, when the property is absent. An
        // empty -Devents= still runs, with no events.
        assumeTrue("give -Devents='topic=json;;topic=json' (or -Devents= for none) to start the app", events != null)

        System.getProperty("replies")?.split(";;")?.filter { it.isNotBlank() }?.forEach { reply ->
            val (command, topic, json) = reply.split("=", limit = 3).map { it.trim() }
            // Each command answers with one (topic, json) pair. If a command is given twice, the
            // later entry replaces the earlier one.
            CasinoPage.replies[command] = { listOf(topic to json) }
        }

        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        // setup() takes the activity through create, start, post-create, resume and visible.
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        settle()

        val notes = mutableListOf<String>()
        events!!.split(";;").filter { it.isNotBlank() }.forEach { event ->
            val (topic, json) = event.split("=", limit = 2).map { it.trim() } + ""
            // The event is delivered anyway. The note only flags it in the report.
            if (topic !in CasinoPage.subscribed) notes += "$topic: the app does not subscribe to it"
            CasinoPage.deliver(topic, json.ifEmpty { "{}" })
            settle()
        }

        println(buildString {
            appendLine("=== The app (${app.javaClass.name}) after ${launch.action} ===")
            notes.forEach { appendLine("Note: $it") }
            appendLine("Activity on top: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
            appendLine("URLs loaded: ${CasinoPage.loadedUrls}")
            appendLine("Visible texts:")
            texts(activity.window.decorView).forEach { appendLine("  $it") }
            // The filter leaves out dialogs that were shown but are no longer showing.
            ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { dialog ->
                appendLine("Dialog ${dialog.javaClass.name}:")
                texts(dialog.window!!.decorView).forEach { appendLine("  $it") }
            }
            appendLine("Activities started:")
            // Polling until null empties the queue. Robolectric hands back the most recent start
            // first, so the list is reversed to print the starts in the order they happened.
            generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach { appendLine("  ${describe(it)}") }
            appendLine("Messages published to the page:")
            CasinoPage.published.forEach { appendLine("  ${it.topic} ${it.data ?: ""} ${it.headers}") }
        })
    }

    /** Runs what the main thread has queued, giving background work a second to post back. */
    private fun settle() {
        // Inside this class, this private settle hides the top-level one. It waits about a second
        // (ten rounds of 100 ms) instead of a quarter second.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Walks the view tree depth first, in child order, and a hidden view drops its whole subtree.
     * WebView and TextInputLayout are both ViewGroups, so their branches must come before the
     * ViewGroup branch, or their children would be walked instead.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is WebView -> listOf("[web page ${view.url}]")
        view is ProgressBar -> listOf("[progress]")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Prints the hint first, then walks only the edit text, so the layout's other children are
        // not printed.
        view is TextInputLayout -> listOfNotNull(view.hint?.let { "[hint $it]" }) + listOfNotNull(view.editText).flatMap { texts(it) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Prints the class name, or the action when no component is set, then data and extras when
     * present. For example, an intent with action android.intent.action.VIEW, data d and extra k=v
     * prints as "android.intent.action.VIEW data=d extras={k=v}".
     */
    private fun describe(intent: Intent) = listOfNotNull(
        intent.component?.className ?: intent.action,
        intent.data?.let { "data=$it" },
        intent.extras?.let { extras -> extras.keySet().joinToString(prefix = "extras={", postfix = "}") { "$it=${extras.get(it)}" } }
    ).joinToString(" ")
}
