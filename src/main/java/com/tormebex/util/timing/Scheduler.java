/*
 * Single-method contract that triggers scheduling, as AlarmScheduler does by setting an alarm.
 */
package com.tormebex.util.timing;

public interface Scheduler {
  void schedule();
}
