/*
 * Callback that receives the account number each time the session-check store is assigned.
 */
package com.tormebex.sessioncheck

interface SessionAccountObserver {
    fun onAccountNumberReceived(accountNumber: String)
}
