/*
 * Declares a single call that shows login, given an existing Fragment.
 */
package com.tormebex.login

import androidx.fragment.app.Fragment

interface LoginNavigator {
    fun showLogin(existingFragment: Fragment)
}
