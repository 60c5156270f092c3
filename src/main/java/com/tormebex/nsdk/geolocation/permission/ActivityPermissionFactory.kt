/*
 * Supplies an activity-bound requester for the fine location permission; the permission is fixed,
 * so callers cannot request another one through it.
 */
package com.tormebex.nsdk.geolocation.permission

import android.Manifest
import android.app.Activity
import com.tormebex.nsdk.geolocation.permission.activity.ActivityPermissionChecker
import com.tormebex.nsdk.geolocation.permission.activity.PermissionRequester

object ActivityPermissionFactory {

    fun getLocationPermissionManager(activity: Activity): PermissionRequester {
        return ActivityPermissionChecker(activity, Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
