/*
 * Singleton PinAction labelled "Cancel", passed wherever analytics takes an action.
 */
package com.tormebex.pin.actions

object CancelAction : PinAction("Cancel")
