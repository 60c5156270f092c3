/*
 * Callbacks the host activity receives for the login or registration choice.
 */
package com.tormebex.firsttimelogin.view

interface FirstTimeLoginListener {
    fun onLoginRequested()
    fun onRegistrationRequested()
}
