/*
 * Moves a list of Brand objects across a Parcel by writing a count followed by each brand's own
 * parceled form, then rebuilding them in that same order.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 头部品牌返回
 *
 */
data class TopBrandsResp(
    val brands: List<Brand> = emptyList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because createFromParcel reads it to know how many Brand entries
        // follow; an empty list writes only 0.
        parcel.writeInt(brands.size)
        brands.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopBrandsResp> {
        override fun createFromParcel(parcel: Parcel): TopBrandsResp {
            val size = parcel.readInt()
            val list = ArrayList<Brand>(size)
            repeat(size) {
                list.add(Brand.CREATOR.createFromParcel(parcel))
            }
            return TopBrandsResp(list)
        }

        override fun newArray(size: Int): Array<TopBrandsResp?> {
            return arrayOfNulls(size)
        }
    }
}
