/*
 * Declares two routing calls: closing the flow and opening PIN setup.
 */
package com.tormebex.account.pinlogin.callbacks

interface PinLoginRouter {
    fun close()
    fun goToPinSetup()
}
