/*
 * Shows the login screen by running setupAccount with the topic subject first, then handing a new
 * LoginFragment to the navigator.
 */
package com.tormebex.login.screen

import com.tormebex.login.LoginNavigator
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.login.setupAccount
import com.tormebex.login.view.LoginFragment

internal class LoginScreenPresenter(
    private val loginSubject: TopicSubject,
    private val navigator: LoginNavigator,
) : LoginScreenNavigator {

    override fun showLoginScreen() {
        setupAccount(loginSubject)
        navigator.showLogin(LoginFragment.newInstance())
    }

}
