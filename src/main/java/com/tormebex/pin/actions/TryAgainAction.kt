package com.tormebex.pin.actions

/**
 * Singleton PinAction labelled "Try Again", passed wherever analytics takes an action.
 */
object TryAgainAction : PinAction("Try Again")
