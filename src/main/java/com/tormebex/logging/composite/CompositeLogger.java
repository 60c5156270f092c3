/*
 * Passes each report on to every wrapped logger in array order; if one logger throws, the loggers
 * after it are not called.
 */
package com.tormebex.logging.composite;

public final class CompositeLogger implements Logger2 {

    private final Logger2[] loggers;

    public CompositeLogger(Logger2... loggers) {
        this.loggers = loggers;
    }

    @Override
    public final void logHandledException(String tag, String message, Throwable throwable) {
        for (Logger2 logger : loggers) {
            logger.logHandledException(tag, message, throwable);
        }
    }
}
