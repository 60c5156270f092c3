/*
 * Holds one dependency's license details and makes them Parcelable; the parcel constructor and
 * writeToParcel mirror each other field for field.
 */
package com.tormebex.nsdk.attribution.model

import android.os.Parcel
import android.os.Parcelable

data class License(

    val packageName: String,
    val project: String,
    val type: LicenseType,
    val organization: String,
    val year: String

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * scrambles values, and a null string fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        LicenseType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Returns only the project name, leaving out package, type, organization and year.
     */
    override fun toString() = project

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(project)
        // The enum is stored by name and rebuilt with valueOf, so renaming a constant makes
        // parcels written under the old name throw IllegalArgumentException.
        parcel.writeString(type.name)
        parcel.writeString(organization)
        parcel.writeString(year)
    }

    /**
     * The companion must be named CREATOR for Parcelable reading to find it.
     */
    companion object CREATOR : Parcelable.Creator<License> {

        override fun createFromParcel(parcel: Parcel) =
            License(parcel)

        override fun newArray(size: Int): Array<License?> =
            arrayOfNulls(size)
    }

}
