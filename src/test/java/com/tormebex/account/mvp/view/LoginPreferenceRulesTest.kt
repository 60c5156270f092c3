/*
 * Checks the rules of switching the login preference by recording every view callback into one
 * shared list, then comparing that list after each switch. PreferencesPresenter.selectPreference
 * decides which dialog or flow a move from the stored preference to a new one needs.
 * LoginPreferencePresenter's confirm and cancel then decide what ends up stored and which result
 * is reported. Each helper clears the list and stores the starting preference before it builds a
 * presenter, so each step sees only its own callbacks and its own starting value.
 */
package com.tormebex.account.mvp.view

import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.cryptography.AvailabilityChecker
import com.tormebex.account.di.LoginPreferenceSwitchers
import com.tormebex.account.model.AccountConfiguration
import com.tormebex.account.mvp.contract.PinSetupView
import com.tormebex.account.mvp.contract.PreferencesView
import com.tormebex.pin.configuration.PinConfiguration
import com.tormebex.pin.configuration.PinConfigurationHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of switching the login preference (0 auto-login, 1 remember me, 2 forget me, 3 PIN). */
@RunWith(RobolectricTestRunner::class)
class LoginPreferenceRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val store = LoginPreferenceStore.getStore()
    /**
     * Callbacks in call order; both helpers clear it first, so each assertion covers the calls of
     * one switch only.
     */
    private val seen = mutableListOf<String>()

    private val preferencesView = object : PreferencesView {
        override fun initializePreferences(loginPreferences: MutableList<Int>) = Unit
        override fun hidePreferences(indices: MutableList<Int>) = Unit
        override fun checkPreference(index: Int, preference: Int) { seen += "checked $preference" }
        override fun showReEnterCredentialsDialog(preference: Int) { seen += "credentials for $preference" }
        override fun showReEnterPasswordDialog(preference: Int) { seen += "password for $preference" }
        override fun showReEnterUsernameDialog() { seen += "username" }
        // The title resource is resolved to its text, so the expectations read as the app's
        // strings and not as resource ids.
        override fun showConfirmationDialog(title: Int, details: Int, preference: Int) { seen += "${app.getString(title)} for $preference" }
        override fun showPinSetupFlow() { seen += "PIN setup" }
    }

    private val dialogView = object : PinSetupView {
        override fun onPinSetupResult(status: Int) { seen += "result $status" }
        override fun onPinSetupComplete() { seen += "PIN setup" }
    }

    private fun switch(from: Int, to: Int): List<String> {
        seen.clear()
        store.store(from)
        // The availability checker always answers true, so no switch is turned away for lack of
        // it; the configuration is the builder's default.
        PreferencesPresenter(preferencesView, store, object : AvailabilityChecker { override fun isAvailable() = true },
            AccountConfiguration.AccountConfigurationBuilder.accountConfiguration().build()).selectPreference(to)
        return seen.toList()
    }

    @Test
    fun aSwitchAsksForWhatTheNewPreferenceNeeds() {
        assertEquals(listOf("Borrar datos de acceso for 2"), switch(1, 2))
        assertEquals(listOf("username"), switch(2, 1))
        assertEquals(listOf("Borrar contraseña for 1"), switch(0, 1))
        assertEquals(listOf("password for 0"), switch(1, 0))
        assertEquals(listOf("credentials for 0"), switch(2, 0))
        assertEquals(listOf("credentials for 3"), switch(2, 3))
        assertEquals(listOf("password for 3"), switch(1, 3))
        assertEquals(listOf("PIN setup"), switch(0, 3))
        // Selecting the preference that is already stored produces no callback at all.
        assertEquals(emptyList<String>(), switch(1, 1))
        // With -1 stored as the previous value, selecting 0 only checks it, and 0 is stored
        // without any dialog, as the next line shows.
        assertEquals(listOf("checked 0"), switch(-1, 0))
        assertEquals(0, store.retrieveOrDefault())
    }

    @Test
    fun aConfirmedDialogStoresTheNewPreferenceACancelledOneKeepsTheOld() {
        PinConfigurationHolder.configureWith(PinConfiguration())
        fun dialog(from: Int, to: Int): LoginPreferencePresenter {
            seen.clear()
            store.store(from)
            // Uses the switcher from the app's DI, so confirm writes through to the same store
            // that this test reads back.
            return LoginPreferencePresenter(from, to, store, LoginPreferenceSwitchers.loginPreferenceSwitcher(), dialogView)
        }

        dialog(1, 2).confirm(null)
        assertEquals(listOf("result 2") to 2, seen.toList() to store.retrieveOrDefault())
        dialog(2, 1).confirm("jugador1")
        assertEquals(listOf("result 1") to 1, seen.toList() to store.retrieveOrDefault())
        dialog(1, 0).confirm(null)
        assertEquals(listOf("result 0") to 0, seen.toList() to store.retrieveOrDefault())
        dialog(1, 3).confirm(null)
        // Confirming a move to 3 starts PIN setup and reports no result, and the store still holds
        // 1 after confirm.
        assertEquals(listOf("PIN setup") to 1, seen.toList() to store.retrieveOrDefault())
        dialog(0, 2).cancel()
        // Cancel reports the old preference, 0, as the result and leaves 0 stored.
        assertEquals(listOf("result 0") to 0, seen.toList() to store.retrieveOrDefault())
    }
}
