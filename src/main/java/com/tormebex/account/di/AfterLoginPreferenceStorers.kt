@file:JvmName("AfterLoginPreferenceStorers")

package com.tormebex.account.di

import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.strategies.messagebus.login.AfterLoginPreferenceStorer
import com.tormebex.account.strategies.messagebus.login.MessageBusAfterLoginPreferenceStorer

/**
 * Builds the default instance of [AfterLoginPreferenceStorer].
 *
 * @return Account Login preference storer
 * @see AfterLoginPreferenceStorer
 */
fun afterLoginPreferenceStorer(): AfterLoginPreferenceStorer {
    // Uses the shared preference store, the same one read by the login listener chain.
    val store = LoginPreferenceStore.getStore()
    return MessageBusAfterLoginPreferenceStorer(store)
}
