/*
 * Callback the host activity receives when login is put off.
 */
package com.tormebex.firsttimelogin.view

interface OnLoginLaterListener {
    fun onLoginLater()
}
