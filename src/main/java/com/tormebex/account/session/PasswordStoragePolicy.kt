package com.tormebex.account.session

/**
 * Interface representing the Password Storage Policy.
 */
interface PasswordStoragePolicy {
    /**
     * Whether the user's password should be stored.
     *
     * @param loginPreference the login preference
     */
    fun shouldPasswordBeStoredFor(loginPreference: Int): Boolean
}
