package com.tormebex.account.model;

public final class Account {

    public String username;
    public String password;
    public String apiToken;
    public final String userId;
    public String ticket;
    public String session;

    private Account(Builder builder) {
        this.username = builder.username;
        this.password = builder.password;
        this.apiToken = builder.apiToken;
        this.userId = builder.userId;
        this.ticket = builder.ticket;
        this.session = builder.session;
    }

    public static final class Builder {
        public String username;
        public String password;
        public String apiToken;
        public String userId;
        public String ticket;
        public String session;

        public final Account build() {
            return new Account(this);
        }
    }
}
