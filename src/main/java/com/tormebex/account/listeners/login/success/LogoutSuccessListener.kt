/*
 * On success, flushes the cookie controller; the Void result is ignored.
 */
package com.tormebex.account.listeners.login.success

import com.tormebex.networking.cookies.CookieController

class LogoutSuccessListener(private val action: CookieController) : SuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        action.flush()
    }
}
