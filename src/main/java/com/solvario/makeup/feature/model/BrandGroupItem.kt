/*
 * Represents one letter group of brands, read by Gson and passed as a Parcelable. The parcel
 * layout is a count, then that many Brand records, then the group letter, and createFromParcel
 * reads back the same layout.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 品牌分组项
 */
data class BrandGroupItem(
    @SerializedName("brands") val brands: List<Brand> = listOf(),
    @SerializedName("first_letter") val firstLetter: String = ""
) : Parcelable, Serializable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the reader knows how many Brand records follow: for 2 brands it
        // writes 2, then two id/logo/name/firstLetter blocks.
        brands.let { list ->
            dest.writeInt(list.size)
            for (item in list) item.writeToParcel(dest, flags)
        }
        dest.writeString(this.firstLetter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandGroupItem> = object : Parcelable.Creator<BrandGroupItem> {
            override fun createFromParcel(source: Parcel): BrandGroupItem {
                val n = source.readInt()
                val brands = mutableListOf<Brand>()
                for (i in 0 until n) {
                    brands.add(Brand.CREATOR.createFromParcel(source))
                }
                // Read only after all n brands, because it was written last.
                val firstLetter = source.readString()
                return BrandGroupItem(brands, firstLetter!!)
            }

            override fun newArray(size: Int): Array<BrandGroupItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
