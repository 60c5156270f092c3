/*
 * Saves the credentials of a successful login into the credentials store; failures fall through to
 * the inherited no-op.
 */
package com.tormebex.account.listeners.login

import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.session2.CredentialsStore

class SessionStoreLoginListener(
        private val sessionStore: CredentialsStore
) : EmptyLoginListener() {
    override fun onLoggedIn(loginCredentials: LoginCredentials) {
        sessionStore.setCredentials(loginCredentials)
    }
}
