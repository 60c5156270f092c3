/*
 * Forwards account-number changes to a callback while a lifecycle owner is alive. It registers one
 * listener with the account provider on ON_CREATE and removes it on ON_DESTROY. The listener is
 * held in a single field, so both calls pass the identical instance.
 */
package com.tormebex.useraccount.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tormebex.useraccount.UserAccountData
import com.tormebex.useraccount.UserAccountObserver
import com.tormebex.useraccount.UserAccountProvider

class UserAccountNumberChangeLifecycleObserver(
  private val onAccountNumberChanged: (String) -> Unit,
  private val accountDataManager: UserAccountProvider
) : LifecycleObserver {

  constructor(onAccountNumberChanged: (String) -> Unit) : this(onAccountNumberChanged, UserAccountProvider.create())

  private val accountDataListener = object : UserAccountObserver {
    override fun onNewUserAccountData(accountData: UserAccountData) {
      // Only the account number is passed on, and the callback runs for every data notification
      // even when the number is unchanged.
      onAccountNumberChanged(accountData.accountNumber)
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun subscribeToAccountDataChange() {
    accountDataManager.addObserver(accountDataListener)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun unsubscribeFromAccountDataChange() {
    accountDataManager.removeObserver(accountDataListener)
  }

}
