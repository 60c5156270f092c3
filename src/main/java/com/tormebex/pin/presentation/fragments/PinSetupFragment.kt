/*
 * Runs the PIN setup screen as the view side of PinSetupPresenter: it builds the presenter in
 * onCreate and forwards valid PIN entries, CTA taps and back presses to it. The presenter replies
 * through the PinSetupView methods, and each of those goes through showMessage. showMessage
 * records the step in currentPinInputMessage. That field then picks the CTA label, is passed back
 * on CTA and back presses, tags keypad analytics, and is saved with the presenter's pin across
 * recreation. The result of the flow reaches the host through the PinSetupListener resolved in
 * onAttach.
 */
package com.tormebex.pin.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ca.android.app.CaMDOView
import com.tormebex.pin.R
import com.tormebex.pin.actions.KeyPadAction
import com.tormebex.pin.actions.PinAnalyticsHolder
import com.tormebex.pin.presentation.PinSetupListener
import com.tormebex.pin.presentation.model.PinInputMessage
import com.tormebex.pin.presentation.presenters.PinSetupPresenter
import com.tormebex.pin.presentation.view.PinSetupView
import com.tormebex.pin.presentation.widgets.AnimatedPinInput
import com.tormebex.pin.presentation.widgets.NumericKeyboardView
import com.tormebex.pin.presentation.widgets.PinView
import com.tormebex.pin.storage.providers.PinLoginRepositoryProvider
import com.tormebex.pin.verification.factories.PinValidatorFactory
import com.tormebex.util.NoOpFactory

