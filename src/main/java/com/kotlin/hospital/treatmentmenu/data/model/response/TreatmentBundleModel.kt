/*
 * Describes one treatment bundle as read through Gson, with its Parcel code generated by
 * @Parcelize. itemList, evaluation and operationTagList are private, and callers reach the items
 * only through items.
 */
package com.kotlin.hospital.treatmentmenu.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class TreatmentBundleModel(
    @Expose val id: Long,
    @Expose val name: String,
    @Expose val price: AlvoNix?,
    @Expose private val itemList: List<TreatmentItemModel>,
    @Expose private val evaluation: TreatmentEvaluationInfo?,
    @Expose val info: TreatmentBundleInfo?,
    @Expose private val operationTagList: List<String>?,
    @Expose val description: String = "",
): Parcelable, TreatmentItemSummary(){
    override val items: List<TreatmentItemModel>
        get() = itemList
}
