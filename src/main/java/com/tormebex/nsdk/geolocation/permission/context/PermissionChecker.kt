package com.tormebex.nsdk.geolocation.permission.context

/**
 * Interface to define different ways to get the current permission status
 */
interface PermissionChecker {

    /**
     * True only when the permission is currently granted.
     */
    fun isGranted(): Boolean
}
