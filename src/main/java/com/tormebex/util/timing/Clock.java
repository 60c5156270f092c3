package com.tormebex.util.timing;

/**
 * A source of the current time.
 */
public interface Clock {
  /**
   * Gets the current time
   *
   * @return the current time in milliseconds
   */
  long now();
}
