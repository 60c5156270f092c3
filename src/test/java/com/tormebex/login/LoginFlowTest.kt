/*
 * Exercises the native login form against the fake CasinoPage. The page starts the login flow, and
 * the form validates its fields and publishes a logIn command. The page's scripted reply then
 * decides what follows: an error dialog, a toast, a follow-up account action, or closing the form.
 * CasinoPage.replies maps a command topic to the events the page answers with, and
 * CasinoPage.published records everything the app sent. Each test resets the page, opens the form
 * with openForm and types through send, which settles pending work before the assertions run.
 */
package com.tormebex.login

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import casinopage.CasinoPage
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.tormebex.login.view.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import who.whcasino.content.view.CasinoActivity
import who.whcasinospain.R
import who.whcasinospain.launchCasino
import who.whcasinospain.pageSends
import who.whcasinospain.settle

/** Job 7: the page starts the login flow, the native form logs in over the bus. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    /**
     * CasinoPage is shared between tests, so resetting it keeps one test's replies and published
     * messages from leaking into the next.
     */
    @Before
    fun resetPage() = CasinoPage.resetPage()

    @Test
    fun theFormSendsTheCredentialsShowsTheErrorOfTheReplyAndClosesOnceLoggedIn() {
        val form = openForm()
        // Declared var because the reply lambda reads it on every call, so it can be switched
        // between sends without registering the lambda again.
        var reply = """{"state":"NOT_LOGGED_IN","error":{"code":"error.authentication.locked"}}"""
        CasinoPage.replies["wh.common.command.session.logIn"] = { listOf("wh.common.event.session.logIn" to reply) }

        form.send("jugador1", "secreto1")

        val sent = CasinoPage.published.single { it.topic == "wh.common.command.session.logIn" }
        // Compared as parsed JSON, so key order and spacing in the published data do not matter.
        assertEquals(JsonParser.parseString("""{"username":"jugador1","password":"secreto1"}"""), JsonParser.parseString(sent.data))
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(form.context.getString(R.string.error_20803_message), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Dismissing the dialog makes sure the next getLatestDialog comes from a later send.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        reply = """{"state":"LOGGED_IN"}"""
        form.send("jugador1", "secreto1")

        // A LOGGED_IN reply removes the form's fragment and shows the logged-in toast.
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoginFragment })
        assertEquals(form.context.getString(R.string.account_loggedIn), ShadowToast.getTextOfLatestToast())
    }

    private lateinit var activity: CasinoActivity

    /**
     * Launches the activity, has the page request the flow start, and returns the root view of the
     * LoginFragment that request added. single() fails if there is none or more than one.
     */
    private fun openForm(): View {
        activity = launchCasino().get()
        pageSends("wh.common.command.ui.login.flow.start")
        return activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single().requireView()
    }

    /**
     * Fills both fields and clicks the submit button, then settle() lets the bus round trip and
     * the UI updates finish.
     */
    private fun View.send(username: String, password: String) {
        findViewById<EditText>(R.id.login_username).setText(username)
        findViewById<EditText>(R.id.login_password).setText(password)
        findViewById<View>(R.id.progressButton_button).performClick()
        settle()
    }

    @Test
    fun credentialsTheValidatorsRefuseNeverReachThePage() {
        val form = openForm()
        form.send("abc", "")

        assertTrue(CasinoPage.published.none { it.topic == "wh.common.command.session.logIn" })
        assertEquals(form.context.getString(R.string.account_usernameInvalid), form.findViewById<TextInputLayout>(R.id.login_usernameHint).error)
        assertEquals(form.context.getString(R.string.account_passwordInvalid), form.findViewById<TextInputLayout>(R.id.login_passwordHint).error)
    }

    @Test
    fun anUnknownCodeGetsTheGenericErrorAnUnreadableReplyAToastAndTheHardFlagThePagesAction() {
        val form = openForm()
        var reply = """{"state":"NOT_LOGGED_IN","error":{"code":"error.something.new"}}"""
        CasinoPage.replies["wh.common.command.session.logIn"] = { listOf("wh.common.event.session.logIn" to reply) }

        form.send("jugador1", "secreto1")
        val generic = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(form.context.getString(R.string.error_20821_message), generic.findViewById<TextView>(android.R.id.message)!!.text.toString())
        generic.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // A JSON array instead of an object is a reply the form cannot read, and it produces the
        // failure toast instead of a dialog.
        reply = "[]"
        form.send("jugador1", "secreto1")
        assertEquals(form.context.getString(R.string.account_failureLoggingIn), ShadowToast.getTextOfLatestToast())

        // The hard-flag code carries data, and the form forwards that data unchanged inside an
        // account-action request with userFlow "login".
        reply = """{"state":"NOT_LOGGED_IN","error":{"code":"error.authentication.hard.flag","data":{"token":"t1","flag":"f1"}}}"""
        form.send("jugador1", "secreto1")
        val action = CasinoPage.published.last { it.topic == "wh.common.command.account.action.execute" }
        assertEquals(JsonParser.parseString("""{"eventId":"event.account.hard.flag.requested","context":{"userFlow":"login","data":{"token":"t1","flag":"f1"}}}"""),
            JsonParser.parseString(action.data))
    }
}
