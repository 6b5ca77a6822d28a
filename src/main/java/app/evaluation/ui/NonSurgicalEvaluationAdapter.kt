/*
 * Shows the non-surgical evaluation page as an event row, an optional operation tag row, and then
 * one row per EvaluationItemGroup. Whether the tag row exists is read live from the view model: it
 * appears only on page 0 with a non-empty tag list. extraItemCount and getItemViewType apply that
 * same test, so row counts and row types stay aligned. Every item row receives the whole
 * nonSurgicalEvaluationList alongside its own group.
 */
package app.evaluation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel
import app.databinding.EvaluationBadgeBinding
import app.databinding.EvaluationListBinding4
import app.databinding.RecyclerViewBinding
import app.evaluation.EvaluationItemGroup

class NonSurgicalEvaluationAdapter(
    val vm: EvaluateConsultationViewModel,
    var evaluationItemGroupList: ArrayList<EvaluationItemGroup> = arrayListOf(),
    var nonSurgicalEvaluationList: ArrayList<NonSurgicalEvaluation> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var eventViewType = 0
    private val operationTagViewType = 1
    private val itemViewType = 2

    // Rows before the evaluation items: the event row, plus the operation tag row on the first page when tags exist
    private val extraItemCount: Int
        get() = if (vm.getCurrentPage().value == 0 &&
            !vm.getOperationTagList().value.isNullOrEmpty()) 2 else 1

    /**
     * Example: on page 0 with tags and 3 groups there are 5 rows, and position 2 shows group 0. On
     * any other page there are 4 rows, and position 1 shows group 0. Because the test reads the
     * view model, a change of page or tags must be followed by a notify call.
     */
    override fun getItemCount() = evaluationItemGroupList.size + extraItemCount

    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> eventViewType
            // Position 1 is the tag row only under the same condition extraItemCount uses;
            // otherwise it is the first group.
            1 -> if (vm.getCurrentPage().value == 0 &&
                !vm.getOperationTagList().value.isNullOrEmpty()) operationTagViewType else itemViewType
            else -> itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventViewHolder -> holder.binding.setEvaluation(vm)
            is OperationTagViewHolder -> holder.binding.setViewModel(vm)
            is ItemViewHolder -> holder.binding.run {
                this.setViewModel(this@NonSurgicalEvaluationAdapter.vm)
                // Subtracting extraItemCount turns the adapter position into a group index.
                this.setHeaderModel(this@NonSurgicalEvaluationAdapter.evaluationItemGroupList[position - extraItemCount])
                this.setEvaluations(this@NonSurgicalEvaluationAdapter.nonSurgicalEvaluationList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type not matched here falls back to an item row.
        return when (viewType) {
            eventViewType -> EventViewHolder(parent)
            operationTagViewType -> OperationTagViewHolder(parent)
            else -> ItemViewHolder(parent)
        }
    }

    private class EventViewHolder(parent: ViewGroup) : BindingViewHolder<EvaluationBadgeBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.nonsurgical_evaluation_event, parent, false)
    )
    private class OperationTagViewHolder(parent: ViewGroup) : BindingViewHolder<RecyclerViewBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.nonsurgical_evaluation_operation_tag, parent, false)
    )
    private class ItemViewHolder(parent: ViewGroup) : BindingViewHolder<EvaluationListBinding4>(
            LayoutInflater.from(parent.context).inflate(R.layout.nonsurgical_evaluation_item, parent, false)
    )
}
