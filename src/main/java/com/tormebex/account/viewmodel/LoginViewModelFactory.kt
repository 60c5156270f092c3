/*
 * Supplies LoginViewModel instances to the lifecycle ViewModelProvider and passes the same held
 * dependencies to every instance it creates.
 */
package com.tormebex.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tormebex.account.tracking.LoginTracker
import com.tormebex.account.cryptography.AvailabilityChecker
import com.tormebex.account.model.ApiResult as Credentials
import com.tormebex.account.session2.CredentialsStore
import com.tormebex.account.strategies.Strategy
import com.tormebex.storage.IntPreference
import com.tormebex.util.holders.Validator
import com.tormebex.util.service.Validatable

class LoginViewModelFactory(
    private val strategy: Strategy<Credentials>,
    private val usernameValidator: Validator<String>,
    private val passwordValidator: Validator<String>,
    private val loginTracker: LoginTracker,
    private val credentialsRepository: CredentialsStore,
    private val loginModeSetting: IntPreference<Int>,
    private val autoLoginAvailability: AvailabilityChecker,
    private val pinStatus: Validatable
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and a LoginViewModel is always built, so the unchecked cast to T holds
     * only when LoginViewModel is the class requested. The arguments map in order, with strategy
     * as loginStrategy and credentialsRepository as loginCredentialsRepository.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(
            strategy,
            usernameValidator,
            passwordValidator,
            loginTracker,
            credentialsRepository,
            loginModeSetting,
            autoLoginAvailability,
            pinStatus
        ) as T
    }
}
