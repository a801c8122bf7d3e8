/*
 * Wraps the category list from the categories endpoint. It is parcelled as a count followed by
 * each category's own fields written inline.
 */
package com.solvario.pod.ecommanager.api

import android.os.Parcel
import android.os.Parcelable

data class SaleLinksCategoriesData(
        val categories:List<SaleLinkCategory>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(categories.size)
        // Entries carry no per-item header, so reading back depends on the count and on
        // SaleLinkCategory's field order.
        categories.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator: Parcelable.Creator<SaleLinksCategoriesData> {
        override fun createFromParcel(source: Parcel): SaleLinksCategoriesData {
            // A count of 0 reads back an empty list.
            val size = source.readInt()
            val categories = ArrayList<SaleLinkCategory>(size)
            (0 until size).forEach{ _ ->
                categories.add(SaleLinkCategory.CREATOR.createFromParcel(source))
            }
            return SaleLinksCategoriesData(categories)
        }

        override fun newArray(size: Int): Array<SaleLinksCategoriesData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR:Parcelable.Creator<SaleLinksCategoriesData> = Creator()
    }
}
