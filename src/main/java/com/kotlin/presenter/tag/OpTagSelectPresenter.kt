/*
 * Shows a list of treatment-category tags the user can select. start() observes TagRepository's
 * LiveData with observeForever, and stop() removes that observer. Each emission is mapped to
 * ImageTagGroup items and marked from selectedIds. The items replace the adapter contents, and the
 * save button is enabled only while some tag is selected. Taps go through toggleAction. saveAction
 * returns the selected tags and closes, or shows a message when none are selected. An empty first
 * list triggers one forced refresh before an empty list is shown.
 */
package com.kotlin.presenter.tag

import androidx.lifecycle.Observer
import app.tags.ImageTagGroup
import app.view.contract.TagListView
import com.valravo.sister.R
import com.kotlin.enumeration.ActivityType
import com.kotlin.extension.findTreatmentCategory
import com.kotlin.model.Resource
import com.kotlin.model.treatment.Tag
import com.kotlin.presenter.CoroutinePresenter
import com.kotlin.util.TagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.view.PositionCallbackView
import ui.view.TagView

class OpTagSelectPresenter(
    private val view: TagListView,
    private val adapterView: PositionCallbackView,
    private val adapterModel: TagView,
    private val selectedIds: List<Long>?,
) : CoroutinePresenter() {

    /**
     * Set on the first empty emission and never reset, so at most one automatic refresh happens
     * per presenter.
     */
    private var emptyRetried = false

    // 처음 받은 태그 목록이 비어 있으면 한 번만 새로고침을 요청합니다.
    private val tagsObserver = Observer<List<Tag>?> { tags ->
        if (tags == null) return@Observer
        // Example: the first emission is [], so a refresh is requested and the spinner stays on.
        // If the refreshed list is [] again, it goes through to the adapter as empty and save is
        // disabled.
        if (!emptyRetried && tags.isEmpty()) {
            refreshTreatmentCategoryTags()
            emptyRetried = true
            return@Observer
        }
        view.setRefreshing(false)
        val items = tags.map { tag ->
            ImageTagGroup(tag.findTreatmentCategory(), tag.name, false, tag)
        }
        // A null selectedIds means nothing is preselected.
        markSelectedTags(items, selectedIds ?: emptyList())
        replaceTagItems(items)
        // The save button's enabled state is recomputed from the adapter after its items are
        // replaced.
        updateSaveButton(adapterModel.getSelectedTags())
    }

    fun start() {
        view.setupViews()
        view.setTrackedScreen(ActivityType.OP_TAG_SELECT)
        adapterView.setOnPositionListener(toggleAction)
        view.setRefreshing(true)
        // observeForever is not tied to a lifecycle, so the removeObserver call in stop() is what
        // ends these updates.
        TagRepository.observeTreatmentCategoryTags().observeForever(tagsObserver)
    }

    fun stop() {
        disposables.clear()
        TagRepository.observeTreatmentCategoryTags().removeObserver(tagsObserver)
    }

    fun onResume() {}

    /**
     * Marks an item when any id matches, and never clears a selection.
     */
    private fun markSelectedTags(items: List<ImageTagGroup>, ids: List<Long>) {
        items.forEach { item ->
            if (ids.any { item.hasTagId(it) }) {
                item.selected = true
            }
        }
    }

    private fun updateSaveButton(selectedTags: List<Tag>) {
        if (selectedTags.isEmpty()) {
            view.setSaveEnabled(false)
        } else {
            view.setSaveEnabled(true)
        }
    }

    /**
     * Example: tapping the only selected item at position 2 deselects it, and the save button
     * turns off.
     */
    private val toggleAction: (Int) -> Unit = { position ->
        toggleTagAt(position)
        updateSaveButton(adapterModel.getSelectedTags())
    }

    private fun toggleTagAt(position: Int) {
        val item = adapterModel.getData(position)
        item.selected = !item.selected
        adapterModel.notifyItemChanged(position)
    }

    private fun refreshTreatmentCategoryTags() {
        // Results do not come back here; the refreshed tags arrive through tagsObserver.
        scope.launch {
            withContext(Dispatchers.IO) {
                TagRepository.forceRefreshTreatmentCategoryTags()
            }
        }
    }

    /**
     * Clears the adapter before adding, so each emission replaces the list instead of appending to
     * it.
     */
    private fun replaceTagItems(items: List<ImageTagGroup>) {
        adapterModel.clear()
        items.forEach { adapterModel.addTagGroup(it) }
        adapterModel.notifyDataSetChanged()
    }

    val refreshAction: () -> Unit = {
        refreshTreatmentCategoryTags()
    }

    /**
     * Reads the selection from the adapter, so it reflects toggles made after the last emission.
     */
    val saveAction: () -> Unit = {
        val tags = adapterModel.getSelectedTags()
        if (tags.isEmpty()) {
            view.showMessage(Resource.getString(R.string.please_input_op_tag_at_lease_1))
        } else {
            view.setResultTags(tags)
            view.closeScreen()
        }
    }
}
