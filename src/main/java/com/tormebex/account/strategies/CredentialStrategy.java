/*
 * Strategy narrowed to log in from LoginCredentials, as TicketLoginStrategy does.
 */
package com.tormebex.account.strategies;

public interface CredentialStrategy extends Strategy<com.tormebex.account.mvp.model.LoginCredentials> {

}
