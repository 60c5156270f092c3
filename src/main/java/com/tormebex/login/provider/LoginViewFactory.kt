/*
 * Picks a login screen navigator on each read of loginView. It returns a no-op navigator when the
 * login fragment is already showing, otherwise a new presenter over the shared config and session.
 */
package com.tormebex.login.provider

import androidx.fragment.app.FragmentManager
import com.tormebex.login.LoginNavigator
import com.tormebex.login.messaging.TopicSubject
import com.tormebex.login.screen.LoginScreenNavigator
import com.tormebex.login.screen.LoginScreenPresenter
import com.tormebex.login.screen.NoOpLoginScreenNavigator
import com.tormebex.login.view.LoginFragment

class LoginViewFactory(
    private val loginConfig: TopicSubject, private val session: LoginNavigator,
    private val isLoginViewShown: () -> Boolean
) : LoginViewProvider {
    constructor(
        fragmentManager: FragmentManager,
        loginConfig: TopicSubject, session: LoginNavigator
    ) : this(loginConfig, session, LoginViewShownCheck(fragmentManager))

    /**
     * This is a getter, not a stored value, so every read reruns the check and may build a fresh
     * presenter.
     */
    override val loginView: LoginScreenNavigator
        get() = if (isLoginViewShown.invoke()) NoOpLoginScreenNavigator() else
            LoginScreenPresenter(
                loginConfig,
                session
            )

    /**
     * Checks whether the first visible and added fragment is the login fragment
     */
    private class LoginViewShownCheck(val fragmentManager: FragmentManager) : () -> Boolean {
        // Only the first non-null, visible, added fragment is tested. A login fragment later in
        // the list is ignored, and when no fragment matches the result is false.
        override fun invoke(): Boolean =
            when (fragmentManager.fragments.firstOrNull { it != null && it.isVisible && it.isAdded }) {
                is LoginFragment -> true
                else -> false
            }
    }
}
