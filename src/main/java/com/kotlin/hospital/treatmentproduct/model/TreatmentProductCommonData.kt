/*
 * Joins a bundle, a hospital and a product detail into one Parcelable. writeToParcel writes each
 * nested object's own parcel data back to back, with no lengths or null markers. createFromParcel
 * reads the three objects back in the same order, so each nested reader must consume exactly what
 * its writer produced, or the objects after it come out wrong.
 */
package com.kotlin.hospital.treatmentproduct.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel
import com.kotlin.model.hospital.Hospital

data class TreatmentProductCommonData(
    val bundle: TreatmentBundleModel,
    val hospital: Hospital,
    val product: TreatmentProductDetailModel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        bundle.writeToParcel(out, flags)
        hospital.writeToParcel(out, flags)
        product.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<TreatmentProductCommonData> {
        override fun createFromParcel(parcel: Parcel): TreatmentProductCommonData {
            return TreatmentProductCommonData(
                bundle = parcelableCreator<TreatmentBundleModel>().createFromParcel(parcel),
                hospital = Hospital.CREATOR.createFromParcel(parcel),
                product = TreatmentProductDetailModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TreatmentProductCommonData?> {
            return arrayOfNulls(size)
        }
    }
}
