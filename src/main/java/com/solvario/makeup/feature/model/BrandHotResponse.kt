/*
 * Wraps the hot-brands response in a success flag and message, with the nested BrandGroups placed
 * between them in the parcel.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable

data class BrandHotResponse(
    val success: Boolean,
    val data: BrandGroups,
    val message: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (success) 1 else 0)
        data.writeToParcel(parcel, flags)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BrandHotResponse> {
        override fun createFromParcel(parcel: Parcel): BrandHotResponse {
            return BrandHotResponse(
                parcel.readInt() != 0,
                BrandGroups.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BrandHotResponse?> {
            return arrayOfNulls(size)
        }
    }
}
