/*
 * Maps treatment menu response models to their same-named request models, and an Image to a Photo.
 */
package app.treatment.mapper

import com.kotlin.hospital.treatmentmenu.data.model.request.TreatmentBundleModel
import com.kotlin.hospital.treatmentmenu.data.model.request.TreatmentItemModel
import com.kotlin.model.Image
import com.kotlin.model.Photo

/**
 * The receiver is written in full because the imported TreatmentBundleModel names the request
 * class; items convert one by one, keeping order.
 */
fun com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel.toRequestBundle() =
    TreatmentBundleModel(
        id,
        name,
        items.map { it.toRequestItem() }
    )

private fun com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentItemModel.toRequestItem() =
    TreatmentItemModel(id, name, price)

/**
 * Only id, originImageUrl (as url) and pre are copied into the Photo.
 */
fun Image.toPhoto() = Photo(getId().toLong(), url = originImageUrl, pre = pre)
