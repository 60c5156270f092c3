/*
 * Robolectric tests for the special-offers opt-in screen and the navigation flow that opens it.
 * All tests share one notification settings repository. The choose helper launches the screen,
 * checks its primary label, clicks one button and returns the activity. Tests then assert three
 * things: the stored setting, the push manager's user-notification flag, and whether the screen is
 * finishing. The flow test starts SpecialOffersFlow twice from a plain host activity. With no
 * stored choice the flow starts the screen; once a choice is stored it hands itself to its skip
 * callback instead.
 */
package com.tormebex.specialoffers

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.navigator.NavigationFlow
import com.tormebex.navigator.flowstart.FlowStartBundle
import com.tormebex.nsdk.push.airship.PushStart
import com.tormebex.nsdk.push.settings.repository.provider.NotificationSettingsRepositoryProvider
import com.tormebex.nsdk.uikit.R
import com.tormebex.specialoffers.flow.SpecialOffersFlow
import com.tormebex.specialoffers.view.SpecialOffersActivity
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpecialOffersTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. So push start-up
     * runs after app is read but before settings is built and before any test calls
     * UAirship.shared().
     */
    init {
        PushStart.run(app)
    }

    private val settings = NotificationSettingsRepositoryProvider.notificationSettingsRepository(app)

    private fun choose(buttonId: Int): SpecialOffersActivity {
        val screen = Robolectric.buildActivity(SpecialOffersActivity::class.java).setup().get()
        // The label is checked before the click, so both button tests also confirm the screen
        // shows its primary label, whichever button they then press.
        assertEquals("Sí, por favor", screen.findViewById<Button>(R.id.uikit_primary_button)!!.text.toString())
        screen.findViewById<Button>(buttonId)!!.performClick()
        return screen
    }

    @Test
    fun yesStoresTheOptInTurnsNotificationsOnAndClosesTheScreen() {
        val screen = choose(R.id.uikit_primary_button)
        assertEquals(true, settings.isNotificationEnabled())
        assertTrue(UAirship.shared().pushManager.userNotificationsEnabled)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun noStoresTheOptOutAndKeepsNotificationsOff() {
        val screen = choose(R.id.uikit_secondary_button)
        assertEquals(false, settings.isNotificationEnabled())
        assertFalse(UAirship.shared().pushManager.userNotificationsEnabled)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theFlowShowsTheOptInScreenUntilAChoiceIsStoredThenSkipsItself() {
        val root = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val skipped = mutableListOf<NavigationFlow>()
        // skip records every flow it is given, so the final assertion proves the flow skipped
        // itself exactly once.
        val flow = SpecialOffersFlow().apply { skip = { skipped += it } }

        flow.start(FlowStartBundle(root, Bundle.EMPTY))
        // With nothing stored yet, the first start opens the opt-in screen. nextStartedActivity
        // removes that intent, so the null check below concerns only the second start.
        assertEquals(SpecialOffersActivity::class.java.name, shadowOf(root).nextStartedActivity.component!!.className)

        // A stored false counts as a choice just as true would. The second start therefore opens
        // nothing and calls skip.
        settings.setNotificationEnabled(false)
        flow.start(FlowStartBundle(root, Bundle.EMPTY))
        assertNull(shadowOf(root).nextStartedActivity)
        assertEquals(listOf(flow), skipped)
    }
}
