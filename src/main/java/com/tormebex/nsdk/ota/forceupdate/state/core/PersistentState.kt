/*
 * Flattens a ForceUpdateState into a Parcelable record so it can cross a Parcel and be rebuilt.
 * fromState maps each state to a numeric stateId plus only the fields that state carries. toState
 * reverses that mapping and requires those fields to be present. writeToParcel and
 * PersistentStateCreator must handle the fields in the same order, with a 1/0 flag before each
 * nullable primitive.
 */
package com.tormebex.nsdk.ota.forceupdate.state.core

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Every field besides stateId stays null unless the state named by stateId uses it.
 */
internal data class PersistentState(
    val stateId: Int,
    val downloadId: Long? = null,
    val downloadProgress: Float? = null,
    val downloadDoneBytes: Long? = null,
    val downloadTotalBytes: Long? = null,
    val downloadUri: Uri? = null,
    val downloadMimeType: String? = null,
    val errorId: Int? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PersistentState> = PersistentStateCreator()

        /**
         * IdleState uses Int.MAX_VALUE, while ids 1 to 6 cover the other states. Example:
         * DownloadingState(42) becomes PersistentState(stateId = 3, downloadId = 42).
         */
        fun fromState(state: ForceUpdateState): PersistentState = when (state) {
            is ForceUpdateState.IdleState -> PersistentState(Int.MAX_VALUE)
            is ForceUpdateState.DownloadRequiredState -> PersistentState(1)
            is ForceUpdateState.DownloadAvailableState -> PersistentState(2)
            is ForceUpdateState.DownloadingState -> PersistentState(
                stateId = 3,
                downloadId = state.downloadId
            )
            is ForceUpdateState.DownloadProgressState -> PersistentState(
                stateId = 4,
                downloadProgress = state.progress,
                downloadDoneBytes = state.downloadedBytes,
                downloadTotalBytes = state.totalBytes
            )
            is ForceUpdateState.DownloadCompleteState -> PersistentState(
                stateId = 5,
                downloadUri = state.uri,
                downloadMimeType = state.mimeType
            )
            is ForceUpdateState.ErrorState -> PersistentState(
                stateId = 6,
                errorId = state.errorId
            )
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if a field the state needs is null. An id
     * outside the mapping throws IllegalStateException.
     */
    fun toState(): ForceUpdateState = when (stateId) {
        Int.MAX_VALUE -> ForceUpdateState.IdleState
        1 -> ForceUpdateState.DownloadRequiredState
        2 -> ForceUpdateState.DownloadAvailableState
        3 -> ForceUpdateState.DownloadingState(requireNotNull(downloadId))
        4 -> ForceUpdateState.DownloadProgressState(
            progress = requireNotNull(downloadProgress),
            downloadedBytes = requireNotNull(downloadDoneBytes),
            totalBytes = requireNotNull(downloadTotalBytes)
        )
        5 -> ForceUpdateState.DownloadCompleteState(
            uri = requireNotNull(downloadUri),
            mimeType = requireNotNull(downloadMimeType)
        )
        6 -> ForceUpdateState.ErrorState(requireNotNull(errorId))
        else -> throw IllegalStateException("Unknown state id: $stateId")
    }

    /**
     * No special objects such as file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The write order below is the format; createFromParcel reads the same sequence.
            writeInt(stateId)

            // A 1 flag comes before a present value, and a lone 0 marks null. For example,
            // downloadId 42 writes 1 then 42, while null writes only 0.
            downloadId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            downloadProgress?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)

            downloadDoneBytes?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            downloadTotalBytes?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            // Uri and String take no flag, because writeParcelable and writeString encode null
            // themselves.
            writeParcelable(downloadUri, flags)
            writeString(downloadMimeType)

            errorId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    /**
     * Rebuilds a PersistentState by reading stateId, each flag-guarded value, the Uri, the mime
     * type and errorId in writeToParcel's order. Any mismatch would shift every later read.
     */
    class PersistentStateCreator : Parcelable.Creator<PersistentState> {

        override fun createFromParcel(parcel: Parcel): PersistentState {
            // Named arguments are evaluated in the order written, which keeps each read aligned
            // with its write.
            return PersistentState(
                stateId = parcel.readInt(),
                downloadId = if (parcel.readInt() != 0) parcel.readLong() else null,
                downloadProgress = if (parcel.readInt() != 0) parcel.readFloat() else null,
                downloadDoneBytes = if (parcel.readInt() != 0) parcel.readLong() else null,
                downloadTotalBytes = if (parcel.readInt() != 0) parcel.readLong() else null,
                downloadUri = parcel.readParcelable(PersistentState::class.java.classLoader),
                downloadMimeType = parcel.readString(),
                errorId = if (parcel.readInt() != 0) parcel.readInt() else null
                )
        }

        /**
         * Gives the framework a null-filled array when parceling arrays of this type.
         */
        override fun newArray(size: Int): Array<PersistentState?> = arrayOfNulls(size)

    }

}
