/*
 * Passes one success result to every listener in order; with no listeners nothing happens.
 */
package com.tormebex.account.listeners.login.success

class CompositeSuccessListener<in T>(private vararg val listeners: SuccessListener<T>) : SuccessListener<T> {
    override fun onSuccess(result: T) {
        listeners.forEach {
            it.onSuccess(result)
        }
    }
}
