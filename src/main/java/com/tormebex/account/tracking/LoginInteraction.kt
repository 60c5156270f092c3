package com.tormebex.account.tracking

/**
 * Declaration of login interactions.
 */
sealed class LoginInteraction(private val label: String) {
    /**
     * Returns the name for the component.
     */
    fun getName(): String = label

}
