/*
 * Holds the service endpoint strings, each mapped by Gson from a JSON key that starts with
 * "whapi". Internal tickets, ticket exchange, account balance and logout are public fields that
 * callers read directly. Instances come from Gson through the empty private constructor, or from
 * Builder, whose package-visible fields build() copies across one by one.
 */
package com.tormebex.account.model.whapi;

import com.google.gson.annotations.SerializedName;

public final class WhapiEndpoints {

    @SerializedName("whapiInternalTickets")
    public String internalTickets;

    @SerializedName("whapiTicketExchange")
    public String ticketExchange;

    @SerializedName("whapiAccountBalance")
    public String accountBalance;

    @SerializedName("whapiAccountMe")
    private String accountMe;

    @SerializedName("whapiLogout")
    public String logout;

    @SerializedName("whapiValidateSession")
    private String validateSession;

    /**
     * Copies all six builder fields, so any field left unassigned on the builder is null here.
     */
    private WhapiEndpoints(Builder builder) {
        internalTickets = builder.internalTickets;
        ticketExchange = builder.ticketExchange;
        accountBalance = builder.accountBalance;
        accountMe = builder.accountMe;
        logout = builder.logout;
        validateSession = builder.validateSession;
    }


    private WhapiEndpoints() {
    }

    public static final class Builder {
        String internalTickets;
        String ticketExchange;
        String accountBalance;
        String accountMe;
        String logout;
        String validateSession;

        public Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public final WhapiEndpoints build() {
            return new WhapiEndpoints(this);
        }
    }

}
