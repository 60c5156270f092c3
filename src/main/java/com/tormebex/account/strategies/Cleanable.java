/*
 * Single-method contract for clearing state; LogoutStrategy calls clean before it sends its logout
 * requests.
 */
package com.tormebex.account.strategies;

public interface Cleanable {

    void clean();
}
