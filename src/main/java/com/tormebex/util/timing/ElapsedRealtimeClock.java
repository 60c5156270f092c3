/*
 * Clock that returns milliseconds since boot, including time spent in deep sleep.
 */
package com.tormebex.util.timing;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
  @Override public final long now() {
    return SystemClock.elapsedRealtime();
  }
}
