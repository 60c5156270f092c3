/*
 * Abstracts the current timestamp behind an interface so time sources can be swapped.
 */
package com.tormebex.nsdk.geolocation.clock

interface Clock {
    val timestamp: Long
}
