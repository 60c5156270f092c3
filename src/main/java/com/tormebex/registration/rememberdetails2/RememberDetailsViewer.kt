/*
 * Single-method contract for offering registered credentials to the user.
 */
package com.tormebex.registration.rememberdetails2

import com.tormebex.account.mvp.model.LoginCredentials

interface RememberDetailsViewer {

    fun showRememberDetailsDialog(loginCredentials: LoginCredentials)
}
