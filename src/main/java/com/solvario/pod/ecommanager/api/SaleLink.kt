/*
 * Models one sale link that Gson fills from the list endpoint, and flattens it into a Parcel and
 * back. writeToParcel emits three nullable ints as marker-plus-value pairs, then six strings.
 * Creator reads them back in exactly that order, so adding or reordering a field means changing
 * both sides together.
 */
package com.solvario.pod.ecommanager.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SaleLink(
        val id:Int? = 0,
        val kind:Int? = 0,
        @SerializedName("category_id") val categoryId:Int? = 0,
        val title:String? = "",
        val price:String? = "0.0",
        @SerializedName("price_str") val priceStr:String? = "",
        val brief:String? = "",
        @SerializedName("click_url") val clickUrl:String? = "",
        val image:String? = ""
):Parcelable {
    override fun describeContents() = 0

    // Nullable ints are written as a 0 marker, or a 1 marker followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (kind == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(kind)
        }
        if (categoryId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(categoryId)
        }
        dest.writeString(title)
        dest.writeString(price)
        dest.writeString(priceStr)
        dest.writeString(brief)
        dest.writeString(clickUrl)
        dest.writeString(image)
    }
    class Creator:Parcelable.Creator<SaleLink> {
        override fun createFromParcel(source: Parcel): SaleLink {
            // Kotlin evaluates arguments left to right, so each marker is read before its value.
            // For example, a parcel starting 1, 42 yields id 42, while a leading 0 yields null and
            // consumes no value.
            return SaleLink(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<SaleLink?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField val CREATOR:Parcelable.Creator<SaleLink> = Creator()
    }
}
