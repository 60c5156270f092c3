/*
 * Creates a context-based checker for the fine location permission; @JvmStatic lets Java callers
 * use it without going through INSTANCE.
 */
package com.tormebex.nsdk.geolocation.permission

import android.content.Context
import com.tormebex.nsdk.geolocation.permission.context.ContextPermissionChecker
import com.tormebex.nsdk.geolocation.permission.context.PermissionChecker

object PermissionFactory {

    @JvmStatic
    fun permissionChecker(context: Context): PermissionChecker {
        return ContextPermissionChecker(context)
    }
}
