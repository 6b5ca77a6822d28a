/*
 * Shows each Treatment in itemList as a tag row, binding the consultation view model and that
 * treatment. There is a single view type, so every holder is a TagViewHolder.
 */
package app.evaluation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.evaluation.viewmodel.EvaluateConsultationViewModel
import com.kotlin.model.treatment.Treatment
import app.databinding.TreatmentEvaluationBinding2

/**
 * [Treatment] Adapter
 */
class TreatmentAdapter constructor(
    val viewModel: EvaluateConsultationViewModel,
    var itemList: ArrayList<Treatment>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RecyclerView reads this only when stable ids are enabled; position must lie within itemList.
     */
    override fun getItemId(position: Int): Long {
        return itemList[position].id
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val binding: TreatmentEvaluationBinding2 = (holder as TagViewHolder).binding

        with(binding) {
            setEvaluationViewModel(viewModel)
            setTreatment(itemList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so viewType is always the same and is ignored.
        return TagViewHolder(parent)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view itself.
     */
    private class TagViewHolder(parent: ViewGroup) : BindingViewHolder<TreatmentEvaluationBinding2>(
        LayoutInflater.from(parent.context).inflate(
                R.layout.nonsurgical_evaluation_operation_tag_item,
                parent,
                false
            )
        )
}
