/*
 * Adds PIN handling in front of another LoginPreferenceChanger. A PIN preference is handled here
 * and never reaches the delegate: the PIN is saved first, and only on success are the preference
 * code written and the PIN setup request turned off. Any other preference goes to the delegate.
 * Only after the delegate succeeds are the PIN attempt counter reset and the stored PIN cleared,
 * so a failed switch leaves the PIN and counter in place.
 */
package com.tormebex.account.loginpreference

import arrow.core.Try
import com.tormebex.account.model.LoginPreference
import com.tormebex.account.model.LoginPreference.PinLoginPreference
import com.tormebex.storage.IntPreference as Preference
import com.tormebex.pin.storage.repositories.PinAttemptsCounter
import com.tormebex.pin.storage.repositories.PinRepository
import com.tormebex.pin.storage.repositories.PinSetupRequestRepository

class PinAwareLoginPreferenceChanger(
        private val delegate: LoginPreferenceChanger,
        private val pinStorer: PinRepository,
        private val preferenceStore: Preference<Int>,
        private val pinSetupRequester: PinSetupRequestRepository,
        private val pinAttemptsCounter: PinAttemptsCounter
) : LoginPreferenceChanger {

    override fun changeLoginPreferenceTo(loginPreference: LoginPreference) =
            when(loginPreference) {
                is PinLoginPreference -> {
                    // A failed store returns its Failure unchanged, leaving the preference code
                    // and the setup-request flag as they were.
                    when (val result = pinStorer.storePin(loginPreference.pinValue)) {
                        is Try.Failure -> result
                        is Try.Success -> {
                            // stored preference value for PIN login
                            preferenceStore.store(3)
                            pinSetupRequester.setShouldRequestPinSetup(false)
                            Try.Success(Unit)
                        }
                    }
                }
                else -> {
                    when (val result = delegate.changeLoginPreferenceTo(loginPreference)) {
                        is Try.Failure -> result
                        is Try.Success -> {
                            pinAttemptsCounter.resetPinLoginAttemptsCounter()
                            pinStorer.clearPin()
                            Try.Success(Unit)
                        }
                    }
                }
            }
}
