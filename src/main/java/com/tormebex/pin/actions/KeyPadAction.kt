package com.tormebex.pin.actions

/**
 * Singleton PinAction labelled "KeyPad", passed wherever analytics takes an action.
 */
object KeyPadAction : PinAction("KeyPad")
