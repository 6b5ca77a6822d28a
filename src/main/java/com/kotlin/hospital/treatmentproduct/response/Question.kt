/*
 * Holds one question record whose fields are marked for Gson, formats it for display, and flattens
 * it into an Android Parcel. writeToParcel writes the fields in a fixed order, with int markers
 * for booleans and nullable nested objects. QuestionCreator reads them back in exactly that order,
 * so any field change must be made identically on both sides.
 */
package com.kotlin.hospital.treatmentproduct.response

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.valravo.sister.R
import com.google.gson.annotations.Expose
import com.kotlin.extension.highlightMatches
import com.kotlin.util.DateFormats

data class Question(
    @Expose val answerCount: Int,
    @Expose val createdTimeStamp: Long,
    @Expose val id: Long,
    @Expose val bundleNotSelected: Boolean,
    @Expose val product: Product?,
    @Expose val bundle: Bundle?,
    @Expose val text: String?,
    @Expose val writer: Writer,
    @Expose val hasDoctorAnswer: Boolean
) : Parcelable {

    /**
     * A new builder is made on each call, so highlights never build up across calls. The span work
     * for the keyword is delegated to highlightMatches.
     */
    fun highlightText(keyword: String?): SpannableStringBuilder =
        SpannableStringBuilder(text).highlightMatches(keyword, R.color.confident_orange)

    /**
     * Joins the writer's display name and a relative time, separated by a middle dot.
     */
    fun getWriterAndDate() = "${writer.displayName} · ${DateFormats.getTimeAgoText(createdTimeStamp)}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(answerCount)
            writeLong(createdTimeStamp)
            writeLong(id)
            // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (bundleNotSelected) 1 else 0)
            // A presence marker comes before each nullable nested object, so the reader knows
            // whether to call that object's creator; a null writes only the 0.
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
            writeString(text)
            writer.writeToParcel(this, flags)
            writeInt(if (hasDoctorAnswer) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = QuestionCreator()
    }

    class QuestionCreator : Parcelable.Creator<Question> {
        /**
         * Reads mirror writeToParcel step by step. A single misplaced read shifts every later
         * value.
         */
        override fun createFromParcel(parcel: Parcel): Question = with(parcel) {
            Question(
                readInt(),
                readLong(),
                readLong(),
                readInt() != 0,
                if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Bundle.CREATOR.createFromParcel(parcel),
                readString(),
                Writer.CREATOR.createFromParcel(parcel),
                readInt() != 0
            )
        }

        /**
         * Parcelable.Creator requires this to build typed arrays, whose slots start as null.
         */
        override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }
}
