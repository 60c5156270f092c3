/*
 * Log tag and listener class named in the dialog's attach warning.
 */
package com.tormebex.account.loginerror

internal val TAG: String = LoginErrorDialog::class.java.simpleName
internal val LOGIN_ERROR_ACTION_LISTENER_CLASS = LoginErrorDialog.LoginErrorActionListener::class.java
