/*
 * Hosts the PIN verifier screen and links it to PinLoginPresenter. onCreate must run first: it
 * attaches the fragment, builds the presenter from configuration and intent extras, and subscribes
 * to PIN events from an activity-scoped PinViewModel. PIN events drive the presenter. The
 * presenter calls back into this activity to navigate, to push PIN states to the view model, and
 * to show errors as a dialog or a retry snackbar. Dismissing either kind of error ends in
 * presenter.loginErrorDismissed.
 */
package com.tormebex.account.pinlogin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.tormebex.account.R
import com.tormebex.account.di.AccountAnalyticsProvider
import com.tormebex.account.di.AccountConfigurationHolder
import com.tormebex.account.di.authorizationWrappedActionFactory
import com.tormebex.account.di.invalidCredentialsActionFactory
import com.tormebex.account.di.LoginPreferenceSwitchers
import com.tormebex.account.di.LoginStrategyFactory
import com.tormebex.account.loginerror.LoginErrorDialog
import com.tormebex.account.model.whapi.ErrorData
import com.tormebex.account.pinlogin.PinStateHandler
import com.tormebex.account.pinlogin.callbacks.PinLoginNavigator
import com.tormebex.account.pinlogin.mvp.presenter.PinLoginPresenter
import com.tormebex.pin.presentation.fragments.PinVerifierFragment
import com.tormebex.pin.presentation.model.PinEvent
import com.tormebex.pin.presentation.model.PinViewState
import com.tormebex.pin.presentation.viewmodel.PinViewModel
import com.tormebex.util.event.EventObserver
import com.tormebex.util.model.ExposedAction
import com.tormebex.util.services.openInHomeActionFactory
import com.tormebex.util.services.DispatcherHolder

class PinLoginActivity : AppCompatActivity(), LoginErrorDialog.LoginErrorActionListener, PinStateHandler,
    PinSnackbarCallback.DismissListener, PinLoginNavigator {

    companion object {
        /**
         * Stores the follow-up as an ExposedAction under its own extra key. onCreate reads that
         * key, and it is null when the other overload or no action was used.
         */
        @JvmStatic
        fun pinLoginIntent(context: Context, nextAction: ExposedAction? = null): Intent =
            composeBasePinIntent(context).putExtra("extra_exposed_action", nextAction)

        /**
         * Stores a whole Intent instead, which navigateUsingPredefinedAction later starts
         * unchanged. onCreate passes the presenter only whether this key is present.
         */
        @JvmStatic
        fun pinLoginIntent(context: Context, nextIntentAction: Intent): Intent =
            composeBasePinIntent(context).putExtra("extra_intent_action", nextIntentAction)

        /**
         * Both overloads share this base: an explicit component, limited to the caller's package,
         * with FLAG_ACTIVITY_NEW_TASK so it can be started from a Context that is not an activity.
         */
        private fun composeBasePinIntent(context: Context) = Intent(context, PinLoginActivity::class.java).also {
            it.setPackage(context.packageName)
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    private lateinit var pinVerifierFragment: PinVerifierFragment
    private lateinit var presenter: PinLoginPresenter
    private lateinit var sharedPinViewModel: PinViewModel

    private val actionDispatcher = DispatcherHolder.getDispatcher()
    private val loginErrors = AccountConfigurationHolder.accountConfiguration().whapiConfiguration.loginErrors
    /**
     * One shared instance, so the same object can be removed by identity both in the retry action
     * and on dismissal.
     */
    private val snackbarCallback = PinSnackbarCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_login)

        // After recreation the fragment manager already holds the fragment. It is reused here, and
        // the add below is skipped, so no second copy is stacked in the container.
        pinVerifierFragment = supportFragmentManager.findFragmentById(R.id.container) as? PinVerifierFragment
            ?: PinVerifierFragment()

        if (!pinVerifierFragment.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, pinVerifierFragment)
                .commit()
        }

        val accountRecovery = AccountConfigurationHolder.accountConfiguration().linksConfiguration.accountRecovery
            ?: ""

        presenter = PinLoginPresenter(
            this,
            LoginStrategyFactory.autoLoginStrategy("pin page auto-login"),
            openInHomeActionFactory(),
            authorizationWrappedActionFactory(),
            invalidCredentialsActionFactory(),
            LoginPreferenceSwitchers.loginPreferenceSwitcher(),
            accountRecovery,
            loginErrors,
            this,
            AccountAnalyticsProvider.accountPinAnalytics(),
            intent.getSerializableExtra("extra_exposed_action") as ExposedAction?,
            intent.hasExtra("extra_intent_action")
        )

        // ViewModelProviders.of(this) scopes the model to this activity, so the same instance
        // comes back for its whole lifetime. triggerPinStateAction posts to this same instance.
        sharedPinViewModel = ViewModelProviders.of(this)[PinViewModel::class.java]
        sharedPinViewModel.getPinEvent().observe(this, EventObserver { pinEvent -> handlePinEvent(pinEvent) })
    }

    /**
     * Dismissed restarts the normal login, Retry falls back to credentials login, and Locked hands
     * over to account recovery.
     */
    private fun handlePinEvent(pinEvent: PinEvent) = when (pinEvent) {
        is PinEvent.Dismissed -> presenter.startLogin()
        is PinEvent.Retry -> presenter.startCredentialsLogin()
        is PinEvent.Locked -> presenter.startAccountRecovery()
    }

    /**
     * The activity finishes in every case. A non-null action is dispatched first, with this
     * activity as the context.
     */
    override fun navigate(nextAction: ExposedAction?) {
        nextAction?.let {
            actionDispatcher.dispatch(it, this)
        }

        finish()
    }

    override fun navigateUsingPredefinedAction() {
        startActivity(intent.getParcelableExtra("extra_intent_action"))
        finish()
    }

    override fun showWhapiLoginErrorMessage(errorData: ErrorData) {
        LoginErrorDialog.loginErrorDialog(errorData).show(supportFragmentManager, "loginErrorDialogFragment")
    }

    override fun showDefaultLoginErrorMessage() {
        val snackbar = Snackbar.make(findViewById<FrameLayout>(R.id.container), R.string.account_failureLoggingIn, Snackbar.LENGTH_LONG)
        // Clicking the action also dismisses the snackbar. Removing the callback first keeps that
        // dismissal from reaching loginErrorDismissed, so only the retry runs.
        snackbar.setAction(R.string.pin_try_again) {
            with(snackbar) {
                removeCallback(snackbarCallback)
                presenter.startLogin()
            }
        }
        snackbar.addCallback(snackbarCallback)
        snackbar.show()
    }

    override fun triggerPinStateAction(pinViewState: PinViewState) { sharedPinViewModel.postPinStateAction(pinViewState) }

    override fun onErrorConfirmed() {}

    override fun onErrorDismissed() {
        // Dismiss the error
        dismissLoginError()
    }


    /**
     * Called when the retry snackbar is dismissed.
     */
    override fun onPinSnackbarDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Detaches the callback so this snackbar cannot report again, then reports the dismissal
        // the same way the dialog's dismissal does.
        transientBottomBar?.removeCallback(snackbarCallback)
        dismissLoginError()
    }

    private fun dismissLoginError() {
        presenter.loginErrorDismissed()
    }
}
