/*
 * Abstracts a single yes/no check of whether location can currently be obtained.
 */
package com.tormebex.nsdk.geolocation.domain.location.availabilitychecker

interface AvailabilityChecker {

    fun isAvailable(): Boolean
}
