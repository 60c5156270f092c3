/*
 * Drives the PIN login screen. startLogin puts the PIN view in progress and runs the login
 * strategy with this presenter as its listener. The strategy answers through onLoggedIn or
 * onFailureLoggingIn, which set the PIN view state, record the outcome and then navigate or show
 * an error. Credentials login, account recovery and one failure code all switch the login
 * preference to session before they navigate away. Each path sets the PIN view state before doing
 * anything else.
 */
package com.tormebex.account.pinlogin.mvp.presenter

import com.tormebex.account.tracking.PinTracker
import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.loginpreference.LoginPreferenceChanger
import com.tormebex.account.model.ErrorDetails
import com.tormebex.account.model.LoginPreference3 as LoginMethod
import com.tormebex.account.model.LoginPreference3.Remember
import com.tormebex.account.model.LoginPreference.SessionLoginPreference
import com.tormebex.account.model.whapi.ErrorData
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.pinlogin.PinStateHandler
import com.tormebex.account.pinlogin.callbacks.PinLoginNavigator
import com.tormebex.account.strategies.Strategy
import com.tormebex.pin.presentation.model.PinViewState
import com.tormebex.util.converter.Converter
import com.tormebex.util.model.ActionType
import com.tormebex.util.model.ExposedAction
import com.tormebex.util.model.navigation.NavigationTarget
import com.tormebex.util.model.navigation.NavigationTarget.Empty

class PinLoginPresenter(
    private val view: PinLoginNavigator,
    private val loginStrategy: Strategy<LoginMethod>,
    private val loginActionFactory: Converter<in NavigationTarget, out ExposedAction>,
    private val credentialsActionFactory: Converter<in ExposedAction, out ExposedAction?>,
    private val fallbackActionFactory: Converter<in ExposedAction, out ExposedAction?>,
    private val loginPreferenceSwitcher: LoginPreferenceChanger,
    private val recoveryUrl: String,
    private val errorDataByCode: Map<String, ErrorData>,
    private val pinStateController: PinStateHandler,
    private val loginTracker: PinTracker,
    private val fallbackAction: ExposedAction? = null,
    private val usePredefinedAction: Boolean = false
) : LoginListener {

    override fun onLoggedIn(loginCredentials: LoginCredentials) {
        pinStateController.triggerPinStateAction(PinViewState.SuccessState)
        loginTracker.trackPinLoginSuccess()
        // The mode is fixed at construction; when it is off, navigation goes to fallbackAction,
        // which defaults to null and is passed on as is.
        if (usePredefinedAction) {
            view.navigateUsingPredefinedAction()
        } else {
            view.navigate(fallbackAction)
        }
    }

    override fun onFailureLoggingIn(errorDetails: ErrorDetails?) {
        pinStateController.triggerPinStateAction(PinViewState.FailedState)
        // Missing details or a missing code are tracked as an empty string, so the tracker always
        // gets a non-null code.
        loginTracker.trackPinLoginError(errorDetails?.code.orEmpty())
        // The null branch covers both a null ErrorDetails and a null code inside it.
        when (val errorCode = errorDetails?.code) {
            null -> view.showDefaultLoginErrorMessage()
            // This error code leaves PIN login for the fallback flow
            "20501" -> navigateWithFallback(fallbackActionFactory)
            else -> {
                // Only codes present in the map get a specific message; for example, a code with
                // no entry falls through to the default message below.
                val errorData = errorDataByCode[errorCode]
                if (errorData != null) {
                    view.showWhapiLoginErrorMessage(errorData)
                } else {
                    view.showDefaultLoginErrorMessage()
                }
            }
        }
    }

    /**
     * Returns the PIN view to entry after the error is dismissed, so the user can try again after
     * a failed attempt.
     */
    fun loginErrorDismissed() {
        pinStateController.triggerPinStateAction(PinViewState.EnterState)
    }

    fun startLogin() {
        pinStateController.triggerPinStateAction(PinViewState.InProgressState)
        // The presenter passes itself as the listener, so the result comes back through onLoggedIn
        // or onFailureLoggingIn.
        loginStrategy.login(Remember(), this)
    }

    fun startCredentialsLogin() {
        // The credentials converter is used as the second stage of navigateWithFallback, so it
        // receives the base login action built there.
        val credentialsAction = credentialsActionFactory
        navigateWithFallback(credentialsAction)
    }

    fun startAccountRecovery() {
        // The preference is switched to session before the recovery page opens, in the same way as
        // the other paths that leave PIN login.
        loginPreferenceSwitcher.changeLoginPreferenceTo(SessionLoginPreference())
        val action = ExposedAction.Builder.create()
            .setType(ActionType.WEB_VIEW_NAVIGATION)
            .setTarget(recoveryUrl)
            .build()
        view.navigate(action)
    }

    /**
     * Works in two stages: the login factory turns the Empty target into a base action, and the
     * given converter maps that action to the target. The target may be null and is passed to the
     * view unchanged.
     */
    private fun navigateWithFallback(factory: Converter<in ExposedAction, out ExposedAction?>) {
        // The preference is changed before navigating, so the next login does not offer PIN again.
        loginPreferenceSwitcher.changeLoginPreferenceTo(SessionLoginPreference())
        val action = loginActionFactory.create(Empty)
        val target = factory.create(action)
        view.navigate(target)
    }
}
