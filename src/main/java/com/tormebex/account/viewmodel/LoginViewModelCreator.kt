/*
 * Gets the LoginViewModel scoped to the binder's fragment or activity, built on first request by
 * the factory for loginOrigin. It then attaches a logout lifecycle observer and subscribes the
 * binder's observers to that view model.
 */
package com.tormebex.account.viewmodel

import androidx.lifecycle.ViewModelProviders
import com.tormebex.account.di.loginViewModelFactory
import com.tormebex.account.di.logoutLifecycleObserver

class LoginViewModelCreator(private val loginOrigin: String) {

    fun create(loginViewBinder: LoginViewBinder): LoginViewModel {

        // ViewModelProviders returns the existing instance for the same owner, so the factory only
        // runs on the first request for that owner; a PrefilledLoginBinder is rejected.
        val loginViewModel = when (loginViewBinder) {
            is LoginViewBinder.FragmentLoginBinder -> {
                ViewModelProviders.of(
                    loginViewBinder.fragment,
                    loginViewModelFactory(loginOrigin)
                ).get(LoginViewModel::class.java)
            }
            is LoginViewBinder.ActivityLoginBinder -> {
                ViewModelProviders.of(
                    loginViewBinder.activity,
                    loginViewModelFactory(loginOrigin)
                ).get(LoginViewModel::class.java)
            }
            is LoginViewBinder.PrefilledLoginBinder -> {
                throw IllegalArgumentException("Should not be used directly")
            }
        }
        loginViewBinder.addLifecycleObserver(logoutLifecycleObserver(loginViewModel))
        loginViewBinder.subscribeObservers(loginViewModel)
        return loginViewModel
    }
}
