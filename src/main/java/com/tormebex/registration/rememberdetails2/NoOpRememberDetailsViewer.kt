/*
 * Viewer used when the alert is disabled: it ignores the credentials and shows nothing.
 */
package com.tormebex.registration.rememberdetails2

import com.tormebex.account.mvp.model.LoginCredentials

internal class NoOpRememberDetailsViewer : RememberDetailsViewer {

    override fun showRememberDetailsDialog(loginCredentials: LoginCredentials) = Unit
}
