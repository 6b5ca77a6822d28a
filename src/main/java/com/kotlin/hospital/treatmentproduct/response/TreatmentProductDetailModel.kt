/*
 * Holds one treatment product's detail and flattens it to an Android Parcel. writeToParcel writes
 * the fields in declaration order and CREATOR reads them back in that same order, so a change to
 * either method needs the same change in the other. The nested price, evaluation and bundle
 * objects use their own Parcelable code.
 */
package com.kotlin.hospital.treatmentproduct.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentEvaluationInfo
import com.kotlin.hospital.treatmentmenu.data.model.response.AlvoNix

data class TreatmentProductDetailModel(
        @Expose val id: Long,
        @Expose val hospitalId: Long,
        @Expose val name: String,
        @Expose val description: String?,
        // 가격 정보 객체
        @Expose val minimumPrice: AlvoNix,
        @Expose val evaluation: TreatmentEvaluationInfo,
        @Expose val operationTagList: List<String>?,
        // 번들상품 정보 객체 리스트
        @Expose val bundleList: List<TreatmentBundleModel>,
        @Expose val isShowEvaluation: Boolean,
        @Expose val isShowQna: Boolean?,
        @Expose val isPurchasable: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout. createFromParcel below must read in the same
     * sequence, or every later field is misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(id)
            writeLong(hospitalId)
            writeString(name)
            writeString(description)
            // Nested objects write themselves into the same parcel. The reader then uses the
            // matching creators at this same position.
            minimumPrice.writeToParcel(this, flags)
            evaluation.writeToParcel(this, flags)
            writeStringList(operationTagList)

            // The count goes first so the reader knows how many bundle entries follow. An empty
            // list writes only 0.
            writeInt(bundleList.size)

            bundleList.forEach {
                it.writeToParcel(this, flags)
            }

            writeInt(if(isShowEvaluation) 1 else 0)
            // The nullable Boolean takes two ints. Null writes 0, true writes 1 then 1, and false
            // writes 1 then 0.
            isShowQna?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            writeInt(if (isPurchasable) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<TreatmentProductDetailModel> {
            override fun createFromParcel(source: Parcel): TreatmentProductDetailModel {
                // name uses !! because writeToParcel always writes a non-null name. A null in that
                // slot would throw here.
                return TreatmentProductDetailModel(
                    id = source.readLong(),
                    hospitalId = source.readLong(),
                    name = source.readString()!!,
                    description = source.readString(),
                    minimumPrice = AlvoNix.CREATOR.createFromParcel(source),
                    evaluation = parcelableCreator<TreatmentEvaluationInfo>().createFromParcel(source),
                    operationTagList = source.createStringArrayList(),
                    bundleList = mutableListOf<TreatmentBundleModel>().apply {
                        val size = source.readInt()
                        repeat(size) {
                            add(parcelableCreator<TreatmentBundleModel>().createFromParcel(source))
                        }
                    },
                    isShowEvaluation = source.readInt() != 0,
                    isShowQna = if (source.readInt()==0) null else source.readInt() != 0,
                    isPurchasable = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TreatmentProductDetailModel?> {
                return arrayOfNulls(size)
            }

        }
    }
}
