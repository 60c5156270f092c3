/*
 * Handles the user actions of the first time login screen. Every action first disables the initial
 * login setting, then tells the view to open registration, open login, or close itself.
 */
package com.tormebex.firsttimelogin.presenter

import com.tormebex.firsttimelogin.presenter.FirstTimeLoginContract.Presenter
import com.tormebex.firsttimelogin.presenter.FirstTimeLoginContract.View
import com.tormebex.firsttimelogin.settings.InitialLoginSettings

class FirstTimeLoginPresenter(private val view: View, private val settings: InitialLoginSettings)
    : Presenter {

    override fun onRegistrationLaunch() {
        settings.disable()
        view.proceedToRegistrationPage()
    }

    override fun onLoginLaunch() {
        settings.disable()
        view.proceedToLoginPage()
    }

    override fun onLoginLater() {
        dismiss()
    }

    override fun onBackPressed() {
        dismiss()
    }

    /**
     * Used by both login later and back, so either path disables the setting before the view
     * closes.
     */
    private fun dismiss() {
        settings.disable()
        view.closeView()
    }
}
