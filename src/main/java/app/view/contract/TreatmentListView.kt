/*
 * Contract for picking treatments, with a search field, ChipData selection chips removable by
 * name, a confirm button and result treatments.
 */
package app.view.contract

import com.kotlin.model.ChipData
import com.kotlin.model.treatment.Treatment

interface TreatmentListView : BaseView {
    fun setRefreshing(refreshing: Boolean)
    fun setSearchText(text: String?)
    fun removeChipByName(name: String)
    fun addChip(chip: ChipData)
    val selectedChips: ArrayList<ChipData>
    fun setupViews()
    fun clearSearchText()
    fun setSelectedTagsVisibility(visibility: Int)
    fun setConfirmEnabled(enabled: Boolean)
    fun setResultTreatments(listDB: ArrayList<Treatment>)
}
