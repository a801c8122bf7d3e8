/*
 * Carries a success flag, a BrandGroup payload and a message through a Parcel. The flag is written
 * as an int, the payload is serialized and the message is written as a string, and both sides keep
 * that fixed order.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Parcelled through Parcelable, except data, which travels as a Serializable; BrandGroup, its
 * BrandGroupItem and Brand entries are therefore Serializable.
 */
data class BrandResponse(val success: Boolean, val data: BrandGroup, val message: String) : Parcelable{
    /**
     * Reads back in exactly the order writeToParcel writes. The flag is true for any nonzero int,
     * and readString()!! throws if the parcel holds null at the message position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readSerializable() as BrandGroup,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeSerializable(data as Serializable)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandResponse> {
        override fun createFromParcel(parcel: Parcel): BrandResponse {
            return BrandResponse(parcel)
        }

        override fun newArray(size: Int): Array<BrandResponse?> {
            return arrayOfNulls(size)
        }
    }
}
