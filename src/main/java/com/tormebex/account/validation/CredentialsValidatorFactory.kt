/*
 * Chooses how submitted credentials are handled from the account configuration, read on each call.
 * WHAPI authentication forwards them to LoginViewModel.doLogin, which starts a real login. Any
 * other type checks the fields locally and posts the result to the view model's loginResultEvent.
 */
package com.tormebex.account.validation

import com.tormebex.account.di.AccountConfigurationHolder.accountConfiguration
import com.tormebex.account.di.afterLoginCredentialsBuilder
import com.tormebex.account.model.AuthenticationType
import com.tormebex.account.viewmodel.LoginViewModel

class CredentialsValidatorFactory(private val loginViewModel: LoginViewModel) {

    fun getCredentialsValidator(): CredentialsValidator {

        return if (accountConfiguration().authenticationType == AuthenticationType.WHAPI) {
            DoLoginCredentialsValidator(loginViewModel::doLogin)
        } else {
            FormCredentialsValidator(
                loginViewModel::validateUsername,
                loginViewModel::validatePassword,
                loginViewModel.loginResultEvent::postValue,
                afterLoginCredentialsBuilder()
            )
        }
    }
}
