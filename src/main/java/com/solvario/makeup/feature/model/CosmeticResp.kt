/*
 * Wraps a single, possibly absent Cosmetic so it can be parcelled with a leading presence flag.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable

class CosmeticResp(
        val record: Cosmetic?
) : Parcelable {


    /**
     * A nonzero flag makes the constructor read a full Cosmetic. A zero flag reads nothing more
     * and gives a null record, which matches the 0 that writeToParcel writes for null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { Cosmetic.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (record == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            record.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CosmeticResp> {
        override fun createFromParcel(parcel: Parcel): CosmeticResp {
            return CosmeticResp(parcel)
        }

        override fun newArray(size: Int): Array<CosmeticResp?> {
            return arrayOfNulls(size)
        }
    }

}
