/*
 * A single-method contract implemented by AndroidLogger and fanned out by CompositeLogger.
 */
package com.tormebex.logging.composite;

public interface Logger2 {

    void logHandledException(String tag, String message, Throwable throwable);
}
