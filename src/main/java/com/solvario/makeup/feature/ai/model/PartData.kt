/*
 * Adds hint and part image strings and three UI flags to the Part fields, and passes them through
 * an Android Parcel. Only the first four fields have Gson key mappings here, and partStatus
 * derives a PartResultValue from the raw status on each read.
 */
package com.solvario.makeup.feature.ai.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PartData(var id:Int = 0,
                    @SerializedName("identify_id") var identifyID:Int = 0,
                    @SerializedName("part_name") var partName:String = "",
                    @SerializedName("part_score") var partScore:Double = 0.0,
                    var part_Status:Int = -1,
                    var partHintImg:String = "",
                    var partImg:String  = "",
                    var isChoise:Boolean = false,
                    var isProgress:Boolean = false,
                    var isUpdate:Boolean = false):Parcelable{

    val partStatus:PartResultValue
        get(){
            // With the default part_Status of -1 this reaches the else branch and yields new_.
            // Codes 0 to 4 map in PartResultValue order.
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
     * Reads nine values in writeToParcel's order and stores booleans as ints, where nonzero means
     * true. isUpdate keeps its default of false.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0) {
    }

    /**
     * isUpdate is not written, so any copy rebuilt from this parcel has it false whatever the
     * sender held.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(identifyID)
        parcel.writeString(partName)
        parcel.writeDouble(partScore)
        parcel.writeInt(part_Status)
        parcel.writeString(partHintImg)
        parcel.writeString(partImg)
        parcel.writeInt(if (isChoise) 1 else 0)
        parcel.writeInt(if (isProgress) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartData> {
        override fun createFromParcel(parcel: Parcel): PartData {
            return PartData(parcel)
        }

        override fun newArray(size: Int): Array<PartData?> {
            return arrayOfNulls(size)
        }
    }
}
