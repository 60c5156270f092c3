/*
 * Persistent record of check times, the last country and the permission-block state.
 */
package com.tormebex.nsdk.geolocation.storage

interface LocationStorage {
    var lastCheckTime: Long
    var lastKnownCountryTime: Long
    var lastKnownCountry: String?
    var isPermissionPermanentlyBlocked: Boolean
}
