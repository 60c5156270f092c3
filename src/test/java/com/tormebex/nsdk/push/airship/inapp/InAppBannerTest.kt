/*
 * Drives a push carrying an in-app banner payload through Airship's push manager, then checks the
 * banner fragment that the resumed activity hosts. `events` comes from PushStart.run() and records
 * tracked analytics names and params for the test instance. deliver turns notifications on, builds
 * the PushMessage and runs the main looper, so the "IN_APP" fragment is attached before the
 * assertions look it up. Each test reads the banner's views by id; the first then clicks the card
 * and checks both the recorded events and the fragment's removal.
 */
package com.tormebex.nsdk.push.airship.inapp

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.tormebex.nsdk.push.R
import com.tormebex.nsdk.push.airship.PushStart
import com.tormebex.nsdk.push.settings.repository.provider.NotificationSettingsRepositoryProvider
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppBannerTest {

    private val events = PushStart.run()

    private fun deliver(inApp: String) {
        // The notification setting is switched on before every delivery, so each test delivers
        // with the same setting.
        NotificationSettingsRepositoryProvider.notificationSettingsRepository(RuntimeEnvironment.getApplication()).setNotificationEnabled(true)
        val push = PushMessage(Bundle().apply {
            putString(PushMessage.EXTRA_ALERT, "Tienes un bono")
            putString(PushMessage.EXTRA_SEND_ID, "send-7")
            putString(PushMessage.EXTRA_IN_APP_MESSAGE, inApp)
        })
        // A push carrying a banner posts no notification of its own.
        assertEquals(-1, UAirship.shared().pushManager.deliverPush(push))
        // Runs the work queued on the main looper by the delivery, so the banner fragment is in
        // place when the caller looks it up.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPushsBannerShowsOverTheResumedScreenWithItsTemplateAndTracksOpenAndTap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The "offer" button group is what yields the title "Oferta" and the buttons "Jugar" and
        // "Luego" checked below; ua_cid "c1" becomes the last field of the tracked name.
        deliver("""{"display":{"alert":"Bono de 10 €","position":"top"},"actions":{"button_group":"offer"},"extra":{"android":{"ua_cid":"c1"}}}""")

        val banner = activity.fragmentManager.findFragmentByTag("IN_APP")!!.view!!
        assertEquals("Oferta", banner.findViewById<TextView>(R.id.push_in_app_title)!!.text.toString())
        assertEquals("Bono de 10 €", banner.findViewById<TextView>(R.id.push_in_app_content)!!.text.toString())
        assertEquals("Jugar", banner.findViewById<Button>(R.id.push_in_app_button_primary)!!.text.toString())
        assertEquals("Luego", banner.findViewById<Button>(R.id.push_in_app_button_secondary)!!.text.toString())
        assertEquals(listOf("Rich Message Opened"), events.names)
        // The tracked name joins "RichMessage", the button group, the alert and the ua_cid with
        // "|": offer, "Bono de 10 €" and c1 here.
        assertEquals("RichMessage|offer|Bono de 10 €|c1", events.tracked[0].params["wh.richinboxmessagename"])

        // Clicking the card records the interaction and dismisses the banner; both are only
        // visible after the looper runs.
        banner.findViewById<View>(R.id.push_in_app_card)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Rich Message Opened", "Rich Message Interacted"), events.names)
        assertNull(activity.fragmentManager.findFragmentByTag("IN_APP"))
    }

    @Test
    fun aBannerWithoutTemplateOrTitleHidesItsHeaderAndButtons() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The payload has no button_group and no title, so the header and the button row must be
        // GONE rather than merely invisible.
        deliver("""{"display":{"alert":"Solo texto"}}""")

        val banner = activity.fragmentManager.findFragmentByTag("IN_APP")!!.view!!
        assertEquals(View.GONE, banner.findViewById<View>(R.id.push_in_app_header)!!.visibility)
        assertEquals(View.GONE, banner.findViewById<View>(R.id.push_in_app_buttons)!!.visibility)
    }
}
