/*
 * Describes one product with an optional name, description, minimum price and evaluation plus a
 * list of bundles, and parcels it. The writer and CREATOR follow one sequence: id, name,
 * description, flagged price, bundle count and bundles, flagged evaluation. Bundles and evaluation
 * are rebuilt through parcelableCreator, which looks up each class's CREATOR.
 */
package com.kotlin.hospital.treatmentmenu.data.model.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class TreatmentProductModel(
    @Expose
    val id: Long,
    @Expose
    val name: String?,
    @Expose
    val description: String?,
    @Expose
    val minimumPrice: AlvoNix?,
    @Expose
    val bundleList: List<TreatmentBundleModel>,
    @Expose
    val evaluation: TreatmentEvaluationInfo?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            writeString(name)
            writeString(description)
            if (minimumPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                minimumPrice.writeToParcel(out, flags)
            }
            // The count precedes the bundles so the reader's repeat loop knows how many to read; a
            // count of zero reads back an empty list.
            writeInt(bundleList.size)
            bundleList.forEach { item -> item.writeToParcel(out, flags) }
            if (evaluation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                evaluation.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR supplies the static field Parcelable expects, which is what
     * TreatmentMenuModel calls as TreatmentProductModel.CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<TreatmentProductModel> {
        /**
         * Each read mirrors a write in writeToParcel; skipping or reordering one shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): TreatmentProductModel {
            return TreatmentProductModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AlvoNix.CREATOR.createFromParcel(parcel),
                mutableListOf<TreatmentBundleModel>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcelableCreator<TreatmentBundleModel>().createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<TreatmentEvaluationInfo>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<TreatmentProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
