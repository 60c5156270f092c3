/*
 * Checks that a view intent sent to DeepLinkActivity finishes every activity stacked above the
 * launcher's CasinoActivity and hands on to CasinoActivity, while the launcher instance itself
 * stays alive.
 */
package com.tormebex.deeplinks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import casinopage.CasinoPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import who.whcasino.content.view.CasinoActivity
import who.whcasinospain.launchCasino

/**
 * The deep-link trampoline's choice of the top activity. Alone in its class: the router follows the
 * activities of the process's first Application, as on a device.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    @Test
    fun aDeepLinkClosesTheScreensOpenAboveTheLauncherActivityAndHandsOnToIt() {
        CasinoPage.resetPage()
        val app = RuntimeEnvironment.getApplication()
        val casino = launchCasino().get()
        // Three plain activities stand for screens open over the launcher; setup() takes each one
        // to the resumed state.
        val above = List(3) { Robolectric.buildActivity(Activity::class.java).setup().get() }

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("whcasinospain://openFeedback"))
        // Only create() is run, so the trampoline has to do its work in onCreate for the
        // assertions to hold.
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).create()

        assertTrue(above.all { it.isFinishing })
        assertFalse(casino.isFinishing)
        // nextStartedActivity takes the oldest unread started intent from the application's
        // shadow, here the trampoline's hand-off.
        assertEquals(CasinoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
