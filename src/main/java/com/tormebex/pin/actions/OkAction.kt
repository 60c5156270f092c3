package com.tormebex.pin.actions

/**
 * Singleton PinAction labelled "Ok", passed wherever analytics takes an action.
 */
object OkAction : PinAction("Ok")
