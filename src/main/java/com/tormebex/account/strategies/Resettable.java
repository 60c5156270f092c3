package com.tormebex.account.strategies;

/**
 * Something that can be returned to its initial state.
 */
public interface Resettable {

    void reset();
}
