/*
 * Groups a list of Brand entries under a first-letter string and parcels them as a count, then
 * each brand, then the letter.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable

data class HotBrands(var brands: ArrayList<Brand>, var first_letter: String = "") : Parcelable {
    /**
     * Brands are read first, one per counted slot, through Brand's creator. The letter comes last,
     * and readString()!! throws if that slot holds null.
     */
    constructor(parcel: Parcel) : this(
            arrayListOf<Brand>().apply {
                parcel.readInt().let { size ->
                    repeat(size) {
                        add(Brand.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brands.size)
        brands.forEach() {
            it.writeToParcel(parcel, flags)
        }
        // The letter goes after the brands, so the reader finds it only after consuming every
        // brand.
        parcel.writeString(first_letter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotBrands> {
        override fun createFromParcel(parcel: Parcel): HotBrands {
            return HotBrands(parcel)
        }

        override fun newArray(size: Int): Array<HotBrands?> {
            return arrayOfNulls(size)
        }
    }

}
