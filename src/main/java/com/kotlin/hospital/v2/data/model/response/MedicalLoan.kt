/*
 * Holds whether a medical loan is available plus a free-text note, and builds a localized display
 * description from them. The nullable flag is parcelled with a presence marker so that true, false
 * and null all round-trip.
 */
package com.kotlin.hospital.v2.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.model.Resource

data class MedicalLoan(
    @Expose private val medicalLoan: Boolean?,
    @Expose private val etc: String?
) : Parcelable {
    val description: String
        get() {
            val builder = StringBuilder()
            // A null flag adds no text, so the description can begin with the newline, e.g. a null
            // flag with etc "ask staff" gives "\nask staff".
            if (medicalLoan == true) {
                builder.append(Resource.getString(R.string.possible))
            } else if (medicalLoan == false) {
                builder.append(Resource.getString(R.string.impossible))
            }
            if (etc.isNullOrBlank().not()) {
                builder.append("\n")
                builder.append(etc)
            }
            return builder.toString()
        }


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a presence int, then 1 or 0; createFromParcel reads the same two ints in the same
        // order to restore the value.
        if (medicalLoan == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (medicalLoan) 1 else 0)
        }
        dest.writeString(etc)
    }

    companion object CREATOR : Parcelable.Creator<MedicalLoan> {
        override fun createFromParcel(parcel: Parcel): MedicalLoan {
            return MedicalLoan(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MedicalLoan?> {
            return arrayOfNulls(size)
        }
    }
}
