/*
 * Follows the open-source attributions event from the page to the licence screens. The launcher
 * activity is started so that its subscribers exist, and then CasinoPage delivers the event.
 * Robolectric only records the intents that activities start, so each next screen is built by hand
 * from the intent its opener started. The test checks the first rows of the list, opens one
 * licence and closes it with Up.
 */
package com.tormebex.attribution

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import casinopage.CasinoPage
import com.tormebex.nsdk.attribution.R
import com.tormebex.nsdk.attribution.screen.detail.view.LicenseDetailsActivity
import com.tormebex.nsdk.attribution.screen.master.view.LicenseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page's open-source attributions event, as the launcher activity's subscribers handle it. */
@RunWith(RobolectricTestRunner::class)
class AttributionHandlerTest {

    @Test
    fun theAttributionsEventOpensTheLicenceListAndALicenceOpensItsText() {
        CasinoPage.resetPage()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        // Runs the main looper so the launcher's start-up work is done before the event is
        // delivered.
        shadowOf(Looper.getMainLooper()).idle()

        CasinoPage.deliver("wh.common.event.ui.open-source-attributions.clicked", "{}")
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity is the intent the handler started from the launcher; the list is
        // built from that intent.
        val list = Robolectric.buildActivity(LicenseActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val rows = list.requireViewById<RecyclerView>(R.id.attribution_license_list)
        // Only rows the RecyclerView has laid out are children, so the titles cover the visible
        // rows only.
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).requireViewById<TextView>(R.id.attribution_item_title).text.toString() }
        // A header, then the licences by project: the app's licence files and the libraries it names.
        assertEquals(listOf(list.getString(R.string.attribution_components), "AndroidX AppCompat", "AndroidX Emoji2",
            "AndroidX RecyclerView", "AndroidX SwipeRefreshLayout"), titles.take(5))

        // Clicking the RecyclerView row starts the details activity, whose intent is taken from
        // the list below.
        rows.getChildAt(titles.indexOf("AndroidX RecyclerView")).performClick()
        val details = Robolectric.buildActivity(LicenseDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val text = details.requireViewById<TextView>(R.id.attribution_license_text).text.toString()
        assertEquals("AndroidX RecyclerView\n\nCopyright (c) 2018 The Android Open Source Project\n\nLicensed under the Apache License",
            text.substringBefore(", Version 2.0"))

        // The action bar's Up closes the licence text.
        shadowOf(details).clickMenuItem(android.R.id.home)
        // Up finishes the details activity.
        assertTrue(details.isFinishing)
    }
}
