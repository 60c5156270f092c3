package com.ca.android.app;

import com.ca.agent.core.AgentUncaughtExceptionHandler;
import com.ca.agent.core.CrashManager;

/**
 * The CaMdoUncaughtExceptionHandler class provides methods to deal with a application uncaught errors.
 */

public class CaMdoUncaughtExceptionHandler {

	/**
	 * Changes the global uncaught exception handler. If the agent is active, the
	 * given handler is stored with the agent instead of replacing the agent's handler.
	 * 
	 * @param newuncaughtexceptionhandler
	 *            an uncaught exception handler.
	 */
	public static void setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler newuncaughtexceptionhandler) {
		boolean flag;
		// An agent handler is installed directly, so it becomes the process-wide default.
		if (newuncaughtexceptionhandler instanceof AgentUncaughtExceptionHandler)
			flag = true;
		else
			flag = false;
		if (flag) {
			Thread.setDefaultUncaughtExceptionHandler(newuncaughtexceptionhandler);
		} else {
			try {
				// While the agent is running, the given handler is kept in the crash manager
				// instead of replacing the agent's handler, so the agent stays installed.
				if (CrashManager.getInstance() != null) {
					CrashManager crashManager = CrashManager.getInstance();
					crashManager.appHandler = newuncaughtexceptionhandler;
				} else {
					// Without a crash manager there is no agent handler to keep, so the given
					// handler is installed directly.
					Thread.setDefaultUncaughtExceptionHandler(newuncaughtexceptionhandler);
				}
			} catch (Exception exception) {
				new StringBuilder("CaMdoUncaughtExceptionHandler:setDefaultUncaughtExceptionHandler threw error ")
						.append(exception).append(": Falling back to default");
				// If reaching the crash manager fails, the given handler is still installed as the
				// default.
				Thread.setDefaultUncaughtExceptionHandler(newuncaughtexceptionhandler);
			}
		}
	}

	/**
	 * Returns the current default uncaught exception handler.
	 * 
	 * @return The default uncaught exception handler. If the agent's handler is installed,
	 *         the handler the agent keeps as the original default is returned instead.
	 */
	public static Thread.UncaughtExceptionHandler getDefaultUncaughtExceptionHandler() {
		Thread.UncaughtExceptionHandler uncaughtexceptionhandler;
		try {
			uncaughtexceptionhandler = Thread.getDefaultUncaughtExceptionHandler();
			boolean flag;
			if (uncaughtexceptionhandler instanceof AgentUncaughtExceptionHandler)
				flag = true;
			else
				flag = false;
			// The agent's own handler is hidden; callers get the handler the agent stored as the
			// default.
			if (flag)
				uncaughtexceptionhandler = CrashManager.getInstance().defaultHandler;
		} catch (Exception exception) {
			new StringBuilder("CaMdoUncaughtExceptionHandler:getDefaultUncaughtExceptionHandler threw error ")
					.append(exception).append(": Falling back to default");
			// On failure the raw default is returned, which may be the agent's handler.
			uncaughtexceptionhandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		return uncaughtexceptionhandler;
	}
}
