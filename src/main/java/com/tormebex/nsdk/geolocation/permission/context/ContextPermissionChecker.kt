/*
 * Checks whether fine location permission is currently granted to the given context, without
 * prompting; any other result, such as denied, gives false.
 */
package com.tormebex.nsdk.geolocation.permission.context

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal class ContextPermissionChecker(private val context: Context) : PermissionChecker {

    override fun isGranted(): Boolean = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}
