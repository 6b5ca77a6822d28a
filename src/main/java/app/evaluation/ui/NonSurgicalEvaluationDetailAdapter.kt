/*
 * Shows one row per evaluation item of a single EvaluationItemGroup, in the order returned by
 * getSortedEvaluationItems. Each item's type selects one of four layouts. Each row is bound to the
 * view model, to the item itself, and to the matching entry in nonSurgicalEvaluationList when
 * there is one. Positions index straight into the sorted list, because there are no header rows.
 */
package app.evaluation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.evaluation.data.model.enumeration.EvaluationType
import com.kotlin.evaluation.data.model.enumeration.PhotoCategory
import com.kotlin.evaluation.data.model.response.NonSurgicalEvaluation
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel
import app.databinding.EvaluationPhotoBinding
import app.databinding.EvaluationPhotoBinding2
import app.databinding.NonSurgicalEvaluationBinding2
import app.databinding.NonSurgicalEvaluationBinding4
import app.evaluation.EvaluationItem
import app.evaluation.EvaluationItemGroup

class NonSurgicalEvaluationDetailAdapter(
    val vm: EvaluateConsultationViewModel,
    var evaluationItemGroup: EvaluationItemGroup,
    var nonSurgicalEvaluationList: ArrayList<NonSurgicalEvaluation> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var textViewType = 0
    private val scoreViewType = 1
    private val photoViewType = 2
    private val receiptViewType = 3

    /**
     * getSortedEvaluationItems is called on every lookup, so a position always refers to the list
     * that method returns at that moment.
     */
    private fun getEvaluationItem(position: Int): EvaluationItem {
        return evaluationItemGroup.getSortedEvaluationItems()[position]
    }
    /**
     * Returns the first evaluation whose evaluationItemId equals the item's id, or null when none
     * matches; the binding then receives null.
     */
    private fun findEvaluation(position: Int): NonSurgicalEvaluation? {
        return nonSurgicalEvaluationList.find { it.evaluationItemId == getEvaluationItem(position).id }
    }

    /**
     * Every sorted item gets a row, whether or not a matching evaluation exists.
     */
    override fun getItemCount(): Int {
        return evaluationItemGroup.getSortedEvaluationItems().size
    }

    /**
     * Example: a PHOTOS item with photoType RECEIPT maps to receiptViewType, and any other PHOTOS
     * item maps to photoViewType. Every type other than SCORE and PHOTOS falls through to
     * textViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return with(evaluationItemGroup.getSortedEvaluationItems()[position]) {
            when (type) {
                EvaluationType.SCORE -> scoreViewType
                EvaluationType.PHOTOS -> if (photoType == PhotoCategory.RECEIPT) receiptViewType else photoViewType
                else -> textViewType
            }
        }
    }

    /**
     * Each branch sets the same three values (view model, evaluation item and matching evaluation)
     * under the variable names that its own layout binding declares.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextViewHolder -> holder.binding.run {
                this.viewModel = this@NonSurgicalEvaluationDetailAdapter.vm
                this.handler = getEvaluationItem(position)
                this.evaluation = findEvaluation(position)
            }
            is PhotoViewHolder -> holder.binding.run {
                this.viewModel = this@NonSurgicalEvaluationDetailAdapter.vm
                this.photoSet = getEvaluationItem(position)
                this.evaluation = findEvaluation(position)
            }
            is ScoreViewHolder -> holder.binding.run {
                this.evaluationViewModel = this@NonSurgicalEvaluationDetailAdapter.vm
                this.evaluationState = getEvaluationItem(position)
                this.evaluation = findEvaluation(position)
            }
            is ReceiptViewHolder -> holder.binding.run {
                this.setViewModel(this@NonSurgicalEvaluationDetailAdapter.vm)
                this.setHandler(getEvaluationItem(position))
                this.setEvaluation(findEvaluation(position))
            }
        }
    }

    /**
     * Must stay in step with getItemViewType; any unmatched type becomes a text row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            scoreViewType -> ScoreViewHolder(parent)
            photoViewType -> PhotoViewHolder(parent)
            receiptViewType -> ReceiptViewHolder(parent)
            else -> TextViewHolder(parent)
        }
    }

    private class ScoreViewHolder(parent: ViewGroup) : BindingViewHolder<NonSurgicalEvaluationBinding2>(
        LayoutInflater.from(parent.context).inflate(R.layout.nonsurgical_evaluation_score, parent, false)
    )
    private class TextViewHolder(parent: ViewGroup) : BindingViewHolder<NonSurgicalEvaluationBinding4>(
            LayoutInflater.from(parent.context).inflate(R.layout.nonsurgical_evaluation_text, parent, false)
    )
    private class PhotoViewHolder(parent: ViewGroup) : BindingViewHolder<EvaluationPhotoBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.nonsurgical_evaluation_photo, parent, false)
    )
    private class ReceiptViewHolder(parent: ViewGroup) : BindingViewHolder<EvaluationPhotoBinding2>(
            LayoutInflater.from(parent.context).inflate(R.layout.nonsurgical_evaluation_receipt, parent, false)
    )
}
