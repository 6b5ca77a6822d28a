package app.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.kotlin.activity.tag.OpTagSelectActivity
import com.kotlin.activity.tag.TreatmentSelectActivity
import com.kotlin.model.ChipData

class OperationTagNavigator(private val context: Context) {

    companion object {
        private const val REQUEST_OP_TAG_SELECT = 47492
        private const val REQUEST_TREATMENT_SELECT = 47493

        /**
         * Fragment callers compare onActivityResult codes against these getters, so 47492 and
         * 47493 must stay distinct.
         */
        fun getOpTagSelectRequestCode(): Int = REQUEST_OP_TAG_SELECT
        fun getTreatmentSelectRequestCode(): Int = REQUEST_TREATMENT_SELECT
    }

    /**
     * Navigate to operation tag selection screen
     *
     * @param fragment The fragment to start activity for result
     * @param preSelectedTags List of pre-selected operation tag IDs
     */
    fun openOpTagSelect(fragment: Fragment, preSelectedTags: List<Long>?) {
        val intent = createOpTagSelectIntent(preSelectedTags)
        // Starting from the fragment sends the result to that fragment's onActivityResult with
        // this code.
        fragment.startActivityForResult(intent, REQUEST_OP_TAG_SELECT)
    }

    /**
     * Navigate to treatment selection screen
     *
     * @param fragment The fragment to start activity for result
     * @param selectedOpTags String of selected operation tags
     * @param previouslySelectedTags ArrayList of previously selected treatment tags
     */
    fun openTreatmentSelect(fragment: Fragment, selectedOpTags: String?, previouslySelectedTags: ArrayList<ChipData>) {
        val intent = createTreatmentSelectIntent(selectedOpTags, previouslySelectedTags)
        fragment.startActivityForResult(intent, REQUEST_TREATMENT_SELECT)
    }

    private fun createOpTagSelectIntent(preSelectedTags: List<Long>?): Intent {
        return Intent(context, OpTagSelectActivity::class.java).apply {
            // A null list puts a null extra and an empty list puts an empty LongArray, so the
            // receiver can tell the two apart.
            putExtra("KEY_PRE_SELECTED_TAGS", preSelectedTags?.toLongArray())
        }
    }

    private fun createTreatmentSelectIntent(
        selectedOpTags: String?,
        previouslySelectedTags: ArrayList<ChipData>
    ): Intent {
        return Intent(context, TreatmentSelectActivity::class.java).apply {
            putExtra("selectedOpTags", selectedOpTags)
            // An ArrayList goes through the Serializable overload of putExtra, so each ChipData
            // must be serializable for the launch to succeed.
            putExtra("selectedPreviouslyOperationTags", previouslySelectedTags)
        }
    }
}
