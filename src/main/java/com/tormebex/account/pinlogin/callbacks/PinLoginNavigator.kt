package com.tormebex.account.pinlogin.callbacks

import com.tormebex.account.model.whapi.ErrorData
import com.tormebex.util.model.ExposedAction

/**
 * Implemented by the pin login flow to move on after a login attempt, either to an explicit action
 * or to one stored earlier.
 */
interface PinLoginNavigator {

    /**
     * Navigates to the action provided if not null
     */
    fun navigate(nextAction: ExposedAction?)

    /**
     * Navigates to the previously set [ExposedAction]. If not present, it shouldn't do anything.
     */
    fun navigateUsingPredefinedAction()

    /**
     * Notifies the listener to show an error message
     */
    fun showDefaultLoginErrorMessage()

    /**
     * Notifies the listener to show an error message based on Whapi's response data
     */
    fun showWhapiLoginErrorMessage(errorData: ErrorData)
}
