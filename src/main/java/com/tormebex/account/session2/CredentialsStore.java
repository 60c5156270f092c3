/*
 * Contract for persisted login credentials: the ticket, username and password can be read,
 * replaced or cleared one at a time or together.
 */
package com.tormebex.account.session2;

import com.tormebex.account.mvp.model.LoginCredentials;

import org.jetbrains.annotations.NotNull;

public interface CredentialsStore {

    boolean hasCredentials();

    String getTicket();

    String getUsername();

    void setCredentials(LoginCredentials credentials);

    void clearCredentials();

    void clearPassword();

    LoginCredentials getCredentials();

    void setUsername(@NotNull String username);

    void clearTicket();
}
