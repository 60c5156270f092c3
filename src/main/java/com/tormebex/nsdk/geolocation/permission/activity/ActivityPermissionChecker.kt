/*
 * Requests one runtime permission for an activity and reads its grant state back from the
 * permission result arrays.
 */
package com.tormebex.nsdk.geolocation.permission.activity

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

internal class ActivityPermissionChecker(
        private val activity: Activity,
        private val permission: String
) : PermissionRequester {

    override fun requestPermission(requestCode: Int) {
        ActivityCompat.requestPermissions(
                activity,
                arrayOf(permission),
                requestCode
        )
    }

    /**
     * Finds the first entry matching this permission and reads the grant at the same index. For
     * example, permissions [A, FINE] with grants [0, -1] give false. A missing permission also
     * gives false.
     */
    override fun isGrantedFromResult(permissions: Array<out String>, grantResults: IntArray): Boolean = permissions
            .indexOfFirst { it == this.permission }
            .takeIf { it >= 0 }
            ?.let { index ->
                grantResults[index] == PackageManager.PERMISSION_GRANTED
            } ?: false

    override fun shouldShowRequestPermissionRationale(): Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
        activity,
        permission
    )
}
