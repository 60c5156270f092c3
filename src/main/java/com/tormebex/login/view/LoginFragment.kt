/*
 * Extends the account login screen so that registration, age verification, account recovery and
 * hard-flag errors are sent as action requests over the message bus. Publishers are created lazily
 * from MessageBusHolder; the login-finished one is initialised in onCreate and cleared in
 * onDestroy, which also publishes a cancellation and clears the holder. Successful actions publish
 * a cancellation and pop the activity's back stack, while failures show a toast. Orientation or
 * screen-size changes recreate the view by detaching and reattaching the fragment.
 */
package com.tormebex.login.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.tormebex.account.loginerror.LoginFragment as AccountLoginFragment
import com.tormebex.account.model.ErrorDetails
import com.tormebex.account.strategies.messagebus.login.model.PayloadData
import com.tormebex.login.LoginCancelPublisher as CancellationPublisher
import com.tormebex.login.LoginStatePublisher as LoginFinishedPublisher
import com.tormebex.login.MessageBusHolder
import com.tormebex.login.actions.AccountActionRequester as ActionPublisher
import com.tormebex.login.actions.parser.ActionPayloadParser
import com.tormebex.parser.ParserHolder
import com.tormebex.resources.R
import com.tormebex.session.observable.SessionObservableProvider
import kotlin.LazyThreadSafetyMode.NONE

class LoginFragment: AccountLoginFragment() {

    /**
     * Built on first access without synchronization and reused afterwards; request payloads are
     * encoded by an ActionPayloadParser over the shared parser.
     */
    private val actionPublisher: ActionPublisher by lazy(mode = NONE) {
        ActionPublisher(MessageBusHolder.get(), ActionPayloadParser(ParserHolder.getParser()))
    }

    private val cancellationPublisher: CancellationPublisher by lazy(mode = NONE) {
        CancellationPublisher(MessageBusHolder.get())
    }

    private val loginFinishedPublisher: LoginFinishedPublisher by lazy(mode = NONE) {
        LoginFinishedPublisher(MessageBusHolder.get(), SessionObservableProvider.sessionObservable)
    }

    /**
     * The last configuration before a configuration change (such as rotation)
     */
    private lateinit var configuration : Configuration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val configuration = resources.configuration
        // Save a copy of the current configuration for comparison when a change is notified
        // via `onConfigurationChanged(Configuration)`
        this.configuration = Configuration(configuration)

        // Paired with clear() in onDestroy.
        loginFinishedPublisher.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // A clickable root consumes touch events, so taps on empty areas do not fall through to
        // views behind this fragment.
        view?.isClickable = true
        return view
    }

    override fun showRegistrationPage() {
        actionPublisher.register(this::onActionCallback )
    }

    override fun showAgeVerificationPage() {
        actionPublisher.adultsOnlyInfo(this::onActionCallback )
    }

    override fun showAccountRecoveryPage() {
        actionPublisher.retrieveAccount(this::onActionCallback)
    }

    override fun showFailure(errorDetails: ErrorDetails?) {
        // Only this error code is redirected to the hard-flag action, which receives the data when
        // it is PayloadData and null otherwise; null errorDetails or any other code uses the base
        // handling.
        if (errorDetails != null && errorDetails.code == "error.authentication.hard.flag") {
            actionPublisher.hardFlagInfo(if (errorDetails.data is PayloadData) errorDetails.data as PayloadData else null, this::onActionCallback)
        } else {
            super.showFailure(errorDetails)
        }
    }

    /**
     * Recreates the view when the orientation or the screen size has changed
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Below, diff sets a bit for each field that differs from the stored copy; rotating sets
        // CONFIG_ORIENTATION, so the masked result is nonzero and the view is rebuilt, while a
        // locale change alone leaves it as it is.
        super.onConfigurationChanged(newConfig)

        // Check for relevant changes
        if(newConfig.diff(configuration) and (ActivityInfo.CONFIG_ORIENTATION or ActivityInfo.CONFIG_SCREEN_SIZE) != 0) {

            // Recreate the currently showing view
            fragmentManager?.beginTransaction().let{
                // The lambda parameter is the transaction, which is null when fragmentManager is
                // null, and then nothing is recreated; detaching and then attaching in one commit
                // tears down and rebuilds the view.
                fragment->
                    fragment?.detach(this)
                    fragment?.attach(this)
                    fragment?.commit()
            }
        }

        // Store the configuration, as this is now our current configuration
        configuration = Configuration(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Published before MessageBusHolder.clear(), so a publisher first created here still gets
        // its bus before the holder is cleared.
        cancellationPublisher.publish()
        MessageBusHolder.clear()
        loginFinishedPublisher.clear()
    }

    /**
     * Success publishes a cancellation and pops the top back-stack entry; Failure shows a long
     * toast; any other result is ignored.
     */
    private fun onActionCallback(result: ActionPublisher.ActionResult) {
        if( result is ActionPublisher.ActionResult.Success ) {
            cancellationPublisher.publish()

            activity?.supportFragmentManager?.popBackStack()
        } else if( result is ActionPublisher.ActionResult.Failure ) {
            Toast.makeText(context, getString(R.string.account_action_error_message), Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object LoginFragmentFactory {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
