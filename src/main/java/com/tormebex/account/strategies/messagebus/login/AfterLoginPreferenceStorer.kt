package com.tormebex.account.strategies.messagebus.login

/**
 * Represents the contract to store the preference after login successful
 */
interface AfterLoginPreferenceStorer {
    /**
     * Stores the preference of the user
     * @param loginPreference to be stored
     */
    fun store(loginPreference: Int)
}
