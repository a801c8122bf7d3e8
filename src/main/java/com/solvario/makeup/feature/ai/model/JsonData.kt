/*
 * Parcels an optional identidy_count as a presence int, 0 for null and 1 otherwise, followed by
 * the value when it is present.
 */
package com.solvario.makeup.feature.ai.model

import android.os.Parcel
import android.os.Parcelable

data class JsonData(var identidy_count: Int? = 1):Parcelable {
    /**
     * Reads in writeToParcel's order, so a null that was written stays null and does not become
     * the default 1.
     */
    constructor(parcel: Parcel) : this(
            if(parcel.readInt()==0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so the null check smart-casts before writeInt.
        val identidyCount = identidy_count
        if (identidyCount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(identidyCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsonData> {
        override fun createFromParcel(parcel: Parcel): JsonData {
            return JsonData(parcel)
        }

        override fun newArray(size: Int): Array<JsonData?> {
            return arrayOfNulls(size)
        }
    }
}
