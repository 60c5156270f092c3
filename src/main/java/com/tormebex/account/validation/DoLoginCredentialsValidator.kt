/*
 * Passes the credentials unchanged to the supplied function and does no checks of its own.
 */
package com.tormebex.account.validation

import com.tormebex.account.model.ApiResult as Credentials

class DoLoginCredentialsValidator(private val doLogin: (Credentials) -> Unit) : CredentialsValidator {

    override fun validate(credentials: Credentials) {
        doLogin.invoke(credentials)
    }
}
