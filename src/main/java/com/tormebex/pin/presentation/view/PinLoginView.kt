/*
 * Lists what a PIN login screen must offer its presenter: messages for each login step, retry with
 * or without shake, progress, and follow-up prompts.
 */
package com.tormebex.pin.presentation.view

interface PinLoginView {

    fun clearMessage()

    fun showManualLoginQuestion()

    fun showAccountRecoveryQuestion()

    fun triggerManualLogin()

    fun showPinIncorrect()

    fun showPinVerified()

    fun showSuccess()

    fun showFailure()

    fun requestValidation()

    fun showPinEnter()

    fun showPinRetry()

    fun showPinRetryWithShake()

    fun showProgress()
}
