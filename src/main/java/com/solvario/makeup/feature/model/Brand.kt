/*
 * Models a brand that can be parcelled and also listed in a letter-indexed list. firstLetter is a
 * var so the grouping code can set it after Gson parses the brand. Parcel writes and reads both
 * run id, logo, name, firstLetter in that order.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import me.yokeyword.indexablerv.IndexableEntity
import java.io.Serializable

data class Brand(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("logo") val logo: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("firstLetter")
    var firstLetter: String = ""
): Parcelable, IndexableEntity, Serializable {
    // Parcelable 实现
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeString(firstLetter)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
            // Reads must follow writeToParcel's order, and a null string throws on !!.
            override fun createFromParcel(parcel: Parcel): Brand {
                return Brand(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<Brand?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The index key is firstLetter as assigned by BrandGroup.toBrands, not a value derived from
     * name.
     */
    override fun getFieldIndexBy(): String {
        return firstLetter
    }

    /**
     * Calls are ignored, so the index key stays whatever firstLetter holds.
     */
    override fun setFieldIndexBy(indexField: String) {
        // 不需要实现
    }

    override fun setFieldPinyinIndexBy(pinyin: String) {
        // 不需要实现
    }
}
