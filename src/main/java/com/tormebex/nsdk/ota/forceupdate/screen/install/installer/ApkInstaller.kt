/*
 * Starts the system install flow for a package archive given by Uri. The MIME type must equal the
 * package-archive type exactly, or the call only logs a warning and returns. Otherwise it sends
 * ACTION_INSTALL_PACKAGE with the data and read grant. If no activity accepts that action, it
 * sends the same data as ACTION_VIEW instead.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.installer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.tormebex.nsdk.ota.logging.LoggerHolder

internal class ApkInstaller(private val context: Context) : Installer {

    private companion object {
        private const val PACKAGE_ARCHIVE_MIME = "application/vnd.android.package-archive"
    }

    override fun install(uri: Uri, mimeType: String) {
        LoggerHolder.logger.d("MODEL", "Installing apk; uri = $uri, mimeType = $mimeType")

        // An exact string match: for example, application/octet-stream is rejected even when the
        // file behind the Uri is an APK.
        if (mimeType != PACKAGE_ARCHIVE_MIME) {
            LoggerHolder.logger.w("MODEL", "Invalid file extension: uri = $uri, mimeType = $mimeType")
            return
        }

        try {
            with(Intent(Intent.ACTION_INSTALL_PACKAGE)) {
                setDataAndTypeAndNormalize(uri, mimeType)
                // NEW_TASK lets startActivity work when context is not an Activity. The read grant
                // lets the receiving app open a content Uri it does not own.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                context.startActivity(this)
            }
        } catch (notFound: ActivityNotFoundException) {
            // No activity handles the install action; open the archive with a generic viewer instead
            with(Intent(Intent.ACTION_VIEW)) {
                setDataAndTypeAndNormalize(uri, mimeType)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                context.startActivity(this)
            }
        }
    }
}
