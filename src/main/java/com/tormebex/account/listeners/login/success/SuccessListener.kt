/*
 * Callback for a successful result; its contravariant type lets a broader listener fit.
 */
package com.tormebex.account.listeners.login.success

interface SuccessListener<in T> {
    fun onSuccess(result: T)
}
