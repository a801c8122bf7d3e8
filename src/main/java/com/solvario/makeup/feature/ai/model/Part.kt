/*
 * Holds one part's analysis score and status, decoded by Gson from snake_case keys and passed
 * through an Android Parcel. The raw status int is kept as it arrives, and partStatus turns it
 * into a PartResultValue on each read.
 */
package com.solvario.makeup.feature.ai.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Part(var id:Int = 0,
                @SerializedName("identify_id") var identifyID:Int = 0,
                @SerializedName("part_name") var partName:String = "",
                @SerializedName("part_score") var partScore:Double = 0.0,
                @SerializedName("part_status") var part_Status:Int = 0):Parcelable{

    val partStatus:PartResultValue
        get(){
            // Codes 0 to 4 follow PartResultValue's order, so 2 gives fake. Any other code, such
            // as 7 or -1, falls back to new_.
            return when(part_Status){
                0->PartResultValue.new_
                1->PartResultValue.trusty
                2->PartResultValue.fake
                3->PartResultValue.error
                4->PartResultValue.noRecognize
                else->PartResultValue.new_
            }
        }
    /**
     * Reads fields in the exact order writeToParcel writes them. partName is never written as
     * null, so the !! holds for parcels that method produced.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(identifyID)
        parcel.writeString(partName)
        parcel.writeDouble(partScore)
        parcel.writeInt(part_Status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Part> {
        override fun createFromParcel(parcel: Parcel): Part {
            return Part(parcel)
        }

        override fun newArray(size: Int): Array<Part?> {
            return arrayOfNulls(size)
        }
    }
}
