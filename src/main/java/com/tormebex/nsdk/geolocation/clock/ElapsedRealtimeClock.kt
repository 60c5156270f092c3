/*
 * Supplies Clock timestamps from SystemClock.elapsedRealtime, the milliseconds since boot
 * including deep sleep.
 */
package com.tormebex.nsdk.geolocation.clock

import android.os.SystemClock

class ElapsedRealtimeClock : Clock {
    override val timestamp: Long
        get() = SystemClock.elapsedRealtime()
}
