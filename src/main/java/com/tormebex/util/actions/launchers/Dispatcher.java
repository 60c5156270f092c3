/*
 * Marker interface: a dispatcher is an ExposedActionLauncher that adds no methods of its own.
 */
package com.tormebex.util.actions.launchers;

public interface Dispatcher extends ExposedActionLauncher {
}
