/*
 * Handles the three answers to the PIN setup prompt, and each one ends by closing the router view.
 * Accepting opens setup and leaves preferences unchanged. Declining for good clears the
 * setup-request flag and then takes the same path as cancelling, which sets username login as the
 * preference.
 */
package com.tormebex.account.pinlogin.mvp.presenter

import com.tormebex.account.loginpreference.LoginPreferenceChanger
import com.tormebex.account.model.LoginPreference.UsernameLoginPreference
import com.tormebex.account.pinlogin.callbacks.PinLoginRouter
import com.tormebex.pin.storage.repositories.PinSetupRequestRepository

class PinSetupRequestPresenter(
    private val view: PinLoginRouter,
    private val pinSetupSettings: PinSetupRequestRepository,
    private val loginPreferenceSwitcher: LoginPreferenceChanger
) {
    fun startPinSetupFlow() {
        view.goToPinSetup()
        view.close()
    }

    /**
     * Unlike a plain cancel, this stores false so the prompt is not requested again.
     */
    fun doNotShowAgain() {
        pinSetupSettings.setShouldRequestPinSetup(false)
        cancelPinSetupRequest()
    }

    fun cancelPinSetupRequest() {
        loginPreferenceSwitcher.changeLoginPreferenceTo(UsernameLoginPreference())
        view.close()
    }
}
