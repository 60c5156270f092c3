/*
 * Runs a two-step PIN setup. The first entry is held in memory, and only a matching second entry
 * is written through PinRepository. Each outcome is reported to the view, to the listener callback
 * and to analytics. handleCta reacts to whichever message is on screen: a no-match message
 * restarts entry, a settled message finishes the flow, and every other message cancels it.
 */
package com.tormebex.pin.presentation.presenters

import com.tormebex.pin.actions.CancelAction
import com.tormebex.pin.actions.OkAction
import com.tormebex.pin.actions.PinAnalytics
import com.tormebex.pin.actions.TryAgainAction
import com.tormebex.pin.presentation.PinSetupListener
import com.tormebex.pin.presentation.model.PinInputMessage
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_ENTER
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_NO_MATCH
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_RE_ENTER
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_SETTLED
import com.tormebex.pin.presentation.view.PinSetupView
import com.tormebex.pin.storage.repositories.PinRepository

internal class PinSetupPresenter(
    private val view: PinSetupView,
    private val callback: PinSetupListener,
    private val analytics: PinAnalytics,
    private val pinStorage: PinRepository
) {

    /**
     * Holds the first entry in memory only; NO_PIN means no entry yet, and handleCta puts it back
     * on PIN_NO_MATCH.
     */
    var pin: String = NO_PIN

    fun startPresenting() {
        view.setupViews()
        analytics.trackPinSetupOpened()
    }

    fun doPinSetup(pinValue: String) {
        // First call only remembers the value and asks for it again; nothing is stored yet.
        if (pin == NO_PIN) {
            pin = pinValue
            view.showReenterPin()
            analytics.trackPinEnteredOnSetup()
        } else if (pin == pinValue) {
            // A matching second entry is persisted; on success the settled message is shown before
            // onSuccess, and on failure onFailure is called and no success is tracked.
            pinStorage.storePin(pinValue).fold(
                ifFailure = { view.showFailureSettingUpPin(); callback.onFailure() },
                ifSuccess = { view.showPinSettled(); analytics.trackPinConfirmedOnSetup(); callback.onSuccess() }
            )
        } else {
            // A mismatch keeps the first entry, so later entries are still compared against it
            // until handleCta resets pin.
            view.showPinDoesNotMatch()
            analytics.trackPinSetupError(PinInputMessage.PIN_NO_MATCH.name)
        }
    }

    fun cancelSetupFlow(currentMessage: String) {
        callback.onCancelled()
        analytics.trackPinSetupInteraction(currentMessage, CancelAction)
    }

    fun handleCta(currentPinInputMessage: PinInputMessage) {
        when (currentPinInputMessage) {
            PIN_NO_MATCH -> {
                val state = currentPinInputMessage.name
                // Clearing pin makes the next doPinSetup call count as a first entry again.
                pin = NO_PIN
                view.showEnterPin()
                analytics.trackPinSetupInteraction(state, TryAgainAction)
            }
            // Enter and re-enter messages cancel the flow, with the message name logged as the
            // state.
            PIN_ENTER, PIN_RE_ENTER -> {
                cancelSetupFlow(currentPinInputMessage.name)
            }
            PIN_SETTLED -> {
                val state = currentPinInputMessage.name
                callback.onDone()
                analytics.trackPinSetupInteraction(state, OkAction)
            }
            else -> {
                // Any other message also cancels, for example PIN_SUCCESS or PIN_SETUP_FAILURE.
                cancelSetupFlow(currentPinInputMessage.name)
            }
        }
    }

    private companion object {
        // Marks that the first PIN entry has not been made yet.
        const val NO_PIN = "NO_PIN"
    }
}
