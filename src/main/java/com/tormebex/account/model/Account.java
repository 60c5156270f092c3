/*
 * Mutable account record: its fields are public and can be changed after build, except userId,
 * which is fixed at construction. newBuilder copies every field into a Builder so that a changed
 * copy can be built. For example, account.newBuilder().currencyCode("EUR").build() keeps all other
 * values.
 */
package com.tormebex.account.model;

public final class Account {

    public String username;
    public String password;
    public String apiToken;
    public final String userId;
    public String ticket;
    public String session;
    public String currencyCode;

    /**
     * Fields the Builder never set stay null; AccountStoreImpl.getAccount returns exactly such an
     * all-null account when none is stored.
     */
    private Account(Builder builder) {
        this.username = builder.username;
        this.password = builder.password;
        this.apiToken = builder.apiToken;
        this.userId = builder.userId;
        this.ticket = builder.ticket;
        this.session = builder.session;
        this.currencyCode = builder.currencyCode;
    }

    /**
     * A builder holding this account's values, for a copy with some of them changed.
     */
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.username = username;
        builder.password = password;
        builder.apiToken = apiToken;
        builder.userId = userId;
        builder.ticket = ticket;
        builder.session = session;
        builder.currencyCode = currencyCode;
        return builder;
    }

    public static final class Builder {
        public String username;
        public String password;
        public String apiToken;
        public String userId;
        public String ticket;
        public String session;
        public String currencyCode;

        /**
         * Only currencyCode has a chaining setter; the other fields are assigned directly.
         */
        public final Builder currencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public final Account build() {
            return new Account(this);
        }
    }
}
