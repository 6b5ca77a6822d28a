/*
 * Shows evaluations in a home widget, each paired with the translation at the same index. Rows
 * stay blank until fetchTranslateItems supplies translations. Taps on a row, its translate button
 * or a treatment go to HomeViewModel, together with the widget id, title and owner key given at
 * construction.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.event.normal.ui.EvaluationViewHolder
import com.kotlin.home.viewmodel.HomeViewModel
import com.kotlin.model.Evaluation
import com.kotlin.model.locale.Translate

class EvaluationAdapter(
    private val widgetId: Long,
    private val widgetTitle: String,
    private val ownerKey: String?,
    var evaluationList: ArrayList<Evaluation>,
    val vm: HomeViewModel,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val translateItems: ArrayList<Translate> = arrayListOf()

    /**
     * Replaces the held translations instead of appending, so a second call drops the first set.
     * Only rows 0 to translatedItems.size - 1 are refreshed; with 5 translations, rows 0 to 4
     * rebind.
     */
    fun fetchTranslateItems(translatedItems: ArrayList<Translate>){
        translateItems.clear()
        translateItems.addAll(translatedItems)
        notifyItemRangeChanged(0, translatedItems.size)
    }

    override fun getItemCount(): Int = evaluationList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row stays unbound while either list is empty. Once both lists are filled, every
        // position must also exist in translateItems, because the pair below indexes both lists
        // with the same position.
        if(evaluationList.isEmpty() || translateItems.isEmpty()) return
        (holder as EvaluationViewHolder)
            .apply {
                val displayLabelItem = evaluationList[position] to translateItems[position]
                bind(
                    content = displayLabelItem,
                    displayType = EvaluationViewHolder.DisplayType.HOME_WIDGET
                )
                getRootView().findViewById<TextView>(R.id.translateBtn).setOnClickListener {
                    // The position sent is the one captured when this row was last bound.
                    vm.clickEvalReviewTranslateBtn(position)
                }
                getRootView().setOnClickListener {
                    vm.clickEvaluation(
                        widgetId = widgetId,
                        title = widgetTitle,
                        widgetLabel = ownerKey,
                        widgetIndex = position,
                        evaluation = evaluationList[position]
                    )
                }
                setOnTreatmentClickListener { treatment ->
                    vm.searchTreatment(treatment)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.home_eval_review_item_view, parent, false)
            .let { EvaluationViewHolder(it) }
    }
}
