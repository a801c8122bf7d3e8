/*
 * Models one category with a nullable id and title. It is parcelled as an id marker, then the
 * optional id, then the title, and Creator rebuilds it in that same order.
 */
package com.solvario.pod.ecommanager.api

import android.os.Parcel
import android.os.Parcelable

data class SaleLinkCategory(
        val id:Int? = 0,
        val title:String? = ""
):Parcelable {
    override fun describeContents() = 0

    // A null id is written as a 0 marker, otherwise a 1 marker followed by the id.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The inner writeInt(1) runs while the argument is evaluated, before the outer write. So a
        // non-null id 7 writes 1, 7, and a null id writes only 0.
        dest.writeInt(if (id == null) 0 else {
            dest.writeInt(1)
            id
        })
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<SaleLinkCategory> {
        override fun createFromParcel(source: Parcel): SaleLinkCategory {
            return SaleLinkCategory(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<SaleLinkCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR:Parcelable.Creator<SaleLinkCategory> = Creator()
    }
}
