/*
 * Nothing downloads until a test calls complete, which runs on the caller's thread; a connection
 * that fails throws there rather than setting the row's status.
 */
package devicedownloads

import android.app.DownloadManager
import android.database.Cursor
import android.database.CursorWrapper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/**
 * Stand-in for the device's download service. Robolectric's ShadowDownloadManager takes the app's
 * requests and answers its queries; [complete] does what the device's service does with a request:
 * fetches its URI over HTTP into the request's destination file and marks it successful with its
 * size, or marks it failed with the HTTP status as the reason. Its rows carry the request's media
 * type and the failure reason, as the device's rows do.
 */
@Implements(DownloadManager::class)
class DeviceDownloadManager : ShadowDownloadManager() {

    companion object {
        private val reasons = mutableMapOf<Long, Int>()

        @Resetter
        @JvmStatic
        fun resetDownloads() {
            reasons.clear()
            ShadowDownloadManager.reset()
        }
    }

    /** Runs request [id] to its end as the device would. */
    fun complete(id: Long) {
        val request = Shadow.extract<ShadowRequest>(getRequest(id))
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode in 200..299) {
                val bytes = connection.inputStream.use { it.readBytes() }
                File(checkNotNull(request.destination.path)).apply { parentFile?.mkdirs() }.writeBytes(bytes)
                request.totalSize = bytes.size.toLong()
                request.bytesSoFar = bytes.size.toLong()
                request.status = DownloadManager.STATUS_SUCCESSFUL
            } else {
                reasons[id] = connection.responseCode
                request.status = DownloadManager.STATUS_FAILED
            }
        } finally {
            connection.disconnect()
        }
    }

    @Implementation
    override fun query(query: DownloadManager.Query): Cursor = DeviceRows(super.query(query))

    private inner class DeviceRows(cursor: Cursor) : CursorWrapper(cursor) {
        private val mediaTypeIndex = Int.MAX_VALUE
        private val reasonIndex = super.getColumnIndex(DownloadManager.COLUMN_REASON)
        private val id get() = getLong(getColumnIndexOrThrow(DownloadManager.COLUMN_ID))

        override fun getColumnIndex(name: String) =
            if (name == DownloadManager.COLUMN_MEDIA_TYPE) mediaTypeIndex else super.getColumnIndex(name)

        override fun getColumnIndexOrThrow(name: String) =
            if (name == DownloadManager.COLUMN_MEDIA_TYPE) mediaTypeIndex else super.getColumnIndexOrThrow(name)

        // With no type set on the request this is null; the device falls back to the server's
        // content type.
        override fun getString(index: Int): String? =
            if (index == mediaTypeIndex) Shadow.extract<ShadowRequest>(getRequest(id)).mimeType?.toString()
            else super.getString(index)

        override fun getInt(index: Int) = if (index == reasonIndex) reasons[id] ?: 0 else super.getInt(index)
    }
}
