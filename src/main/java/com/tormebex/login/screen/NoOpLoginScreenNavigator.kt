/*
 * A navigator whose showLoginScreen call does nothing at all.
 */
package com.tormebex.login.screen

class NoOpLoginScreenNavigator : LoginScreenNavigator {
    override fun showLoginScreen() {
        // No-op.
    }
}
