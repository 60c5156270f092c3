/*
 * Context helpers for install source and raw resource text.
 */
package who.whbase.android

import android.content.Context

fun Context.isAppInstalledFromGooglePlay(): Boolean {
    val googlePackageName = "com.android.vending"

    val installerPackageName = packageManager.getInstallerPackageName(packageName)
    // A null installer name yields false.
    return (installerPackageName == googlePackageName)
}

fun Context.readStringFromRawResource(resId: Int): String {
    // use closes the stream even if reading throws.
    return resources.openRawResource(resId).bufferedReader().use {
        it.readText()
    }
}
