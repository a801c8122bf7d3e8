/*
 * Holds an id and two name strings and moves them across a Parcel as three fields in a fixed
 * order.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 品牌接口返回
 *
 */
class brandsResp (
    var id : Int = 0,
    var cn_name: String? = "",
    var en_name: String? = ""

):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(cn_name)
        parcel.writeString(en_name)
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<brandsResp> {
        override fun createFromParcel(parcel: Parcel): brandsResp {
            // Reads must follow writeToParcel's order of id, cn_name, en_name; either name may
            // come back null because readString allows it.
            return brandsResp(parcel.readInt(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<brandsResp?> {
            return arrayOfNulls(size)
        }
    }
}
