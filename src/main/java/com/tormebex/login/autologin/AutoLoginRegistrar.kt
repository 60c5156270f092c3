/*
 * Exposes a single register() call that starts an auto-login component.
 */
package com.tormebex.login.autologin

interface AutoLoginRegistrar {
    fun register()
}
