/*
 * Holds the detailed form of a question: its display text, the writer and timing, and a mutable
 * answerCount. Its Parcel layout differs in field order from Question's, so the two formats are
 * not interchangeable. Nullable nested objects are preceded by a 0/1 marker. QuestionDetailCreator
 * must read the fields in the same order writeToParcel writes them.
 */
package com.kotlin.hospital.treatmentproduct.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.model.MemberManager
import com.kotlin.util.DateFormats

data class QuestionDetail(
    @Expose val id: Long,
    @Expose val text: String?,
    @Expose val product: Product?,
    @Expose val bundle: Bundle?,
    @Expose val bundleNotSelected: Boolean,
    @Expose val writer: Writer,
    @Expose var answerCount: Int,
    @Expose val hasDoctorAnswer: Boolean,
    @Expose val createdTimeStamp: Long
) : Parcelable {
    fun getWriterAndDate(): String = "${writer.displayName} · ${DateFormats.getTimeAgoText(createdTimeStamp)}"

    /**
     * The current user is looked up on every call, so the result follows whoever is signed in at
     * that moment.
     */
    fun isWrittenByCurrentUser() = MemberManager.safeGetUser()?.id == writer.memberId

    override fun describeContents() = 0

    /**
     * The order here is id, text, product, bundle, flag, writer, count, flag, timestamp, and it
     * must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(text)
            if (product == null) {
                writeInt(0)
            } else {
                writeInt(1)
                product.writeToParcel(this, flags)
            }
            if (bundle == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bundle.writeToParcel(this, flags)
            }
            writeInt(if (bundleNotSelected) 1 else 0)
            writer.writeToParcel(this, flags)
            // The current answerCount is written, including any change made after construction.
            writeInt(answerCount)
            writeInt(if (hasDoctorAnswer) 1 else 0)
            writeLong(createdTimeStamp)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionDetail> = QuestionDetailCreator()
    }

    class QuestionDetailCreator : Parcelable.Creator<QuestionDetail> {
        /**
         * The two marker reads decide whether the nested Product and Bundle creators are invoked.
         * Every other read follows the write order exactly.
         */
        override fun createFromParcel(parcel: Parcel): QuestionDetail = with(parcel) {
            QuestionDetail(
                readLong(),
                readString(),
                if (readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else Bundle.CREATOR.createFromParcel(parcel),
                readInt() != 0,
                Writer.CREATOR.createFromParcel(parcel),
                readInt(),
                readInt() != 0,
                readLong()
            )
        }

        override fun newArray(size: Int): Array<QuestionDetail?> = arrayOfNulls(size)
    }

}
