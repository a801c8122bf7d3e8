/*
 * Wraps one page of sale links from the list endpoint. It is parcelled as a count followed by each
 * link's inline fields and is rebuilt in the same order.
 */
package com.solvario.pod.ecommanager.api

import android.os.Parcel
import android.os.Parcelable

data class SaleLinksData(
        val links:List<SaleLink>
):Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(links.size)
        links.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<SaleLinksData> {
        override fun createFromParcel(source: Parcel): SaleLinksData {
            val size = source.readInt()
            // Presizes the list to the written count; for a count of 3, exactly three SaleLink
            // records are read back in order.
            val links = ArrayList<SaleLink>(size)
            (0 until size).forEach { _ ->
                links.add(SaleLink.CREATOR.createFromParcel(source))
            }
            return SaleLinksData(links)
        }

        override fun newArray(size: Int): Array<SaleLinksData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR:Parcelable.Creator<SaleLinksData> = Creator()
    }
}
