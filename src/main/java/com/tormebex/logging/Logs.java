package com.tormebex.logging;

import com.tormebex.logging.composite.CompositeLogger;
import com.tormebex.logging.composite.Logger2;
import com.tormebex.util.NoOpFactory;

public final class Logs {

    private static Logger2 logger;

    // Falls back to a no-op logger until one has been set.
    public static Logger2 getLogger() {
        return logger == null ? NoOpFactory.noOpOf(Logger2.class) : logger;
    }

    /**
     * Each call replaces the previous logger; with no arguments it installs a composite that
     * forwards to nothing.
     */
    public static Logger2 setLogger(Logger2... loggers) {
        logger = new CompositeLogger(loggers);
        return logger;
    }
}
