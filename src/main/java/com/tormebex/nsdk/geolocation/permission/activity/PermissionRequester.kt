/*
 * Contract for asking for a permission, checking the result callback's arrays, and deciding
 * whether to show a rationale first.
 */
package com.tormebex.nsdk.geolocation.permission.activity

import android.annotation.TargetApi

interface PermissionRequester {

    fun requestPermission(requestCode: Int)

    fun isGrantedFromResult(permissions: Array<out String>, grantResults: IntArray): Boolean

    @TargetApi(23)
    fun shouldShowRequestPermissionRationale(): Boolean
}
