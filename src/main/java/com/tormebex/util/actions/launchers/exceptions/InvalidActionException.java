/*
 * Checked exception that wraps the underlying cause when an action cannot be turned into a launch.
 */
package com.tormebex.util.actions.launchers.exceptions;

public class InvalidActionException extends Exception {
  public InvalidActionException(String message, Throwable cause) {
    super(message, cause);
  }
}
