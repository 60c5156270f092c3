/*
 * Handles submitted login credentials; the implementations either check them locally or start a
 * login.
 */
package com.tormebex.account.validation

import com.tormebex.account.model.ApiResult as Credentials

interface CredentialsValidator {

    fun validate(credentials: Credentials)
}
