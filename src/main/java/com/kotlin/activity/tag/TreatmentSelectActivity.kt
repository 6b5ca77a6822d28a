/*
 * Lets the user search treatments, collect picks as removable chips and return them as the
 * activity result. onCreate builds a TreatmentListAdapter and passes it to
 * TreatmentSelectPresenter in two argument slots, together with the op-tag string and previous
 * chips from the intent and the injected TagRepository, then calls initialize. User input flows
 * into the presenter: search edits, chip changes and removals, pull-to-refresh and the done item.
 * The presenter answers through the TreatmentListView methods, which update the chips, the search
 * text, the refresh spinner and the result.
 */
package com.kotlin.activity.tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.view.contract.TreatmentListView
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.view.SwipeRefreshCustom
import com.kotlin.adapter.TreatmentListAdapter
import com.kotlin.model.ChipData
import com.kotlin.model.treatment.Treatment
import com.kotlin.presenter.tag.TreatmentSelectPresenter
import com.kotlin.repository.TagRepository
import com.kotlin.view.ChipListView
import com.kotlin.view.Toolbar
import decoration.DividerItemDecoration
import org.koin.android.ext.android.inject

class TreatmentSelectActivity : BaseActivity(), TreatmentListView {

    /**
     * Null when the launching intent has no string extra named selectedOpTags.
     */
    private val selectedOpTags: String?
        get() = intent.getStringExtra("selectedOpTags")

    private fun setupSearchResults() {
        findViewById<RecyclerView>(ViewIds.searchResultRecyclerView).apply {
            adapter = this@TreatmentSelectActivity.adapter
            addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(this@TreatmentSelectActivity, R.drawable.divider_ea)))
        }
    }

    private fun setupSearchInput() {
        findViewById<AppCompatEditText>(ViewIds.searchInput)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Runs after every edit, including those made by clearSearchText and
                        // setSearchText, since setText also notifies text watchers.
                        presenter.onSearchChanged(s.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })

        findViewById<ImageButton>(ViewIds.searchClearBtn).setOnClickListener(this::onSearchClearClick)
    }

    private fun onSearchClearClick(view: View) {
        presenter.onSearchClearClick()
    }

    private fun setupSelectedTagsView() {
        findViewById<ChipListView>(ViewIds.selectedTagsView).run {
            setOnChangeListener { presenter.onChipsChanged() }
            setItemClickListener { pos, _ ->
                presenter.onChipRemoved(getChips()[pos])
                removeChip(pos)
            }
        }
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(ViewIds.toolbar).apply {
            inflateMenu(R.menu.menu_custom_text)
            setRightMenuText(getString(R.string.done))
            setOnRightMenuItemClickListener(presenter.onConfirm)
        }
    }

    private fun onRefreshGesture() {
        presenter.onReload()
    }

    override fun setRefreshing(refreshing: Boolean) {
        findViewById<SwipeRefreshCustom>(ViewIds.refreshLayout).isRefreshing = refreshing
    }

    // Removes the chip whose name matches the given tag
    override fun removeChipByName(tag: String) {
        // indexOfFirst picks the earliest match, so with duplicate names only one chip is removed
        // per call.
        findViewById<ChipListView>(ViewIds.selectedTagsView)
                .getChips()
                .indexOfFirst { it.name == tag }
                .run { findViewById<ChipListView>(ViewIds.selectedTagsView).removeChip(this) }
    }

    override fun addChip(chipData: ChipData) {
        findViewById<ChipListView>(ViewIds.selectedTagsView).addChip(chipData)
    }

    /**
     * Stores the list under treatmentList without finishing, so the caller receives it once the
     * activity closes.
     */
    override fun setResultTreatments(chipDataList: ArrayList<Treatment>) {
        val result = Intent().apply {
            putExtra("treatmentList", chipDataList)
        }
        setResult(Activity.RESULT_OK, result)
    }

    override fun clearSearchText() {
        findViewById<AppCompatEditText>(ViewIds.searchInput).setText("")
    }

    /**
     * Read from the chip view on every access rather than cached, so it reflects the chips
     * currently shown.
     */
    override val selectedChips: ArrayList<ChipData>
        get() = findViewById<ChipListView>(ViewIds.selectedTagsView).getChips()

    override fun setConfirmEnabled(enabled: Boolean) {
        findViewById<Toolbar>(ViewIds.toolbar).setRightMenuEnabled(enabled)
    }

    /**
     * Not called from this class; as part of TreatmentListView it installs listeners and reads
     * presenter.onConfirm at once, so it must run after onCreate assigns presenter.
     */
    override fun setupViews() {
        findViewById<SwipeRefreshCustom>(ViewIds.refreshLayout).setOnRefreshListener {
            onRefreshGesture()
        }
        setupToolbar()
        setupSelectedTagsView()
        setupSearchInput()
        setupSearchResults()
    }

    private lateinit var adapter: TreatmentListAdapter
    private lateinit var presenter: TreatmentSelectPresenter

    /**
     * Resolved through Koin lazily on first access, which is the presenter construction in
     * onCreate.
     */
    private val repository: TagRepository by inject()
    private val previouslySelectedChips: ArrayList<ChipData>?
        get() = intent.getParcelableArrayListExtra<ChipData>("selectedPreviouslyOperationTags")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_treatment_select)
        adapter = TreatmentListAdapter()
        presenter = TreatmentSelectPresenter(this, adapter, adapter, selectedOpTags, previouslySelectedChips, repository)
        presenter.initialize()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun setSelectedTagsVisibility(visibility: Int) {
        findViewById<ChipListView>(ViewIds.selectedTagsView).visibility = visibility
    }

    override fun setSearchText(text: String?) {
        // The warning is shown on every call, before the text is replaced; the cursor is then
        // moved to the end of the new text.
        showMessageRes(R.string.special_character_input_warning)
        findViewById<AppCompatEditText>(ViewIds.searchInput).apply {
            setText(text)
            setSelection(length())
        }
    }
}
