/*
 * Holds a vote id and its HelpfulVote type as a Parcelable. The enum is written as its constant
 * name and rebuilt with valueOf.
 */
package com.kotlin.hospital.treatmentproduct.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class AnswerVote(
    @Expose val id: Long,
    @Expose val type: HelpfulVote
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AnswerVote> {
        override fun createFromParcel(parcel: Parcel): AnswerVote {
            // valueOf throws IllegalArgumentException if the name read back matches no HelpfulVote
            // constant.
            return AnswerVote(
                id = parcel.readLong(), type = HelpfulVote.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AnswerVote?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeLong(id)
            // Writing the name rather than the ordinal means reordering the enum constants keeps
            // old values readable, but renaming a constant does not.
            it.writeString(type.name)
        }
    }
}
