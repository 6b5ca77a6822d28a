/*
 * Holds an answer to a question, built from JSON fields marked @Expose and passed between
 * components as a Parcelable. It also gives the creation time as time-ago text and reports whether
 * the logged-in user wrote the answer. The parcel order is two longs, a presence flag with an
 * optional AnswerVote, two ints, the text and then the writer, and createFromParcel reads them
 * back in that order.
 */
package com.kotlin.hospital.treatmentproduct.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.model.MemberManager
import com.kotlin.util.DateFormats

data class Answer(
    @Expose val createdTimeStamp: Long,
    @Expose val id: Long,
    @Expose val myAnswerVote: AnswerVote?,
    @Expose val questionId: Int,
    @Expose val helpfulVoteCount: Int,
    @Expose val text: String,
    @Expose val writer: Writer
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            // The flag int is read before the vote: 0 gives a null vote, and any other value reads
            // a full AnswerVote right after it.
            return Answer(
                createdTimeStamp = parcel.readLong(),
                id = parcel.readLong(),
                myAnswerVote = if (parcel.readInt() == 0) null else AnswerVote.CREATOR.createFromParcel(parcel),
                questionId = parcel.readInt(),
                helpfulVoteCount = parcel.readInt(),
                text = parcel.readString()!!,
                writer = Writer.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The text is built again from createdTimeStamp on every call and is not cached.
     */
    fun getCreatedDateText(): String = DateFormats.getTimeAgoText(createdTimeStamp)

    fun isMine(): Boolean {
        // With no user from safeGetUser, the left side is null, so this is false.
        return MemberManager.safeGetUser()?.id == writer.memberId
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * text is never null here, so the non-null assertion on readString in createFromParcel holds
     * for parcels written by this method.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeLong(createdTimeStamp)
            it.writeLong(id)

            // 0 marks a missing vote, 1 a vote that follows
            val myAnswerVoteNotNull = myAnswerVote
            if (myAnswerVoteNotNull == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                myAnswerVoteNotNull.writeToParcel(it, flags)
            }

            it.writeInt(questionId)
            it.writeInt(helpfulVoteCount)
            it.writeString(text)
            // The writer's parcel data comes last, and Writer.CREATOR reads it last.
            writer.writeToParcel(it, flags)
        }
    }
}
