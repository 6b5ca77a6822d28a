/*
 * Holds Gson JSON elements by string key, and put mirrors values stored under opTagList and
 * operationTagList into the matching array fields. Parceling writes only one marker integer, which
 * createFromParcel reads and discards, so a map rebuilt from a parcel starts empty.
 */
package com.kotlin.model.treatment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonArray
import com.google.gson.JsonElement

class AmplitudeTreatmentInfo : HashMap<String, JsonElement>(), Parcelable {
    var opTagList=JsonArray()
    var operationTagList=JsonArray()

    /**
     * A value that is not a JsonArray sets the field to an empty array, while the map itself still
     * stores the original value.
     */
    override fun put(key: String, value: JsonElement): JsonElement? {
        when(key){
            "opTagList"-> opTagList = value as? JsonArray?:JsonArray()
            "operationTagList"-> operationTagList = value as? JsonArray?: JsonArray()
        }

        return super.put(key, value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmplitudeTreatmentInfo> = object : Parcelable.Creator<AmplitudeTreatmentInfo> {

            override fun createFromParcel(parcel: Parcel): AmplitudeTreatmentInfo {
                parcel.readInt()
                return AmplitudeTreatmentInfo()
            }


            override fun newArray(size: Int): Array<AmplitudeTreatmentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
