package com.tormebex.nsdk.geolocation.utils.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

/**
 * Open Android settings screen for the current application
 * @param requestCode request code delivered to [Activity.onActivityResult]
 */
internal fun Activity.showApplicationSettings(requestCode: Int) {
    // The "package" scheme URI makes the settings screen open on this app's details page instead
    // of a general list.
    startActivityForResult(
        Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", packageName, null)),
        requestCode
    )
}
