/*
 * Turns a numeric download error into display text taken from StateHolder.EMPTY. Values 400 to 599
 * are treated as HTTP statuses and formatted into errorHttpCode. Each listed DownloadManager error
 * constant gets its own message, and any other value is formatted into errorGeneric.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.error.mapper

import android.app.DownloadManager
import com.tormebex.nsdk.ota.translations.state.StateHolder

internal object DefaultErrorMapper : ErrorMapper {

    override fun map(errorId: Int): String {
        return when (errorId) {
            in 400..599 -> String.format(StateHolder.EMPTY.errorHttpCode, errorId)

            DownloadManager.ERROR_FILE_ERROR -> StateHolder.EMPTY.errorFileError
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> StateHolder.EMPTY.errorUnhandledHttpCode
            DownloadManager.ERROR_HTTP_DATA_ERROR -> StateHolder.EMPTY.errorHttpDataError
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> StateHolder.EMPTY.errorTooManyRedirects
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> StateHolder.EMPTY.errorInsufficientSpace
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> StateHolder.EMPTY.errorDeviceNotFound
            DownloadManager.ERROR_CANNOT_RESUME -> StateHolder.EMPTY.errorCanNotResume
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> StateHolder.EMPTY.errorFileAlreadyExists

            DownloadManager.ERROR_UNKNOWN -> StateHolder.EMPTY.errorUnknown

            else -> return String.format(StateHolder.EMPTY.errorGeneric, errorId)
        }
    }
}
