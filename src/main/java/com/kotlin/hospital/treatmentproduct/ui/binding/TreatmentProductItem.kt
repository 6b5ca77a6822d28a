/*
 * Defines the rows of a treatment product screen as one sealed class, where each subclass wraps
 * the model it shows in an overridden, narrower data property and carries the callbacks that row
 * needs. The companion maps each subclass to and from an integer view type based on its position
 * in the sealed subclass list. Adding, removing or reordering subclasses can therefore shift every
 * view type number.
 */
package com.kotlin.hospital.treatmentproduct.ui.binding

import android.view.View
import com.kotlin.enumeration.TranslationStatus
import com.kotlin.hospital.treatmentmenu.data.model.response.TreatmentBundleModel
import com.kotlin.hospital.treatmentproduct.response.Question
import com.kotlin.hospital.treatmentproduct.response.TreatmentProductDetailModel
import com.kotlin.hospital.treatmentproduct.viewmodel.StringCallback
import com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost
import com.kotlin.model.Evaluation
import com.kotlin.model.evaluation.EvaluationInfo
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.hospital.HospitalInterface
import com.kotlin.model.locale.Translate
import callback.Callback
import model.event.EventStat
import kotlin.reflect.KClass

sealed class TreatmentProductItem(open val data: Any) {
    // Index of this item's subclass among the sealed subclasses, used as the view type
    val viewType get() = TreatmentProductItem::class.sealedSubclasses.indexOf(this::class)

    companion object {
        // Inverse of viewType, found by list position, so a number below zero or at least the
        // subclass count throws IndexOutOfBoundsException instead of returning null.
        fun fromViewType(viewType: Int): KClass<out TreatmentProductItem> {
            return TreatmentProductItem::class.sealedSubclasses[viewType]
        }

        // The non-negative check runs first and short-circuits, so -1 isTypeOf Button gives false
        // without indexing, while an index past the end still throws.
        infix fun Int.isTypeOf(type: KClass<out TreatmentProductItem>): Boolean {
            return this >= 0 && TreatmentProductItem::class.sealedSubclasses[this] == type
        }
    }

    /**
     * Being data classes, equality also compares the listener fields, so two items with equal data
     * but different callback instances are not equal.
     */
    data class ProductSummary(
        override val data: TreatmentProductDetailModel,
        val questionCount: Long?,
        val scrollToTypeListener: StringCallback
    ) : TreatmentProductItem(data)

    data class HospitalSummary(
        override val data: Hospital,
        val scrollToTypeListener: StringCallback
    ) : TreatmentProductItem(data)

    /**
     * The goDetail and consult callbacks receive the whole item, including index and isLast, while
     * purchaseListener receives only the bundle model.
     */
    data class BundleItem(
        override val data: TreatmentBundleModel,
        val index: Int,
        val isLast: Boolean,
        val goDetailListener: Callback<BundleItem>,
        val consultListener: Callback<BundleItem>,
        val purchaseListener: (TreatmentBundleModel) -> Unit,
        val isPurchasable: Boolean
    ) : TreatmentProductItem(data)

    data class EvaluationSummary(override val data: EvaluationInfo) :
        TreatmentProductItem(data)
    data class Evaluations(override val data: List<Evaluation>, val translateList:List<Translate>?, val translateStatus: List<TranslationStatus>?, val ratingCount: Long, val hospitalName: String?, val evalReviewItemListener : TranslationHost,val seeAllEvalListener : View.OnClickListener ) : TreatmentProductItem(data)

    data class HospitalDetail(
        override val data: Hospital,
        val goHospitalListener: Callback<HospitalInterface>
    ) : TreatmentProductItem(data)

    data class StatsItem(override val data: List<EventStat>) : TreatmentProductItem(data)

    data class HospitalFooter(override val data: Hospital) : TreatmentProductItem(data)

    data class QnaEmpty(override val data: View.OnClickListener) : TreatmentProductItem(data)

    /**
     * The Long alone is the payload here, with no listener attached.
     */
    data class QnaSummary(override val data: Long) : TreatmentProductItem(data)

    data class QnaItem(override val data: Question, val goQnaDetailListener: Callback<Long>) :
        TreatmentProductItem(data)

    data class Button(override val data: String, val onClick: View.OnClickListener) :
        TreatmentProductItem(data)
}
