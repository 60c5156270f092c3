/*
 * Error state carrying a code and a first-time flag, parcelable so it can be written to and
 * rebuilt from a Parcel.
 */
package com.tormebex.networkerror.mvvm.model

import android.os.Parcel
import android.os.Parcelable

sealed class ErrorState {

    data class Error(val errorCode: Int, val firstTime: Boolean) : ErrorState(), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(errorCode)
            // The Boolean is stored as 1 or 0; createFromParcel reads the fields in this same
            // order and treats any nonzero value as true.
            parcel.writeInt(if (firstTime) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<Error> {

            override fun createFromParcel(parcel: Parcel): Error = Error(
                errorCode = parcel.readInt(),
                firstTime = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)

        }

    }

}
