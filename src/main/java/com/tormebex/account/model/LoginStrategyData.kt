package com.tormebex.account.model

import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.mvp.model.LoginCredentials

/**
 * Holds data for the login strategy.
 */
data class LoginStrategyData @JvmOverloads constructor(
        /**
         * The login listener
         */
        val loginListener: LoginListener,
        /**
         * Holds the login credentials
         */
        val loginCredentials: LoginCredentials,
        /**
         * Holds information of which login preference is used
         */
        val loginPreference: Int? = null
)
