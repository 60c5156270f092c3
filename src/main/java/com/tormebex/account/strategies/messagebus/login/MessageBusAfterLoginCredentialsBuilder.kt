package com.tormebex.account.strategies.messagebus.login

import com.tormebex.account.model.ApiResult
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.session.PasswordStoragePolicy

/**
 * The implementation of [AfterLoginCredentialsBuilder] using [PasswordStoragePolicy]
 * to know when to store the password to send when the login success is notified
 */
class MessageBusAfterLoginCredentialsBuilder(
    private val loginPasswordStorageVerifier: PasswordStoragePolicy
) : AfterLoginCredentialsBuilder {

    /**
     * It uses [LoginCredentials.Builder] using the response to build what's required when the login was successful
     */
    override fun build(apiResult: ApiResult): LoginCredentials {
        // The username is always set. The password is added only when the policy allows it for
        // this status, so otherwise the credentials carry no password.
        return LoginCredentials.newBuilder().apply {
            username(apiResult.message)

            if (loginPasswordStorageVerifier.shouldPasswordBeStoredFor(apiResult.status)) {
                password(apiResult.details)
            }
        }.build()
    }
}
