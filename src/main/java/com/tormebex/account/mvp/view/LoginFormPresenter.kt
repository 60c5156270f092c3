/*
 * Turns login form inputs into calls on LoginView: username and password validity, progress state,
 * the login result and registration requests. It keeps no state, and each method maps its input
 * onto one view call or none. A null validity or state leaves the view as it is.
 */
package com.tormebex.account.mvp.view

import com.tormebex.account.model.ErrorDetails
import com.tormebex.account.model.Result
import com.tormebex.account.model.Status
import com.tormebex.account.mvp.contract.LoginView
import com.tormebex.account.viewmodel.LoginSuccess

class LoginFormPresenter(private val view: LoginView) {

    fun updateViewWithUsername(isValid: Boolean?) {
        when (isValid) {
            true -> view.showValidUsername()
            false -> view.showInvalidUsername()
            null -> {}
        }
    }

    fun updateViewWithPassword(isValid: Boolean?) {
        when (isValid) {
            true -> view.showValidPassword()
            false -> view.showInvalidPassword()
            null -> {}
        }
    }

    fun onRegistrationRequest() {
        view.showRegistrationPage()
    }

    fun onLoginStateChanged(loginState: Status?) {
        // InProgress shows progress and Idle hides it; a null state changes nothing.
        loginState?.also { state ->
            when(state) {
                is Status.InProgress -> view.showProgress()
                is Status.Idle -> view.hideProgress()
            }
        }
    }

    fun onLoginResult(loginResult: Result<LoginSuccess, ErrorDetails>) {
        when (loginResult) {
            is Result.Success -> {
                // A successful login leads to PIN setup instead of the logged-in view when
                // LoginSuccess asks for it. A failure hands its ErrorDetails to the view.
                if (loginResult.value.shouldRequestPinSetup) view.showPinSetupRequest()
                else view.showLoggedIn()
            }
            is Result.Failure -> view.showFailure(loginResult.error)
        }
    }
}
