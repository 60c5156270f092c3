/*
 * Runs the PIN login screen by wiring a numeric keyboard into an animated PIN input and passing
 * every key press and PIN change to a PinStatePresenter. The presenter calls back through the
 * PinLoginView methods to switch between the enter, progress, success, retry and failure layouts.
 * Outcomes leave through a PinViewModel scoped to the activity, which also feeds PinState changes
 * back in. The presenter's current PinState is saved in the instance bundle and restored on
 * recreation. Listeners are attached before the presenter is assigned, and their lambdas read it
 * only when they are invoked.
 */
package com.tormebex.pin.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ca.android.app.CaMDOView
import com.tormebex.pin.R
import com.tormebex.pin.actions.PinAnalyticsHolder
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_ENTER
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_INCORRECT_MANUAL_LOGIN
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_INCORRECT_TRY_AGAIN
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_LOGGING_IN
import com.tormebex.pin.presentation.model.PinInputMessage.PIN_SUCCESS
import com.tormebex.pin.presentation.model.PinState
import com.tormebex.pin.presentation.model.PinViewState
import com.tormebex.pin.presentation.presenters.PinStatePresenter
import com.tormebex.pin.presentation.view.PinLoginView
import com.tormebex.pin.presentation.viewmodel.PinViewModel
import com.tormebex.pin.presentation.widgets.AnimatedPinInput
import com.tormebex.pin.presentation.widgets.NumericKeyboardView
import com.tormebex.pin.presentation.widgets.PinView
import com.tormebex.pin.presentation.widgets.PinView.AnimationType.CLEAR_INPUT
import com.tormebex.pin.presentation.widgets.PinView.AnimationType.ERROR
import com.tormebex.pin.presentation.widgets.PinView.AnimationType.INPUT_SHAKE
import com.tormebex.pin.presentation.widgets.PinView.AnimationType.SHOW_PIN
import com.tormebex.pin.presentation.widgets.PinView.AnimationType.SUCCESS
import com.tormebex.pin.verification.factories.PinCheckFactory
import com.tormebex.pin.verification.factories.PinValidatorFactory
import com.tormebex.pin.verification.factories.PinVerifierFactory

/**
 * Acts as the presenter's view, as the listener for the confirmation dialogs and as the listener
 * for PIN input on the PinView.
 */
