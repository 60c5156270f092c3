package com.tormebex.account.strategies

import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.model.ApiResult
import com.tormebex.account.model.LoginPreference3
import com.tormebex.account.session2.CredentialsStore

/**
 * Default login strategy, this serves as a facade for a login strategy delegate
 * which takes an [ApiResult] built from the stored credentials and the given login preference
 */
class DefaultLoginStrategy(
    private val delegate: Strategy<ApiResult>,
    private val loginCredentialsRepository: CredentialsStore
) : Strategy<LoginPreference3> {

    /**
     * Reuses the shared ApiResult fields: the stored username goes into the message and the
     * password into the details.
     */
    override fun login(preference: LoginPreference3, listener: LoginListener?) {
        // Credentials are read on every call, so an update in the store applies to the next login.
        loginCredentialsRepository.getCredentials().let {
            delegate.login(
                ApiResult.Builder.create()
                    .setMessage(it.username)
                    .setDetails(it.password)
                    .setStatus(preference.loginPreference)
                    .build(), listener
            )
        }
    }
}
