/*
 * Data-binding adapters for the consultation screens. setButtons passes bound button data to a
 * consultation button view only when the view's variant fits the member's nationality.
 * bindConsultationStatusList creates the status adapter and dividers once per RecyclerView. On
 * each non-null list it maps the statuses to typed rows behind a leading total-count row.
 */
@file:JvmName("ConsultationBindingAdapters")
package com.kotlin.consultation

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.adapter.ConsultNonSurgicalItem
import com.kotlin.adapter.ConsultSurgicalItem
import com.kotlin.adapter.ConsultationStatusAdapter
import com.kotlin.adapter.ConsultationStatusAdapterItem
import com.kotlin.adapter.ReservationItem
import com.kotlin.adapter.TotalCountItem
import com.kotlin.consultation.ui.AbsConsultationButtons
import com.kotlin.consultation.ui.ConsultationButtonsView
import com.kotlin.consultation.ui.ForeignConsultationButtonsView
import com.kotlin.enumeration.OperationType
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.model.MemberManager
import com.kotlin.model.consultation.ConsultationStatus
import com.kotlin.util.ListDividers

@BindingAdapter("app:consultationBtnList", "app:operationType", "app:consultationId", "app:consultationCnt", "app:canTreatmentPurchase")
fun AbsConsultationButtons.setButtons(
    consultationBtnList: ArrayList<RequestConsultationType>?,
    operationType: OperationType?,
    consultationId: Long = 0,
    consultationCnt: Int = 0,
    canTreatmentPurchase: Boolean = false
) {
    // Binding can run before both values are set; nothing changes until both are non-null.
    if (consultationBtnList == null || operationType == null) return

    val parentView = this
    val isKorean = MemberManager.user!!.isKorean
    // Korean members use ConsultationButtonsView and others use ForeignConsultationButtonsView; on
    // a mismatch view is null and the calls below do nothing.
    val view = if ((isKorean && parentView is ConsultationButtonsView) ||
         (!isKorean && parentView is ForeignConsultationButtonsView)) {
        parentView as AbsConsultationButtons
    } else null

    view?.setData(consultationBtnList, operationType, consultationId, consultationCnt)
    // Hides the whole view after setData, overriding the visibility that setData gave the inner
    // layout.
    if (canTreatmentPurchase) view?.visibility = View.GONE
}

@BindingAdapter("app:totalCount", "app:consultationStatusList", "app:viewModel")
fun RecyclerView.bindConsultationStatusList(
    totalCount: Long,
    items: List<ConsultationStatus>?,
    viewModel: ConsultationViewModel
) {
    // NOTE: 기존 어댑터가 있으면 재사용, 없을 때만 생성
    var adapter = this.adapter as? ConsultationStatusAdapter
    // Reusing the adapter keeps submitList updates going to one list instead of replacing it on
    // every rebind.
    if (adapter == null) {
        adapter = ConsultationStatusAdapter(
            clickChattingBtn = viewModel.onChatClick,
            clickConsultationItem = viewModel.onPurchaseClick,
            clickEvalConsultationBtn = viewModel.onEvaluateClick,
            clickReservationItem = viewModel.onDetailClick
        )
        this.adapter = adapter
        
        // Added only when the adapter is first created, so dividers are not stacked; each argument
        // is the item class's index in sealedSubclasses.
        addItemDecoration(
            ListDividers.createDividerDecoration(
                ConsultationStatusAdapterItem::class.sealedSubclasses.indexOf(ConsultSurgicalItem::class),
                ConsultationStatusAdapterItem::class.sealedSubclasses.indexOf(ConsultNonSurgicalItem::class),
                ConsultationStatusAdapterItem::class.sealedSubclasses.indexOf(ReservationItem::class)
            )
        )
    }

    // A null list leaves the current rows and visibility as they are.
    if (items != null) {
        visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        
        val listItems = items.map {
            // Reservation is checked first, so a non-surgical reservation becomes a
            // ReservationItem.
            when {
                it.consultation.isReservation() -> ReservationItem(it)
                it.consultation.operationType == OperationType.NONSURGICAL -> ConsultNonSurgicalItem(it)
                else -> ConsultSurgicalItem(it)
            }
        }.toMutableList()

        // The count row is prepended, e.g. three statuses give four rows with TotalCountItem at
        // position 0.
        listItems.add(0, TotalCountItem(totalCount))
        adapter.submitList(listItems)
    }
}
