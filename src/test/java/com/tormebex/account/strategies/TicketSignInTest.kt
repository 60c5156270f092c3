/*
 * Runs the account module's login form, logout and balance fetch against a local HTTP ticket
 * server, with the configuration set to WHAPI and every endpoint pointed at that server. The
 * server records each request as "METHOD /path" and keeps the tickets it has granted, so the tests
 * check both the order of calls and what the app stored. logIn submits the form in a bare
 * AppCompatActivity. awaitUntil then runs the main looper, where the answers are delivered, until
 * a condition holds or ten seconds pass.
 */
package com.tormebex.account.strategies

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.tormebex.account.LoginStatus
import com.tormebex.account.R
import com.tormebex.account.di.AccountConfigurationHolder
import com.tormebex.account.di.LoginCredentialsRepositories.loginCredentialsRepository
import com.tormebex.account.di.LoginStatusProvider
import com.tormebex.account.di.LogoutStrategyFactory
import com.tormebex.account.di.balanceFetcher
import com.tormebex.account.loginerror.LoginFragment
import com.tormebex.account.model.AccountConfiguration
import com.tormebex.account.model.AuthenticationType
import com.tormebex.account.model.whapi.WhapiConfiguration
import com.tormebex.account.model.whapi.WhapiEndpoints
import com.tormebex.mapper.factory.MapperProvider
import com.tormebex.networking.callbacks.ResultCallback
import com.tormebex.pin.configuration.PinConfiguration
import com.tormebex.pin.configuration.PinConfigurationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ticketserver.TicketServer

/**
 * Ticket sign-in over HTTP, with the account configuration selecting WHAPI and pointing at the
 * stand-in ticket server: the account module's login form, logout and balance.
 */
@RunWith(RobolectricTestRunner::class)
class TicketSignInTest {

    /**
     * One known user with a password, a currency and a balance; refusalCode is the code the server
     * returns for a refused login.
     */
    private val server = TicketServer(refusalCode = "20501").apply {
        users["jugador1"] = TicketServer.User("secreto123", "EUR", 1234.5)
    }

    @Before
    fun configureWhapi() {
        PinConfigurationHolder.configureWith(PinConfiguration())
        // Endpoints are parsed from JSON with the app's Gson, so the field names must match the
        // ones the app reads. The {ticket} placeholder stays in the URL for the app to fill in, as
        // the GET and DELETE paths below show.
        val endpoints = MapperProvider.getGson().fromJson(
            """{"whapiInternalTickets":"${server.url("tickets")}","whapiTicketExchange":"${server.url("tickets/{ticket}")}",
               "whapiAccountBalance":"${server.url("balance")}","whapiLogout":"${server.url("tickets/{ticket}")}"}""",
            WhapiEndpoints::class.java
        )
        // Set before every test, so each login builds its requests from this configuration.
        AccountConfigurationHolder.configureWith(
            AccountConfiguration.AccountConfigurationBuilder.accountConfiguration()
                .withAuthenticationType(AuthenticationType.WHAPI)
                .withWhapiConfiguration(
                    WhapiConfiguration.Builder.whapiConfiguration().withBaseUrl(server.baseUrl).withEndpoints(endpoints)
                        .withAuthTargetUrl(server.url("casino")).withCasUrl(server.url("cas"))
                        .withWhapiLogoutUrl(server.url("logout")).build()
                ).build()
        )
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun loginFormTakesATicketExchangesItAtTheCasAndStoresIt() {
        val activity = logIn("secreto123")
        awaitUntil { activity.isFinishing }

        // single() fails unless the login was granted exactly one ticket.
        val ticket = server.grantingTickets.keys.single()
        // The POST grants the ticket, a GET exchanges it, and then the CAS URL is fetched, in that
        // order.
        assertEquals(listOf("POST /tickets", "GET /tickets/$ticket", "GET /cas"), server.requests)
        assertEquals(LoginStatus.LOGGED_IN, LoginStatusProvider.getLoginStatusBus().value)
        // No keystore here: the remember-me box stays hidden, so no password is kept, only the
        // username and the ticket.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.login_auto).visibility)
        val stored = loginCredentialsRepository().credentials
        // The username, no password, and the granted ticket.
        assertEquals(listOf("jugador1", null, ticket), listOf(stored.username, stored.password, stored.ticket))
    }

    @Test
    fun wrongPasswordLogsOutAndShowsTheDialogOfTheServersCode() {
        val activity = logIn("equivocada1")
        var dialog: DialogFragment? = null
        awaitUntil {
            // The fragment is looked up by its tag on each round because it may not be added yet;
            // the wait ends once its dialog is showing.
            dialog = activity.supportFragmentManager.findFragmentByTag("loginErrorDialogFragment") as DialogFragment?
            dialog?.dialog?.isShowing == true
        }

        assertEquals(activity.getString(R.string.invalid_credentials_body),
            dialog!!.dialog!!.requireViewById<TextView>(android.R.id.message).text.toString())
        // The refused POST comes first, and a logout request follows it.
        assertEquals("POST /tickets", server.requests.first())
        assertTrue(server.requests.contains("GET /logout"))
        assertEquals(LoginStatus.LOGGED_OUT, LoginStatusProvider.getLoginStatusBus().value)
    }

    @Test
    fun logoutFetchesTheLogoutUrlAndDeletesTheTicket() {
        val activity = logIn("secreto123")
        awaitUntil { activity.isFinishing }
        val ticket = server.grantingTickets.keys.single()

        // The strategy for "logout" is reset, and the wait needs both the logged-out status and an
        // empty ticket table.
        LogoutStrategyFactory.logoutStrategy("logout").reset()
        awaitUntil { LoginStatusProvider.getLoginStatusBus().value == LoginStatus.LOGGED_OUT && server.grantingTickets.isEmpty() }

        assertTrue(server.requests.containsAll(listOf("GET /logout", "DELETE /tickets/$ticket")))
        assertNull(loginCredentialsRepository().ticket)
    }

    /** On a Spanish user's device: the formatter follows the device's locale (CurrencyBalanceFormatter). */
    @Test
    @Config(qualifiers = "es-rES")
    fun balanceIsFetchedWithTheTicketAndFormattedInItsCurrency() {
        val activity = logIn("secreto123")
        awaitUntil { activity.isFinishing }
        var balance: String? = null
        balanceFetcher().enqueue(object : ResultCallback<String> {
            override fun onSuccess(result: String?) { balance = result }
            // onFinished writes a marker string, so it also ends the wait, and the comparison
            // below fails instead of timing out.
            override fun onFinished() { balance = "failed" }
        })
        awaitUntil { balance != null }

        // 1234.5 in es-ES: a dot for thousands, a comma and two decimals, then a no-break space
        // before the euro sign.
        assertEquals("1.234,50\u00a0€", balance)
    }

    /** The account module's login form, filled in and sent. */
    private fun logIn(password: String): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its views exist for the lookups that follow.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LoginFragment()).commitNow()
        activity.requireViewById<EditText>(R.id.login_username).setText("jugador1")
        activity.requireViewById<EditText>(R.id.login_password).setText(password)
        // The click sends the form; the result arrives later on the main looper.
        activity.requireViewById<View>(R.id.progressButton_button).performClick()
        return activity
    }

    /** Runs the main looper, where the server's answers are delivered, until the check holds. */
    private fun awaitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // Checked before each round, so the test fails with "timed out" once ten seconds have
            // passed.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
