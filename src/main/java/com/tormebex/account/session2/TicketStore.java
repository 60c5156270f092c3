/*
 * StoreCallback that remembers the last ticket passed to onTicket and forgets it on onClear.
 */
package com.tormebex.account.session2;

public final class TicketStore implements StoreCallback {

    private String ticket;

    @Override
    public void onTicket(String ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onClear() {
        this.ticket = null;
    }
}
