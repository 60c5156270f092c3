/*
 * Forwards lifecycle events to a GeolocationForegroundCheck. ON_START calls onForeground,
 * ON_DESTROY calls onDestroy, and other events do nothing.
 */
package com.tormebex.geolocation.foregroundcheck;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GeolocationForegroundCheck_LifecycleAdapter implements GeneratedAdapter {
  final GeolocationForegroundCheck geolocationForegroundCheck;

  GeolocationForegroundCheck_LifecycleAdapter(GeolocationForegroundCheck geolocationForegroundCheck) {
    this.geolocationForegroundCheck = geolocationForegroundCheck;
  }

  @Override
  public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // No handler is registered for ON_ANY, so that dispatch pass returns at once.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is present it can veto the call, which keeps the same method from running
      // twice in one dispatch.
      if (!hasLogger || logger.approveCall("onForeground", 1)) {
        geolocationForegroundCheck.onForeground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        geolocationForegroundCheck.onDestroy();
      }
      return;
    }
  }
}
