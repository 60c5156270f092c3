package com.tormebex.account.listeners.login.success

import com.tormebex.account.api.model.LoginTicket
import com.tormebex.storage.IntPreference

/**
 * On success, updates the store with
 * a new value if the store has a different value
 *
 * @property intStore the store we are updating
 * @property value the value which we use to update the store
 */
class IntStoringSuccessListener(
    private val intStore: IntPreference<Int>,
    private val value: Int
) : SuccessListener<LoginTicket?> {
    /**
     * Writes only when the stored value differs, avoiding redundant writes; the ticket is ignored.
     */
    override fun onSuccess(loginTicket: LoginTicket?) {
        val intValue = intStore.retrieveOrDefault()
        if (intValue != value) {
            intStore.store(value)
        }
    }
}
