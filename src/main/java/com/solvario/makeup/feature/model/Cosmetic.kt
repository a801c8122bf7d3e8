/*
 * Holds one cosmetic product record that Gson fills from snake_case JSON keys through
 * SerializedName, and that passes between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must match field by field in order and type. Four fields are ints,
 * the nullable text fields are strings, and the nullable isOpen uses a two-int encoding.
 * CosmeticReccords and CosmeticResp nest this format inside their own parcels, so any change to it
 * changes theirs too.
 */
package com.solvario.makeup.feature.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A new record
 * starts with a five-day notice count and a 09:00 notice time, both kept as strings.
 */
class Cosmetic(var id: Int = 0,

               var state: String? = "",

               @SerializedName("remain_days")
               var remainDays: Int = 0,

               @SerializedName("brand_id")
               var brandId: Int = 0,

               @SerializedName("brand_name")
               var brandName: String? = "",

               @SerializedName("brand_logo")
               var brandLogo: String? = "",

               @SerializedName("product_name")
               var productName: String? = "",

               @SerializedName("is_open")
               var isOpen: Boolean? = false,

               @SerializedName("batch_code")
               var batchCode: String? = "",

               @SerializedName("manufacture_date")
               var manufactureDate: String? = "",

               @SerializedName("open_date")
               var openDate: String? = "",

               @SerializedName("shelf_month_count")
               var shelfMonthCount: Int = 0,

               @SerializedName("expire_date")
               var expireDate: String? = "",

               @SerializedName("notice_before_days_count")
               var noticeBeforeDaysCount: String? = "5",

               @SerializedName("notice_time")
               var noticeTime: String? = "09:00",

               @SerializedName("image")
               var image: String? = ""

) : Parcelable {
    /**
     * Arguments are read positionally in writeToParcel's order, so adding or reordering a field
     * needs the same change in both places. The isOpen argument reads a presence int first and
     * reads the value int only when that flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(state)
        parcel.writeInt(remainDays)
        parcel.writeInt(brandId)
        parcel.writeString(brandName)
        parcel.writeString(brandLogo)
        parcel.writeString(productName)
        // presence flag, then the value when present
        val open = isOpen
        // For example, isOpen = true writes 1 then 1 and isOpen = false writes 1 then 0. A null
        // writes only 0, so the reader's takeIf yields null and skips the second read.
        if (open == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (open) 1 else 0)
        }
        parcel.writeString(batchCode)
        parcel.writeString(manufactureDate)
        parcel.writeString(openDate)
        // shelfMonthCount and the other Int fields never hold null, so they take a single int with
        // no presence flag.
        parcel.writeInt(shelfMonthCount)
        parcel.writeString(expireDate)
        parcel.writeString(noticeBeforeDaysCount)
        parcel.writeString(noticeTime)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cosmetic> {
        override fun createFromParcel(parcel: Parcel): Cosmetic {
            return Cosmetic(parcel)
        }

        override fun newArray(size: Int): Array<Cosmetic?> {
            return arrayOfNulls(size)
        }
    }

}
