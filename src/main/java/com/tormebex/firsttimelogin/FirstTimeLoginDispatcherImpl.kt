/*
 * Reads the action extra from the bundle and calls the listener method that matches it.
 */
package com.tormebex.firsttimelogin

import android.os.Bundle
import com.tormebex.firsttimelogin.view.FirstTimeLoginListener as FirstTimeLoginView

internal class FirstTimeLoginDispatcherImpl(private val view: FirstTimeLoginView) : FirstTimeLoginDispatcher {

    override fun dispatchInitialLoginAction(bundle: Bundle) {
        // A missing extra or any other value matches no branch, so no listener method is called.
        when (bundle.getString("extra_action")) {
            "login_requested" -> view.onLoginRequested()
            "registration_requested" -> view.onRegistrationRequested()
        }
    }
}
