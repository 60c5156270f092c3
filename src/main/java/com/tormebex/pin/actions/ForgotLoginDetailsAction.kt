/*
 * Singleton PinAction labelled "Forgot login details", passed to analytics interaction tracking.
 */
package com.tormebex.pin.actions

object ForgotLoginDetailsAction : PinAction("Forgot login details")
