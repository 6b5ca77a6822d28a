/*
 * Models a Gson-read group of evaluation items. The item list arrives under the JSON key
 * newEvaluationItemList and is handed out ordered by seq.
 */
package app.evaluation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvaluationItemGroup(
    @Expose
    private val id: Long,
    @Expose
    val title: String,
    @Expose
    private val seq: Int,
    @SerializedName("newEvaluationItemList")
    @Expose
    private val evaluationItem: ArrayList<EvaluationItem>,
    @Expose
    val description: String?,
    @Expose
    val required: Boolean
) {
    // Sorts the items in place by their sequence number before returning them.
    fun getSortedEvaluationItems(): ArrayList<EvaluationItem> {
        // A list of zero or one item is already ordered, so the sort is skipped.
        if (evaluationItem.size > 1) {
            evaluationItem.sortWith(EvaluationItemSeqComparator())
        }

        return evaluationItem
    }

    class EvaluationItemSeqComparator : Comparator<EvaluationItem> {
        override fun compare(first: EvaluationItem?, second: EvaluationItem?): Int {
            // compareValues puts a null item's seq before any number. Items with equal seq keep
            // their order, because sortWith is stable.
            return compareValues(first?.seq, second?.seq)
        }
    }
}