internal class PinSetupFragment
/**
 * Mandatory empty constructor for the fragment manager to instantiate the
 * fragment (e.g. upon screen orientation changes).
 */
    : Fragment(), PinSetupView, PinBackPressHandler, PinView.PinInputListener {
    // Built in onCreate, which the framework calls after onAttach, so pinSetupListener is already
    // assigned when it is handed to the presenter.
    private lateinit var presenter: PinSetupPresenter
    private lateinit var pinSetupListener: PinSetupListener
    // Checks that the input has the configured length and parses as an Int before any PIN is
    // forwarded.
    private val pinValidator = PinValidatorFactory.configuredPinValueValidator()
    // Starts at PIN_ENTER and is replaced by every showMessage call, including the restore after
    // recreation.
    private var currentPinInputMessage = PinInputMessage.PIN_ENTER

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context is checked before the target fragment, so a host that implements the
        // interface wins even when a target fragment also implements it.
        pinSetupListener = when {
            this.context is PinSetupListener -> this.context as PinSetupListener
            targetFragment is PinSetupListener -> targetFragment as PinSetupListener
            else -> {
                Log.w(
                    javaClass.simpleName,
                    "The view using this fragment does not implement the ${PinSetupListener::class.java}",
                )
                // Falls back to the object from NoOpFactory so the lateinit field is always
                // assigned, even when no listener is found.
                NoOpFactory.noOpOf(PinSetupListener::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = PinSetupPresenter(
            this, pinSetupListener,
            PinAnalyticsHolder.pinAnalytics, PinLoginRepositoryProvider.pinLoginRepository()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for the current fragment
        return inflater.inflate(R.layout.fragment_pin_setup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.startPresenting()
        // The restore runs after startPresenting, so the saved message and pin are the last values
        // applied.
        if (savedInstanceState != null) {

            // Restore message in the view
            val pinInputMessage =
                savedInstanceState.getSerializable(BUNDLE_SAVED_PIN_INPUT_MESSAGE) as PinInputMessage

            showMessage(pinInputMessage)

            // Restore pin in the presenter
            presenter.pin = savedInstanceState.getString(BUNDLE_SAVED_PIN) ?: ""
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the field no longer refers to the old host.
        pinSetupListener = NoOpFactory.noOpOf(PinSetupListener::class.java)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onViewCreated, or the restore gets nothing.
        outState.putSerializable(BUNDLE_SAVED_PIN_INPUT_MESSAGE, currentPinInputMessage)
        outState.putString(BUNDLE_SAVED_PIN, presenter.pin)
    }

    override fun onPinInputChanged(pinValue: String) {
        // Only complete numeric values reach the presenter: with a required length of 4, "12" and
        // "12a4" are ignored, while "1234" is passed to doPinSetup.
        if (pinValidator.validate(pinValue)) {
            presenter.doPinSetup(pinValue)
        }
    }

    /**
     * Requests reentering the already entered PIN.
     */
    override fun showReenterPin() {
        // The digits are cleared first so that the second entry starts from an empty input.
        requireView().findViewById<PinView>(R.id.pinView).animate(PinView.AnimationType.CLEAR_INPUT)
        showMessage(PinInputMessage.PIN_RE_ENTER)
    }

    /**
     * Lets the user know the pin operation was successful
     */
    override fun showPinSettled() {
        showMessage(PinInputMessage.PIN_SETTLED)
    }

    /**
     * Lets the user know that the PIN entries did not match.
     */
    override fun showPinDoesNotMatch() {
        showMessage(PinInputMessage.PIN_NO_MATCH)
    }

    /**
     * Requests primary PIN entry.
     */
    override fun showEnterPin() {
        requireView().findViewById<PinView>(R.id.pinView).animate(PinView.AnimationType.CLEAR_INPUT)
        showMessage(PinInputMessage.PIN_ENTER)
    }

    override fun showFailureSettingUpPin() {
        showMessage(PinInputMessage.PIN_SETUP_FAILURE)
    }

    // The presenter receives the name of the message on screen, for example PIN_RE_ENTER during
    // the second entry.
    override fun onBackPressed() {
        // Handle back action
        presenter.cancelSetupFlow(currentPinInputMessage.name)
    }

    override fun setupViews() {
        requireView().findViewById<PinView>(R.id.pinView).pinInputListener = this
        updateCta(currentPinInputMessage)
        // The lambda reads currentPinInputMessage when the button is tapped, so handleCta gets the
        // step shown at that moment, not the step at setup.
        CaMDOView.setOnClickListener(
            requireView().findViewById<Button>(R.id.pinCta),
            View.OnClickListener { v: View? -> presenter.handleCta(currentPinInputMessage) })
        // Binds the numeric keyboard to the pin input field that its keys edit.
        requireView().findViewById<NumericKeyboardView>(R.id.pinNumericKeyboard)
            .updateSelectionIn(requireView().findViewById<AnimatedPinInput>(R.id.pinInput))
        // Each keypad tap is tracked under the name of the step current at that moment.
        requireView().findViewById<NumericKeyboardView>(R.id.pinNumericKeyboard)
            .setAfterOnClickAction { PinAnalyticsHolder.pinAnalytics.trackPinSetupInteraction(currentPinInputMessage.name, KeyPadAction) }
    }

    /**
     * Shows a message based on the setup state.
     *
     * @param message the pin helper message
     */
    private fun showMessage(message: PinInputMessage) {
        // Set first so that updateCta and later CTA, back, analytics and save calls all see the
        // new step.
        currentPinInputMessage = message
        requireView().findViewById<PinView>(R.id.pinView).setPinInputLabel(message)
        updateCta(message)
        // Only PIN_SETTLED plays the success animation and slides the keyboard out; the other
        // messages change only the label and the CTA.
        if (message == PinInputMessage.PIN_SETTLED) {
            requireView().findViewById<PinView>(R.id.pinView).animate(PinView.AnimationType.SUCCESS)
            val keyboard = requireView().findViewById<NumericKeyboardView>(R.id.pinNumericKeyboard)
            // Stops any running animation before the out animation replaces it.
            keyboard.clearAnimation()
            keyboard.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    keyboard.context,
                    R.anim.keyboard_out_animation
                )

            // Set up a listener, so that we can hide the view when the animation ends
            keyboard.layoutAnimationListener = AnimationEndHider(keyboard)
            keyboard.startLayoutAnimation()
        }
    }

    private fun updateCta(message: PinInputMessage) {
        // PIN_ENTER and PIN_RE_ENTER offer cancel, PIN_NO_MATCH offers try again, and the two end
        // states offer OK. Any other value hides the button, and showCtaLabel shows it again for
        // the next mapped message.
        when (message) {
            PinInputMessage.PIN_ENTER, PinInputMessage.PIN_RE_ENTER -> showCtaLabel(R.string.pin_cancel)
            PinInputMessage.PIN_NO_MATCH -> showCtaLabel(R.string.pin_try_again)
            PinInputMessage.PIN_SETTLED, PinInputMessage.PIN_SETUP_FAILURE -> showCtaLabel(R.string.pin_ok)
            else -> requireView().findViewById<Button>(R.id.pinCta).visibility = View.GONE
        }
    }

    private fun showCtaLabel(@StringRes resource: Int) {
        requireView().findViewById<Button>(R.id.pinCta).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.pinCta).setText(resource)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Simple object to hide the numeric keyboard when the animation ends.
     */
    private class AnimationEndHider
    /**
     * Creates an animation end listener for the given numeric keyboard view.
     */
        (private val view: NumericKeyboardView) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // No-op after animation started.
        }

        override fun onAnimationEnd(animation: Animation?) {
            // GONE also takes the keyboard out of the layout, so once it has slid out it no longer
            // takes space or taps.
            view.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // No-op after animation repeated.
        }
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and onViewCreated.
         */
        private const val BUNDLE_SAVED_PIN_INPUT_MESSAGE = "savedPinInputMessage"
        private const val BUNDLE_SAVED_PIN = "savedPin"
    }
}
