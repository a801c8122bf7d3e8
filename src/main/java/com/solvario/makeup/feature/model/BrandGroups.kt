package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Bundles the letter groups with the hot brand set, and parcels them as a group count, each group
 * in turn, then the HotBrands record.
 */
data class BrandGroups(
    var brands: ArrayList<BrandGroupItem>,
    var hot_brands: HotBrands
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brands.size)
        brands.forEach {
            it.writeToParcel(parcel, flags)
        }
        hot_brands.writeToParcel(parcel, flags)
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<BrandGroups> {
        override fun createFromParcel(parcel: Parcel): BrandGroups {
            val brandsSize = parcel.readInt()
            val brands = ArrayList<BrandGroupItem>(brandsSize)
            repeat(brandsSize) {
                brands.add(BrandGroupItem.CREATOR.createFromParcel(parcel))
            }
            // Read last because writeToParcel writes hot_brands after every group.
            val hotBrands = HotBrands.CREATOR.createFromParcel(parcel)
            return BrandGroups(brands, hotBrands)
        }

        override fun newArray(size: Int): Array<BrandGroups?> {
            return arrayOfNulls(size)
        }
    }
}