class PinVerifierFragment : Fragment(), PinLoginView,
    LoginChangeDialogFragment.LoginChangeListener, PinView.PinInputListener {

    /**
     * Obtained from the activity, so it is the same instance any other component of that activity
     * gets for PinViewModel.
     */
    private lateinit var sharedPinViewModel: PinViewModel
    /**
     * Holds the authoritative pinState, which onSaveInstanceState reads.
     */
    private lateinit var presenter: PinStatePresenter

    private lateinit var pinInput: AnimatedPinInput
    private lateinit var pinNumericKeyboard: NumericKeyboardView
    private lateinit var manualLogin: Button
    private lateinit var forgotDetails: Button
    private lateinit var pinView: PinView
    private lateinit var pinLoginOptions: View
    private lateinit var pinProgress: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pin_verifier, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pinInput = view.findViewById(R.id.pinInput)
        pinNumericKeyboard = view.findViewById(R.id.pinNumericKeyboard)
        manualLogin = view.findViewById(R.id.manualLogin)
        forgotDetails = view.findViewById(R.id.forgotDetails)
        pinView = view.findViewById(R.id.pinView)
        pinLoginOptions = view.findViewById(R.id.pinLoginOptions)
        pinProgress = view.findViewById(R.id.pinProgress)

        pinNumericKeyboard.updateSelectionIn(pinInput)
        // After each keyboard click the presenter is notified, separately from the PIN text itself
        // arriving through onPinInputChanged.
        pinNumericKeyboard.setAfterOnClickAction { presenter.onPinInputTriggered() }
        CaMDOView.setOnClickListener(manualLogin) { presenter.askForManualLogin() }
        CaMDOView.setOnClickListener(forgotDetails) { presenter.askForAccountRecovery() }
        pinView.pinInputListener = this
        // The verifier, the value validator and the max-attempts session check all come from
        // factories, so the presenter's rules are set there.
        presenter = PinStatePresenter(
            view = this,
            verifier = PinVerifierFactory.pinVerifier(),
            pinValidator = PinValidatorFactory.configuredPinValueValidator(),
            sessionValidator = PinCheckFactory.maxPinLoginAttemptsCheck(),
            analytics = PinAnalyticsHolder.pinAnalytics
        )

        // Throws if the fragment is not attached, because there is no activity to scope the shared
        // view model to.
        sharedPinViewModel = ViewModelProviders.of(
                activity ?: throw Exception("Invalid Activity - could not initialize view model")
        ).get(PinViewModel::class.java)

        // Observing with the view lifecycle as owner ends the subscription when the view is
        // destroyed, not just the fragment. A null emission is ignored.
        sharedPinViewModel.getPinStateAction().observe(viewLifecycleOwner, Observer<PinViewState> { pinViewState ->
                pinViewState?.run { presenter.updatePinState(pinViewState.pinState) }})

        // On a fresh start the presenter may jump straight to manual login if the attempt limit is
        // already reached; on recreation the saved state is replayed instead, falling back to
        // PIN_ENTER if the key is absent.
        if(savedInstanceState == null) {
            presenter.triggerManualLoginWhenMaxPinAttemptsHasBeenReached()
        } else {
            val value:PinState = savedInstanceState?.run { getSerializable(KEY_SAVED_STATE) as PinState } ?: PinState.PIN_ENTER
            presenter.updatePinState(value)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Serializing the presenter's state lets a rotated or recreated screen resume at the same
        // step.
        outState.putSerializable(KEY_SAVED_STATE, presenter.pinState)
    }

    override fun onPinInputChanged(pinValue: String) = presenter.processPinInput(pinValue)

    override fun requestValidation() {
        // Posted to the UI thread because the presenter touches views; when the fragment is
        // detached, activity is null and the request is dropped.
        activity?.runOnUiThread { presenter.processPinInput(pinInput.pin) }
    }

    override fun showPinVerified() {
        // The shared view model hears about verification only after the success animation
        // completes.
        pinView.animate(SUCCESS) { sharedPinViewModel.postPinVerified() }
    }

    override fun showManualLoginQuestion() {
        val dialogFragment = LoginChangeDialogFragment.manualLoginQuestionDialog()
        // Each dialog gets its own request code so its confirmation can be routed back to this
        // fragment.
        dialogFragment.setTargetFragment(this, RC_MANUAL_LOGIN_CHANGE_DIALOG)

        showQuestionDialog(dialogFragment)
    }

    override fun showAccountRecoveryQuestion() {
        val dialogFragment = LoginChangeDialogFragment.accountRecoveryQuestionDialog()
        dialogFragment.setTargetFragment(this, RC_ACCOUNT_RECOVERY_CHANGE_DIALOG)

        showQuestionDialog(dialogFragment)
    }

    private fun showQuestionDialog(dialogFragment: LoginChangeDialogFragment) =
        activity?.run {
            dialogFragment.show(supportFragmentManager, DIALOG_FRAGMENT_TAG)
        }

    override fun showProgress() {
        // The keyboard is removed with GONE, while the login options use INVISIBLE so they keep
        // their space and the layout does not jump.
        pinNumericKeyboard.visibility = View.GONE
        pinView.hidePinInput()
        pinLoginOptions.visibility = View.INVISIBLE
        pinProgress.visibility = View.VISIBLE
        pinView.setPinInputLabel(PIN_LOGGING_IN)
    }

    override fun showSuccess() {
        pinNumericKeyboard.visibility = View.GONE
        pinProgress.visibility = View.GONE
        pinLoginOptions.visibility = View.INVISIBLE
        pinView.showPinInput()
        // Unlike showPinVerified, this animation posts nothing to the view model.
        pinView.animate(SUCCESS )
        pinView.setPinInputLabel(PIN_SUCCESS)
    }

    override fun showFailure() {
        // Failure brings the keyboard and the login options back so the user can retry or choose
        // another route.
        pinProgress.visibility = View.GONE
        pinView.hidePinInputLabel()
        pinView.showPinInput()
        pinView.animate(SHOW_PIN)
        pinNumericKeyboard.visibility = View.VISIBLE
        pinLoginOptions.visibility = View.VISIBLE
    }

    override fun showPinEnter() {
        pinView.showPinInput()
        pinView.animate(CLEAR_INPUT)
        pinView.setPinInputLabel(PIN_ENTER)
        pinNumericKeyboard.visibility = View.VISIBLE
    }

    override fun showPinRetry() {
        // Clears the typed digits and labels the prompt as a retry.
        pinView.animate(CLEAR_INPUT)
        pinView.setPinInputLabel(PIN_INCORRECT_TRY_AGAIN)
    }

    override fun showPinRetryWithShake() {
        // The clear and relabel wait until the shake animation has finished.
        pinView.animate(INPUT_SHAKE) {
            showPinRetry()
        }
    }

    override fun showPinIncorrect() {
        // Hiding the keyboard stops further entry, and the label points the user to manual login.
        pinNumericKeyboard.visibility = View.GONE
        pinView.setPinInputLabel(PIN_INCORRECT_MANUAL_LOGIN)
        pinView.animate(ERROR)
    }

    override fun clearMessage() {
        pinView.clearPinInputLabel()
    }

    override fun onManualLoginConfirmed() {
        // A confirmed manual-login dialog takes the same path as the presenter-triggered manual
        // login.
        triggerManualLogin()
    }

    override fun triggerManualLogin() {
        sharedPinViewModel.postManualLogin()
    }

    override fun onAccountRecoveryConfirmed() {
        sharedPinViewModel.postAccountRecovery()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private companion object {
        /**
         * Distinct request codes tell the manual-login and account-recovery dialogs apart.
         */
        const val RC_MANUAL_LOGIN_CHANGE_DIALOG = 909090
        const val RC_ACCOUNT_RECOVERY_CHANGE_DIALOG = 808080
        /**
         * Bundle key under which the PinState is saved and read back.
         */
        const val KEY_SAVED_STATE = "savedPinLoginState"
        const val DIALOG_FRAGMENT_TAG = "loginConfirmationDialogFragment"
    }
}
