/*
 * Launches the manifest's launcher activity through its launch intent, runs it through setup and
 * idles the main looper. It then empties the started-activities queue, so a test sees only what it
 * starts next. The extensions reach the web view, its WebViewClient and the shown texts of that
 * activity.
 */
package who.whcasinospain

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import who.whcasino.content.view.CasinoActivity

/**
 * Starts the app as StartTest does: the launcher activity from the manifest's launch intent, with
 * the page stand-in answering the bus, run until the page is shown.
 */
fun launchCasino(): ActivityController<CasinoActivity> {
    val app = RuntimeEnvironment.getApplication()
    // The !! throws when the manifest declares no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<out Activity>
    @Suppress("UNCHECKED_CAST")
    return (Robolectric.buildActivity(launcher, intent) as ActivityController<CasinoActivity>).setup().also {
        idle()
        // What the start's own flows opened is not what a test looks for next.
        shadowOf(app).clearNextStartedActivities()
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

val CasinoActivity.webView: WebView get() = findViewById(R.id.webview)

/** The WebViewClient the app set on its web view. */
val CasinoActivity.client: WebViewClient get() = shadowOf(webView).webViewClient

/** Whether a shown text view under this view reads the text. */
fun android.view.View.shows(text: String): Boolean = when {
    // isShown also checks the ancestors, so text under a hidden parent never matches.
    !isShown -> false
    this is android.widget.TextView -> this.text.toString() == text
    this is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).shows(text) }
    else -> false
}
