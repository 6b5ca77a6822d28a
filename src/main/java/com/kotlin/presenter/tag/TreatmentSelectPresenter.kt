/*
 * Runs a treatment-picking screen: it loads treatments for the given tag ids off the main thread,
 * lists them with toggles, and mirrors each pick as a chip in the view. The view's selectedChips
 * list is the shared state. Toggling a row adds or removes a chip, removing a chip unmarks its
 * row, and after each load any row whose id matches a chip is marked. initialize must run first,
 * because it wires the list listeners and starts the first load. onConfirm turns the chips back
 * into Treatment objects and closes the screen.
 */
package com.kotlin.presenter.tag

import android.os.Handler
import android.view.View

import ui.view.PositionToggleView
import ui.view.TreatmentView

import com.valravo.sister.R
import com.kotlin.base.coroutine.handle
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ChipType
import com.kotlin.enumeration.TagType
import com.kotlin.extension.removeUnsupportedChars
import com.kotlin.model.ChipData
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.model.treatment.TagTreatmentRelation
import com.kotlin.model.treatment.Treatment
import com.kotlin.presenter.CoroutinePresenter
import com.kotlin.repository.TagRepository
import com.kotlin.util.DeepLinkHandler

import app.view.contract.TreatmentListView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class TreatmentSelectPresenter (
    private val view: TreatmentListView,
    private val adapterView: PositionToggleView,
    private val adapterModel: TreatmentView,
    private val tagIds: String?,
    private val initialChips: ArrayList<ChipData>?,
    private val treatmentRepository: TagRepository
) : CoroutinePresenter() {

    /**
     * Holds the last search text that needed no cleaning; it is reapplied after every reload so
     * the filter survives a refresh.
     */
    private var searchText: String = ""

    val onReload: () -> Unit = { reloadTreatments() }

    val onConfirm: () -> Unit = {
        if (view.selectedChips.isEmpty()) {
            view.showMessage(Resource.getString(R.string.please_input_operation_tag_at_lease_1))
        } else {
            view.setResultTreatments(buildTreatmentsFromChips())
            view.closeScreen()
        }
    }

    val onChipsChanged: () -> Unit = {
        Handler().post {
            updateChipListVisibility(view.selectedChips)
            updateConfirmEnabled(view.selectedChips)
        }
    }

    fun onResume() = Unit

    fun onDestroy() {
        job.cancel()
        disposables.clear()
    }

    val onChipRemoved: (ChipData) -> Unit = { data ->
        val treatment = adapterModel.getTreatmentById(data.id)
        if (treatment != null) {
            treatment.isSelected = false
            adapterModel.notifyDataSetChanged()
        }
    }

    val onSearchChanged: (String) -> Unit = { text ->
        val cleaned = text.removeUnsupportedChars()
        if (text != cleaned) {
            view.setSearchText(cleaned)
        } else {
            searchText = cleaned
            adapterModel.clearFilteredTreatments()
            adapterModel.setSearchText(text)
            adapterModel.notifyDataSetChanged()
        }
    }

    val onSearchClearClick: () -> Unit = {
        view.clearSearchText()
    }

    private fun requestOperationTagList() {
        view.setRefreshing(true)

        // Only the repository call runs on Dispatchers.IO; both the success and the error
        // callbacks turn off the refresh indicator.
        scope.launch {
            handle(
                this.async(Dispatchers.IO) {
                    // A null tagIds is sent as an empty string.
                    treatmentRepository.getTreatmentsByTagIds(tagIds ?: "")
                },
                {
                    view.setRefreshing(false)
                    handleTagTreatments(it)
                },
                {
                    view.setRefreshing(false)
                    DeepLinkHandler.handleError(it)
                })
        }
    }

    private fun handleTagTreatments(it: ResponseListModel<TagTreatmentRelation>) {
        // On failure the reason, if any, is shown and the current list is left as it is.
        if (!it.isSucceeded) {
            it.reason?.let { reason -> view.showMessage(reason) }
            return
        }

        // Every relation's destTreatmentList is joined into one list in order; for example,
        // relations holding 2 and 3 treatments give 5 rows.
        var treatments = it.data.flatMap { item -> item.destTreatmentList }.toList()
        markSelectedTreatments(treatments, view.selectedChips)
        refreshTreatmentList(treatments)
        filterTreatments(searchText)
        updateChipListVisibility(view.selectedChips)
        updateConfirmEnabled(view.selectedChips)
    }

    private fun filterTreatments(keyword: String) {
        adapterModel.clearFilteredTreatments()
        adapterModel.setSearchText(keyword)
        adapterModel.notifyDataSetChanged()
    }

    private fun refreshTreatmentList(list: List<Treatment>) {
        adapterModel.clearTreatments()
        for (treatment in list)
            adapterModel.addTreatment(treatment)
    }

    private fun updateChipListVisibility(list: ArrayList<ChipData>) {
        if (list.isEmpty())
            view.setSelectedTagsVisibility(View.GONE)
        else
            view.setSelectedTagsVisibility(View.VISIBLE)
    }

    /**
     * This only ever sets the mark, so a treatment that arrives already selected keeps it even if
     * no chip matches.
     */
    private fun markSelectedTreatments(list: List<Treatment>, chips: List<ChipData>) {
        for (treatment in list)
            if (chips.any { it.id == treatment.id })
                treatment.isSelected = true
    }

    private fun updateConfirmEnabled(list: ArrayList<ChipData>) {
        if (list.isEmpty())
            view.setConfirmEnabled(false)
        else
            view.setConfirmEnabled(true)
    }

    /**
     * A chip is added with the treatment's id, label and name, but removed by label alone.
     */
    private fun applyTreatmentSelection(selected: Boolean, treatment: Treatment) {
        if (selected) {
            val item = ChipData(treatment.id, treatment.label, ChipType.NORMAL, treatment.name)
            view.addChip(item)
        } else
            view.removeChipByName(treatment.label)
    }

    private val onTreatmentToggled : (position: Int, isChecked: Boolean) -> Unit = { position, isChecked ->
        adapterModel.getData(position)?.let {
            // A chip is added or removed only when the state actually changes, so a toggle
            // repeating the current state adds no duplicate chip.
            if (it.isSelected != isChecked) {
                applyTreatmentSelection(isChecked, it)
            }
            // The row's flag is set even when it did not change, which keeps the adapter in step
            // with the toggle.
            it.isSelected = isChecked
        }
    }

    private val onFreeTagAdded : (position: Int) -> Unit = { position ->
        adapterModel.getData(position)?.let {
            // A free-tag chip has no id and uses the row's name both as its name and as its
            // display name.
            val item = ChipData(null, it.name, ChipType.FREE_TAG, it.name)
            view.addChip(item)
        }
    }

    private fun reloadTreatments() = requestOperationTagList()

    private fun buildTreatmentsFromChips(): ArrayList<Treatment> {
        var items = arrayListOf<Treatment>()

        for (data in view.selectedChips) {
            if (data.chipType == ChipType.NORMAL) {
                // NORMAL chips must carry a non-null id and displayName, or !! throws here.
                items.add(Treatment(data.id!!, data.name, data.displayName!!, null))
            }
            else {
                // Every other chip type becomes a Treatment with id 0 and tag type ETC.
                items.add(Treatment(0L, data.name, data.displayName!!, null).apply {
                    tagType = TagType.ETC
                })
            }
        }
        return items
    }

    fun initialize() {
        view.setupViews()
        view.setTrackedScreen(ActivityType.OPERATION_TAG_SELECT)
        adapterView.setOnToggleListener(onTreatmentToggled)
        adapterView.setOnPositionClickListener(onFreeTagAdded)
        reloadTreatments()
        // Selection marks are read from view.selectedChips when the response is handled, not when the
        // request starts.
        initialChips?.let {
            if (it.isNotEmpty()) {
                for (chip in it) {
                    // Each initial chip is copied into a new ChipData before it is added to the
                    // view.
                    view.addChip(ChipData(chip.id, chip.name, chip.chipType, chip.displayName))
                }
            }
        }
    }

}
