/*
 * Drives the first-time login screen over a launched casino activity and checks what the launcher
 * does with each choice. The choice takes effect only when the launcher returns to the front, so
 * each test clicks, pauses and resumes the casino controller, then calls settle before it asserts.
 * secondaryButton ends in a LoginFragment in the launcher. tertiaryButton closes the screen
 * without adding one and without publishing the registration start topic.
 */
package com.tormebex.firsttimelogin

import android.widget.Button
import android.widget.TextView
import casinopage.CasinoPage
import com.tormebex.firsttimelogin.view.FirstTimeLoginActivity
import com.tormebex.login.view.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import who.whcasinospain.R
import who.whcasinospain.launchCasino
import who.whcasinospain.settle

/**
 * Job 18: the first-time login screen, the last of the start's navigation flows, hands the user's choice back to the
 * launcher activity when it comes to the front again.
 */
@RunWith(RobolectricTestRunner::class)
class FirstTimeLoginTest {

    /**
     * Each test starts from a reset CasinoPage, whose published list the second test asserts on.
     */
    @Before
    fun resetPage() = CasinoPage.resetPage()

    @Test
    fun logInOnTheFirstTimeLoginScreenOpensTheLoginFormOverThePage() {
        val casino = launchCasino()
        val screen = Robolectric.buildActivity(FirstTimeLoginActivity::class.java).setup().get()
        assertEquals(screen.getString(R.string.initial_login_lets_start), screen.findViewById<TextView>(R.id.initialLoginStart).text)

        screen.findViewById<Button>(R.id.secondaryButton).performClick()
        // Pause followed by resume brings the launcher back to the front, the point at which it
        // picks up the screen's choice.
        casino.pause().resume()
        settle()

        assertTrue(screen.isFinishing)
        assertTrue(casino.get().supportFragmentManager.fragments.any { it is LoginFragment })
    }

    @Test
    fun laterClosesTheScreenAndStartsNothing() {
        val casino = launchCasino()
        val screen = Robolectric.buildActivity(FirstTimeLoginActivity::class.java).setup().get()

        screen.findViewById<TextView>(R.id.tertiaryButton).performClick()
        casino.pause().resume()
        settle()

        assertTrue(screen.isFinishing)
        assertTrue(casino.get().supportFragmentManager.fragments.none { it is LoginFragment })
        // The published topics show that "later" does not start registration either.
        assertTrue(CasinoPage.published.none { it.topic == "wh.common.command.ui.registration.flow.start" })
    }
}
