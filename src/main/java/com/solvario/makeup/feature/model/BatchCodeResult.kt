/*
 * Holds a batch code lookup result, filled by Gson from the annotated JSON names and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must handle the six fields
 * in the same order, because a parcel stores values only by position.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 批号查询结果
 */
data class BatchCodeResult(
    @SerializedName("brand_id") val brandId: Int = 0,
    @SerializedName("batch_code") val batchCode: String = "",
    @SerializedName("manufacture_date") val manufactureDate: String = "",
    @SerializedName("manufacture_info") val manufactureInfo: String = "",
    @SerializedName("shelf_date") val shelfDate: String = "",
    @SerializedName("shelf_month_count") val shelfMonthCount: Int = 0
) : Parcelable {
    /**
     * Write order is brandId, batchCode, manufactureDate, manufactureInfo, shelfDate,
     * shelfMonthCount, and createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brandId)
        parcel.writeString(batchCode)
        parcel.writeString(manufactureDate)
        parcel.writeString(manufactureInfo)
        parcel.writeString(shelfDate)
        parcel.writeInt(shelfMonthCount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchCodeResult> = object : Parcelable.Creator<BatchCodeResult> {
            // A null string read back fails the !! check and throws.
            override fun createFromParcel(parcel: Parcel): BatchCodeResult = BatchCodeResult(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<BatchCodeResult?> = arrayOfNulls(size)
        }
    }
}
