/*
 * Runs on each poll tick of DownloadManagerDownloader, which polls again only while the result is
 * DownloadProgressState, so the complete and error states end the polling.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.model

import android.app.DownloadManager
import android.net.Uri
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState

/**
 * Reads a download's row from the DownloadManager and tells its state: progress while it runs,
 * the file when it has completed, the reason when it has failed.
 */
internal object DownloadProgressReporter {

    fun report(downloadManager: DownloadManager, downloadId: Long): ForceUpdateState =
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (cursor == null || !cursor.moveToFirst()) {
                // A missing row, such as an id the DownloadManager no longer holds, reports
                // ERROR_UNKNOWN, which also stops the polling.
                return ForceUpdateState.ErrorState(DownloadManager.ERROR_UNKNOWN)
            }
            // Example: 3,000,000 of 12,000,000 bytes gives progress 0.25. The total stays -1 until
            // the size is known, and progress is 0 until then.
            val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            // Pending, running and paused rows all fall to the else branch and report progress.
            when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                // The content URI from getUriForDownloadedFile is preferred; the row's stored
                // local URI is the fallback when that returns null.
                DownloadManager.STATUS_SUCCESSFUL -> ForceUpdateState.DownloadCompleteState(
                    uri = downloadManager.getUriForDownloadedFile(downloadId)
                        ?: Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))),
                    mimeType = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE))
                )
                DownloadManager.STATUS_FAILED -> ForceUpdateState.ErrorState(
                    cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                )
                else -> ForceUpdateState.DownloadProgressState(
                    progress = if (total > 0) done.toFloat() / total else 0f,
                    downloadedBytes = done,
                    totalBytes = total
                )
            }
        }
}
