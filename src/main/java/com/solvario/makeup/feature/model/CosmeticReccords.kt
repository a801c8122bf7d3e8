/*
 * Wraps a list of Cosmetic records for parcelling as a count followed by each record in Cosmetic's
 * own field format.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable

class CosmeticReccords(
        val records: ArrayList<Cosmetic> = ArrayList()
) : Parcelable {
    /**
     * Reads the count first, then calls Cosmetic's creator that many times on the same parcel. A
     * count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
            arrayListOf<Cosmetic>().apply {
                parcel.readInt().let {size ->
                    repeat(size) {
                        add(Cosmetic.CREATOR.createFromParcel(parcel))
                    }
                }

            }){

    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the records, because the reader has no other way to know where
        // the list ends.
        parcel.writeInt(records.size)
        for (record in records) {
            record.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CosmeticReccords> {
        override fun createFromParcel(parcel: Parcel): CosmeticReccords {
            return CosmeticReccords(parcel)
        }

        override fun newArray(size: Int): Array<CosmeticReccords?> {
            return arrayOfNulls(size)
        }
    }

}
