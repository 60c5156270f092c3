/*
 * Answers whether the user must be treated as logged out.
 */
package com.tormebex.account.session;

public interface LoggedOutCheck {
    boolean isLoggedOut();
}
