/*
 * Acts as a message handler that shows the login screen on every call, whatever message and params
 * it receives. Constructing it registers auto-login immediately. The secondary constructor builds
 * both collaborators from a FragmentManager, subject and navigator.
 */
package com.tormebex.login

import androidx.fragment.app.FragmentManager
import com.tormebex.login.autologin.autologger
import com.tormebex.login.autologin.AutoLoginRegistrar
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.login.provider.LoginViewFactory
import com.tormebex.login.provider.LoginViewProvider

class LoginScreenObserver(
    private val loginController: LoginViewProvider,
    autoLoginRegistrar: AutoLoginRegistrar
) : (String, Map<String, String>) -> Unit {

    companion object {}

    init {
        // Runs during construction, so every new observer registers again.
        autoLoginRegistrar.register()
    }

    constructor(
        activity: FragmentManager,
        subject: TopicSubject,
        navigator: LoginNavigator
    ) : this(
        loginController = LoginViewFactory(activity, subject, navigator),
        autoLoginRegistrar = autologger(subject)
    )

    override fun invoke(message: String, params: Map<String, String>) {
        // loginView is read from the provider on each call rather than cached here.
        loginController.loginView.showLoginScreen()
    }
}
