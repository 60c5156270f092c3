/*
 * Callback a UserAccountProvider calls with new account data.
 */
package com.tormebex.useraccount

interface UserAccountObserver {
    fun onNewUserAccountData(userAccountData: UserAccountData)
}
