/*
 * Sets a one-shot alarm that fires the stored PendingIntent after a fixed delay, measured on the
 * supplied clock.
 */
package com.tormebex.util.timing;

import android.app.AlarmManager;
import android.app.PendingIntent;

public final class AlarmScheduler implements Scheduler {
  private AlarmManager alarmManager;
  private PendingIntent intent;
  private long delayMillis;
  private Clock clock;

  public AlarmScheduler(AlarmManager alarmManager, long delayMillis, PendingIntent intent, Clock clock) {
    this.alarmManager = alarmManager;
    this.delayMillis = delayMillis;
    this.intent = intent;
    this.clock = clock;
  }

  @Override
  public void schedule() {
    // A delay of zero or less means nothing is scheduled.
    if (delayMillis <= 0) {
      return;
    }
    // ELAPSED_REALTIME expects time since boot, so the clock must use the same base, as
    // ElapsedRealtimeClock does. For example, now 1000 plus a delay of 500 fires at 1500, without
    // waking the device.
    alarmManager.set(AlarmManager.ELAPSED_REALTIME, clock.now() + delayMillis, intent);
  }
}
