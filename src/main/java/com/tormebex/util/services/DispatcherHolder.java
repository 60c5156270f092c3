/*
 * Provides one shared DefaultDispatcher for the process, created when this class is first
 * initialized.
 */
package com.tormebex.util.services;

import com.tormebex.util.actions.launchers.DefaultDispatcher;
import com.tormebex.util.actions.launchers.Dispatcher;

public final class DispatcherHolder {
  private static final Dispatcher dispatcher = new DefaultDispatcher();

  public static Dispatcher getDispatcher() {
    return dispatcher;
  }
}
