// Stand-in for the com.ca mobile analytics agent's crash manager (com.ca.agent.core.CrashManager). Not the vendor's code.
package com.ca.agent.core;

public final class CrashManager {

    private static CrashManager instance;

    /** The handler the app set while the agent's handler is installed; called first on a crash. */
    public Thread.UncaughtExceptionHandler appHandler;
    /** The default handler that was in place when the agent's handler was installed. */
    public Thread.UncaughtExceptionHandler defaultHandler;

    private CrashManager() {
    }

    public static synchronized CrashManager getInstance() {
        return instance;
    }

    /** Installs the agent's handler as the default one, keeping the previous default. */
    public static synchronized void install() {
        if (instance == null) {
            CrashManager manager = new CrashManager();
            manager.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            instance = manager;
            Thread.setDefaultUncaughtExceptionHandler(new AgentUncaughtExceptionHandler());
        }
    }
}
