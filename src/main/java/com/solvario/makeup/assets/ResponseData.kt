/*
 * Lets an optional dataBean travel through a Parcel. writeToParcel writes a 0 or 1 presence flag,
 * then the bean's fields when it is present. The Parcel constructor reads the flag first and calls
 * dataBean.CREATOR only when the flag is 1.
 */
package com.solvario.makeup.assets

import android.os.Parcel
import android.os.Parcelable

data class ResponseData(var data: dataBean? = null) : Parcelable {
    /**
     * Reads must mirror writeToParcel order; a 0 flag yields data = null and reads nothing more.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else dataBean.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the bean follows
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseData> {
        override fun createFromParcel(parcel: Parcel): ResponseData {
            return ResponseData(parcel)
        }

        override fun newArray(size: Int): Array<ResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
