package com.tormebex.pin.actions

/**
 * Sealed root, so a when over actions can be exhaustive; each subclass supplies its label.
 */
sealed class PinAction(val name: String)
