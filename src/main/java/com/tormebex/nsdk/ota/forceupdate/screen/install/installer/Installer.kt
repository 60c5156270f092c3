/*
 * Contract for installing a package file given its Uri and MIME type.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.installer

import android.net.Uri

internal interface Installer {
    fun install(uri: Uri, mimeType: String)
}
