package com.tormebex.account.model

/**
 * An abstract class representing a LoginPreference.
 */
sealed class LoginPreference(
    /**
     * The login preference value.
     */
    val loginPreference: Int
) {
    /**
     * An object that represents a session login
     * preference.
     */
    class SessionLoginPreference : LoginPreference(2)

    /**
     * An object that represents a username login
     * preference.
     */
    class UsernameLoginPreference(
        /**
         * The username used for logging in with this preference.
         */
        val username: String? = null
    ) : LoginPreference(1)

    /**
     * An object that represents a remembered username login
     * preference.
     */
    class RememberedUsernameLoginPreference(
        /**
         * The username used for logging in with this preference.
         */
        val username: String? = null
    ) : LoginPreference(0)

    /**
     * An object that represents a PIN login preference.
     */
    class PinLoginPreference(
        val pinValue: String
    ) : LoginPreference(3)
}
