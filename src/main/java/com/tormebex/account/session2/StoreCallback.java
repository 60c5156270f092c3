/*
 * Notified when a ticket is set or when the store is cleared.
 */
package com.tormebex.account.session2;

public interface StoreCallback {

    void onTicket(String ticket);

    void onClear();
}
