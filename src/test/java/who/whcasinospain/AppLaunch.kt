package who.whcasinospain

import android.app.Activity
import android.os.Looper
import casinopage.CasinoPage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import who.whcasino.content.view.CasinoActivity

/** Launches the app as a user does (the manifest's launcher intent) and lets the page stand-in bring up the page. */
fun launchAppController(): ActivityController<out Activity> {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val launcher = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(launcher, intent).setup().also { settle() }
}

fun launchApp(): CasinoActivity = launchAppController().get() as CasinoActivity

/** Runs what the main thread has queued, giving background work time to post back. */
fun settle() {
    repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The page sends an event to the app, then the app handles it. */
fun pageSends(topic: String, json: String = "{}") {
    CasinoPage.deliver(topic, json)
    settle()
}
