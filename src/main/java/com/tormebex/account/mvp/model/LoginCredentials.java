/*
 * Serializable value object carrying a username, password and ticket, which Gson maps to JSON keys
 * of the same names. It is built through Builder, or copied into an editable builder through
 * toBuilder. equals and hashCode compare all three fields, so two credentials with the same
 * username but different tickets are not equal. TicketLoginStrategy reads the ticket straight from
 * the public field, because this class has no getter for it.
 */
package com.tormebex.account.mvp.model;

import com.google.gson.annotations.SerializedName;
import com.tormebex.util.StringUtils;

import java.io.Serializable;
import java.util.Objects;

public class LoginCredentials implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("username")
    public String username;

    @SerializedName("password")
    public String password;

    @SerializedName("ticket")
    public String ticket;

    private LoginCredentials(Builder builder) {
        username = builder.username;
        password = builder.password;
        ticket = builder.ticket;
    }

    private LoginCredentials() {
        // private constructor for GSON
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }

    /**
     * True only when StringUtils.isEmpty holds for all three fields; credentials that hold just a
     * ticket are not empty.
     */
    public final boolean isEmpty() {
        return (StringUtils.isEmpty(username) && StringUtils.isEmpty(password) && StringUtils.isEmpty(ticket));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Starts a builder preloaded with all three values from source, so a caller can change one
     * field and build a new instance. source must not be null, because its fields are read
     * directly.
     */
    public static Builder toBuilder(LoginCredentials source) {
        Builder builder = newBuilder();
        builder.username = source.username;
        builder.password = source.password;
        builder.ticket = source.ticket;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass rather than using instanceof, an instance of a subclass
        // never equals a plain LoginCredentials.
        if (o == null || getClass() != o.getClass()) return false;
        LoginCredentials that = (LoginCredentials) o;
        return Objects.equals(username, that.username) &&
                Objects.equals(password, that.password) &&
                Objects.equals(ticket, that.ticket);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username, password, ticket);
    }

    public static final class Builder {
        public String username;
        public String password;
        public String ticket;

        private Builder() {
        }

        public final Builder username(String val) {
            username = val;
            return this;
        }

        public final Builder password(String val) {
            password = val;
            return this;
        }

        public final Builder ticket(String val) {
            ticket = val;
            return this;
        }

        public final LoginCredentials build() {
            return new LoginCredentials(this);
        }
    }
}
