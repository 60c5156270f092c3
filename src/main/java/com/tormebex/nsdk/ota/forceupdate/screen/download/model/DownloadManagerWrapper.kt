/*
 * Turns the update URL into the request that DownloadManagerDownloader passes to
 * DownloadManager.enqueue.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.model

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Builds the DownloadManager request for the update package, saved in the app's own download
 * folder under the URL's file name.
 */
internal class DownloadManagerWrapper(private val context: Context) {

    /**
     * Example: for a URL whose path ends in /files/app-2.apk, the file is named app-2.apk. A URL
     * with no path segment, such as a bare host, falls back to DEFAULT_FILE_NAME.
     */
    fun createRequest(url: String): DownloadManager.Request {
        val uri = Uri.parse(url)
        return DownloadManager.Request(uri)
            .setMimeType(PACKAGE_ARCHIVE_MIME)
            .setDestinationInExternalFilesDir(
                context,
                Environment.DIRECTORY_DOWNLOADS,
                uri.lastPathSegment ?: DEFAULT_FILE_NAME
            )
    }

    private companion object {
        const val PACKAGE_ARCHIVE_MIME = "application/vnd.android.package-archive"
        const val DEFAULT_FILE_NAME = "update.apk"
    }
}
