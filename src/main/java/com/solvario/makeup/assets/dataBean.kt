/*
 * Parcelable pair of an Int label and a Double score. writeToParcel writes label then score, and
 * the Parcel constructor reads them back in that order, so reordering either side corrupts both
 * values.
 */
package com.solvario.makeup.assets

import android.os.Parcel
import android.os.Parcelable

data class dataBean(var label: Int = 0, var score: Double = 0.0) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(label)
        parcel.writeDouble(score)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ResponseData's Parcel constructor calls this CREATOR to read the nested bean inline.
     */
    companion object CREATOR : Parcelable.Creator<dataBean> {
        override fun createFromParcel(parcel: Parcel): dataBean {
            return dataBean(parcel)
        }

        override fun newArray(size: Int): Array<dataBean?> {
            return arrayOfNulls(size)
        }
    }
}
