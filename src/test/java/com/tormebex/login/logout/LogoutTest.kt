/*
 * Walks the logout path started by the page's logout button. It goes through a confirmation
 * dialog, a change to the stored login preference and a logOut command with an empty JSON object.
 * The activity's progress view stays shown until the page reports NOT_LOGGED_IN.
 */
package com.tormebex.login.logout

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import casinopage.CasinoPage
import com.tormebex.account.converters.LoginPreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import who.whcasinospain.R
import who.whcasinospain.launchCasino
import who.whcasinospain.pageSends
import who.whcasinospain.settle

/** Job 9: the page's logout button logs out over the bus with progress shown until the session ends. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Before
    fun resetPage() = CasinoPage.resetPage()

    @Test
    fun anAutoLoginUserForgetsTheDetailsThenLogsOutWithProgressUntilLoggedOut() {
        val activity = launchCasino().get()
        // Starting value 0. After confirming, the store holds 2.
        LoginPreferenceStore.getStore().store(0)
        val progress = activity.findViewById<View>(R.id.progress)

        pageSends("wh.common.event.ui.logout.button.clicked")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertEquals(2, LoginPreferenceStore.getStore().retrieveOrDefault())
        assertEquals("{}", CasinoPage.published.single { it.topic == "wh.common.command.session.logOut" }.data)
        // The progress view is still visible after settle(), because the command alone does not
        // hide it; the state event below does.
        assertEquals(View.VISIBLE, progress.visibility)

        pageSends("wh.common.event.session.state.changed", """{"state":"NOT_LOGGED_IN"}""")
        assertEquals(View.GONE, progress.visibility)
    }
}
