package com.tormebex.pin.actions

/**
 * Singleton PinAction labelled "Use username and password" for analytics interaction tracking.
 */
object UsernamePasswordAction : PinAction("Use username and password")
