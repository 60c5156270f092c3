package com.tormebex.account.session

/**
 * Default policy, storing the password for login preferences 0 and 3.
 */
class DefaultPasswordStoragePolicy : PasswordStoragePolicy {
    /**
     * Only preferences 0 and 3 store the password; every other value, including negatives, returns
     * false.
     */
    override fun shouldPasswordBeStoredFor(loginPreference: Int): Boolean {
        return loginPreference == 0 || loginPreference == 3
    }
}
