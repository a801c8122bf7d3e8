/*
 * Carries a product between Android components as a Parcelable. Its seven constructor fields are
 * written and read by hand. formattedBrandName is derived from brandName and is not parcelled.
 */
package com.solvario.makeup.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A product that can be identified: its parts name the photos to take.
 */
data class Product(
    var id: Int = 0,
    var name: String? = null,
    var image_url: String? = null,
    @SerializedName("brand_name")
    var brandName: String? = null,
    @SerializedName("category_name")
    var categoryName: String? = null,
    @SerializedName("model_name")
    var modelName: String = "",
    var parts: ArrayList<String> = arrayListOf()
) : Parcelable {

    /** The brand name as used in sample paths: trimmed, empty when absent. */
    val formattedBrandName: String
        get() = brandName?.trim().orEmpty()

    /**
     * Fields go out in constructor order, and createFromParcel reads them back in that same order.
     * Adding, removing or reordering a field therefore means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image_url)
        parcel.writeString(brandName)
        parcel.writeString(categoryName)
        parcel.writeString(modelName)
        parcel.writeStringList(parts)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // readString returns null for a null that was written, which fits the nullable fields.
            // modelName cannot be null, so a null read falls back to an empty string.
            return Product(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?: "",
                arrayListOf<String>().apply { parcel.readStringList(this) }
            )
        }

        /**
         * Creates an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
