/*
 * Shows a list of wrapped evaluations in a RecyclerView. Each row is bound to the shared
 * TranslationHost, the evaluation, its translation, its list position and its translation status.
 * ListAdapter diffs each submitted list on a background thread using the callback below.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills it in.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.hospital.treatmentproduct.ui.binding.EvaluationWrapped
import com.kotlin.hospital.treatmentproduct.viewmodel.TranslationHost
import app.databinding.EvaluationItemBinding2

class EvaluationReviewAdapter(val evalReviewItemListener: TranslationHost) :
    ListAdapter<EvaluationWrapped, EvaluationReviewAdapter.EvaluationReviewHolder>(object : DiffUtil.ItemCallback<EvaluationWrapped>() {
    /**
     * Identity is plain equality, so an item whose fields change is not the same item; DiffUtil
     * treats it as a removal plus an insertion rather than an in-place change.
     */
    override fun areItemsTheSame(oldItem: EvaluationWrapped, newItem: EvaluationWrapped): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: EvaluationWrapped, newItem: EvaluationWrapped): Boolean {
        return oldItem == newItem
    }
}) {
    class EvaluationReviewHolder(itemView: View) : BindingViewHolder<EvaluationItemBinding2>(itemView)

    override fun onBindViewHolder(holder: EvaluationReviewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.setTreatmentProductViewModel(evalReviewItemListener)
        binding.setEvaluation(item.evaluation)
        binding.setTranslate(item.translate)
        /**
         * The index is the position at bind time, and items are compared only by equality. A move
         * that leaves both items equal may therefore keep a stale index.
         */
        binding.setIndex(position)
        binding.setTranslationStatus(item.translateStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluationReviewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.treatment_bundle_detail_eval_review_item, parent, false
        )
        return EvaluationReviewHolder(view)
    }
}
