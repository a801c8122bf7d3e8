/*
 * Wraps an optional JsonData for passing through an Android Parcel, written as a presence int
 * followed by JsonData's own fields.
 */
package com.solvario.makeup.feature.ai.model

import android.os.Parcel
import android.os.Parcelable

data class AssisTantData(var data:JsonData? = null) : Parcelable{
    constructor(parcel: Parcel) : this(
            if(parcel.readInt()==0) null else JsonData.CREATOR.createFromParcel(parcel)) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A lone 0 marker stands for null, and the constructor reads this int first before it
        // decodes any JsonData.
        if(data==null)
            parcel.writeInt(0)
        else  {
            parcel.writeInt(1)
            data?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AssisTantData> {
        override fun createFromParcel(parcel: Parcel): AssisTantData {
            return AssisTantData(parcel)
        }

        override fun newArray(size: Int): Array<AssisTantData?> {
            return arrayOfNulls(size)
        }
    }

}
