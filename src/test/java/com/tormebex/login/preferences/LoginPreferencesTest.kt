/*
 * Checks a login preference change requested by the page. The selection event opens a confirmation
 * dialog with the erase-details message. Confirming stores the new preference and publishes a set
 * command that lists the enabled options and the selection.
 */
package com.tormebex.login.preferences

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import casinopage.CasinoPage
import com.google.gson.JsonParser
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

/** Job 8: the page's login preference choice is confirmed in a dialog, stored and published back. */
@RunWith(RobolectricTestRunner::class)
class LoginPreferencesTest {

    @Before
    fun resetPage() = CasinoPage.resetPage()

    @Test
    fun forgetMeIsConfirmedStoredAndPublished() {
        val activity = launchCasino().get()
        // Starting from 1 makes the change to 2 after confirming visible.
        LoginPreferenceStore.getStore().store(1)

        pageSends("wh.common.event.login-preferences.selected", """{"selected":"UHA.LP.6"}""")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.account_dialog_details_eraseLoginDetails),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertEquals(2, LoginPreferenceStore.getStore().retrieveOrDefault())
        val set = CasinoPage.published.last { it.topic == "wh.common.command.login-preferences.set" }
        // The event carried only the selected value. The enabled list in the published command
        // comes from the app.
        assertEquals(JsonParser.parseString("""{"enabled":["UHA.LP.1","UHA.LP.2","UHA.LP.6"],"selected":"UHA.LP.6"}"""),
            JsonParser.parseString(set.data))
    }
}
