package com.tormebex.account.strategies.messagebus.login

import com.tormebex.account.model.ApiResult
import com.tormebex.account.mvp.model.LoginCredentials

/**
 * Represents the contract to transform the response of a successful login
 * into a credentials to be stored
 */
interface AfterLoginCredentialsBuilder {
    /**
     * Build the necessary credentials to notify the success of a login
     *
     * @param apiResult The response of the login to be cast into [LoginCredentials]
     * to be used in [LoginListener.onLoggedIn]
     * @return Returns the [LoginCredentials]
     */
    fun build(apiResult: ApiResult): LoginCredentials
}
