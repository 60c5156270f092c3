/*
 * Drives the PIN login screen through pinState. updatePinState sets the state from outside, and
 * processPinInput sets it from the verifier's result. Each state change is paired with one view
 * call. Analytics calls read pinState at the moment they run, so the state name they report
 * depends on what happened before them.
 */
package com.tormebex.pin.presentation.presenters

import com.tormebex.pin.actions.ForgotLoginDetailsAction
import com.tormebex.pin.actions.KeyPadAction
import com.tormebex.pin.actions.PinAnalytics
import com.tormebex.pin.actions.UsernamePasswordAction
import com.tormebex.pin.presentation.model.PinState
import com.tormebex.pin.presentation.model.PinState.FAILED
import com.tormebex.pin.presentation.model.PinState.IN_PROGRESS
import com.tormebex.pin.presentation.model.PinState.PIN_ENTER
import com.tormebex.pin.presentation.model.PinState.PIN_INCORRECT
import com.tormebex.pin.presentation.model.PinState.PIN_RETRY
import com.tormebex.pin.presentation.model.PinState.SUCCESS
import com.tormebex.pin.presentation.view.PinLoginView
import com.tormebex.pin.verification.PinVerifier
import com.tormebex.pin.verification.result.PinVerificationResult
import com.tormebex.util.holders.Validator
import com.tormebex.util.service.Validatable

internal class PinStatePresenter(
    private val view: PinLoginView,
    private val verifier: PinVerifier,
    private val pinValidator: Validator<String>,
    private val sessionValidator: Validatable,
    private val analytics: PinAnalytics
) {

    /**
     * Only this class changes the state; callers read it, and every analytics call here sends its
     * name.
     */
    var pinState: PinState = PIN_ENTER
        private set

    /**
     * Routing PIN_RETRY through enterRetryState shows the retry without shake but still logs a
     * verification failure.
     */
    fun updatePinState(pinState: PinState) {
        when(pinState) {
            PIN_ENTER -> {
                this.pinState = PIN_ENTER
                view.showPinEnter()
            }
            PIN_RETRY -> {
                enterRetryState(false)
            }
            PIN_INCORRECT -> {
                enterIncorrectState()
            }
            IN_PROGRESS -> {
                this.pinState = IN_PROGRESS
                view.showProgress()
            }
            FAILED -> {
                this.pinState = FAILED
                view.showFailure()
            }
            SUCCESS -> {
                this.pinState = SUCCESS
                view.showSuccess()
            }
        }
    }

    fun triggerManualLoginWhenMaxPinAttemptsHasBeenReached() {
        // Manual login is triggered only while sessionValidator reports valid; otherwise nothing
        // happens.
        if (sessionValidator.isValid()) {
            view.triggerManualLogin()
        }
    }

    fun onPinInputTriggered() {
        analytics.trackPinInteraction(pinState.name, KeyPadAction)
    }

    fun processPinInput(pin: String) {
        // Non-empty input after a wrong PIN clears the message and returns to PIN_ENTER before
        // validation. For example, in PIN_RETRY typing "1" gives PIN_ENTER even if "1" then fails
        // validation; empty input leaves PIN_RETRY as it is.
        if (pinState == PIN_RETRY && !pin.isEmpty()) {
            view.clearMessage()
            pinState = PIN_ENTER
        }
        // Input rejected by pinValidator reaches no verifier call and causes no further state
        // change.
        if (pinValidator.validate(pin)) {
            when (verifier.attemptPinVerification(pin)) {
                PinVerificationResult.Verified -> {
                    view.showPinVerified()
                }
                PinVerificationResult.Incorrect -> {
                    enterRetryState(true)
                }
                // SetupRequired and Failed both end in PIN_INCORRECT; only SetupRequired logs that
                // attempts were exceeded.
                PinVerificationResult.SetupRequired -> {
                    enterIncorrectState()
                    analytics.trackPinAttemptsExceeded()
                }
                PinVerificationResult.Failed -> {
                    enterIncorrectState()
                }
            }
        }
    }

    private fun enterRetryState(isLoginWithShake: Boolean) {
        // The state is set before logging, so the failure event always carries PIN_RETRY.
        this.pinState = PIN_RETRY
        if (isLoginWithShake){
            view.showPinRetryWithShake()
        } else {
            view.showPinRetry()
        }
        analytics.trackPinVerificationAttemptFailure(pinState.name)
    }

    private fun enterIncorrectState() {
        pinState = PIN_INCORRECT
        view.showPinIncorrect()
    }

    fun askForManualLogin() {
        view.showManualLoginQuestion()
        analytics.trackPinInteraction(pinState.name, UsernamePasswordAction)
    }

    fun askForAccountRecovery() {
        view.showAccountRecoveryQuestion()
        analytics.trackPinInteraction(pinState.name, ForgotLoginDetailsAction)
    }
}
