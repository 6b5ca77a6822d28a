/*
 * Shows a full-screen bottom sheet for choosing locations, with a searchable district list and a
 * row of selected location chips. LocationSelectPresenter holds the selection logic and drives the
 * sheet back through the LocationPickerView methods implemented here. Construction inflates the
 * layout at screen height and wires both lists' position clicks and the clear and exit buttons. On
 * first creation, onCreate hands initialCodes to the presenter as the pre-selection and then calls
 * onReset. Each show starts the presenter and each dismiss disposes it, so a sheet shown again
 * starts the presenter again.
 */
package com.kotlin.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.valravo.sister.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.kotlin.adapter.DistrictSelectAdapter
import com.kotlin.adapter.GenericListAdapter
import com.kotlin.dialog.PeekHeightBottomSheetDialog
import com.kotlin.localmodel.LocationCodeWrapper
import com.kotlin.model.Code
import com.kotlin.presenter.LocationSelectPresenter
import com.kotlin.util.DeepLinkHandler
import app.view.contract.LocationPickerView
import decoration.SpacingItemDecoration
import io.reactivex.Observable
import app.animation.DecorationFactory

/**
 * initialCodes may be null, which means nothing is pre-selected. onClickCompleteListener is used
 * only to build the presenter.
 */
class LocationSelectBottomSheet(context: Context, private val initialCodes: List<Code>? = null, onClickCompleteListener: ((List<LocationCodeWrapper>) -> Unit)) : PeekHeightBottomSheetDialog(context,
    R.style.BottomSheetTransparent), LocationPickerView {

    // region private property

    private val locationAdapter by lazy {
        // Backs the district list; getLocation, refreshLocation and refreshLocations all read or
        // update this adapter.
        DistrictSelectAdapter()
    }

    private val selectedAdapter by lazy {
        // Builds one LocationChipView for each selected location wrapper.
        GenericListAdapter<LocationCodeWrapper> {
            LocationChipView(it)
        }
    }

    private val presenter by lazy {
        // Created on first access, which happens in setupLocationList during init, so the
        // presenter exists before onCreate or the show listener use it.
        LocationSelectPresenter(this, onClickCompleteListener)
    }

    // endregion

    init {
        // The root content is given the full screen height, so the sheet's content fills the
        // display.
        LayoutInflater.from(context).inflate(R.layout.location_select_bottom_sheet_dialog, null).also { view ->
            view.findViewById<ConstraintLayout>(R.id.rootContent).layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeepLinkHandler.screenHeight(context))
            setContentView(view)
            // view.parent only exists after setContentView. Setting the peek height to the screen
            // height makes the collapsed sheet show the whole content.
            BottomSheetBehavior.from(view.parent as View).peekHeight = DeepLinkHandler.screenHeight(context)
            setupLocationList()
            setupSelectedList()
            bindClearSearch()
            bindExitButton()
            // A count of 0 starts the header on the max-selectable hint instead of a hospital
            // count.
            setHospitalCount(0)
            setOnShowListener(::onSheetShown)
            setOnDismissListener(::onSheetDismissed)
        }

    }

    // region private method

    private fun bindExitButton() {
        findViewById<ImageView>(R.id.exit)!!.setOnClickListener(::onExitClick)
    }

    private fun onExitClick(v: View) {
        dismiss()
    }

    private fun bindClearSearch() {
        findViewById<ImageView>(R.id.clearSearch)!!.setOnClickListener(::onClearSearchClick)
    }

    private fun onClearSearchClick(v: View) {
        // Setting the text fires afterTextChanged, so onQueryChange also emits "" after a clear.
        findViewById<EditText>(R.id.searchEditText)!!.setText("")
    }

    private fun setupLocationList() {
        findViewById<RecyclerView>(R.id.locationRecycler)!!.apply {
            addItemDecoration(DecorationFactory.createLightDivider(16))
            locationAdapter.apply {
                // Taps on district rows are reported to the presenter by adapter position.
                setOnPositionListener(presenter.onLocationClick)
            }
            adapter = locationAdapter
        }
    }

    private fun setupSelectedList() {
        findViewById<RecyclerView>(R.id.selectedRecycler)!!.apply {
            addItemDecoration(SpacingItemDecoration(0, 0, DeepLinkHandler.dpToPx(8), 0))
            selectedAdapter.apply {
                // Taps on selected chips are reported to the presenter by position in the selected
                // list.
                setOnPositionListener(presenter.onSelectedLocationClick)
            }
            adapter = selectedAdapter
        }
    }

    private fun onSheetShown(di: DialogInterface) {
        // Runs on every show, paired with dispose in onSheetDismissed.
        presenter.start()
    }

    private fun onSheetDismissed(di: DialogInterface) {
        presenter.dispose()
    }

    // endregion

    override fun setSelectedLocations(value: List<LocationCodeWrapper>) {
        selectedAdapter.replaceItems(value)
    }

    override fun getLocation(position: Int): LocationCodeWrapper? {
        return locationAdapter.getData(position)
    }

    override fun removeSelectedLocation(value: LocationCodeWrapper) {
        // Matches on code.code rather than object identity, so every chip with the same code is
        // removed.
        selectedAdapter.removeItemsWhere { it.code.code == value.code.code }
    }

    /**
     * Read live from the adapter, so it reflects additions and removals made just before the read.
     */
    override val selectedCount: Int
        get() = selectedAdapter.itemCount

    override fun setCompleteButtonSelected(value: Boolean) {
        // Only the button's selected state changes; the button stays clickable.
        findViewById<TextView>(R.id.completeBtn)!!.isSelected = value
    }

    override fun setRecentlyLocationTitleVisible(value: Boolean) {
        findViewById<TextView>(R.id.recentlyLocationTitle)!!.visibility = if(value) View.VISIBLE else View.GONE
    }

    override fun setHospitalCount(count: Int) {
        // For example, 3 formats the hospital count with 3; 0 or less shows the max-selectable
        // hint.
        findViewById<TextView>(R.id.hospitalCount)!!.text = if (count > 0) {
            context.getString(R.string.hospital_count_in_location_format, count)
        } else {
            context.getString(R.string.max_selectable_format, 4)
        }
    }

    override val searchText: String
        get() = findViewById<EditText>(R.id.searchEditText)!!.text.toString()

    override fun showLocations(value: List<LocationCodeWrapper>, emptyString: String) {
        // emptyString is handed to the adapter together with the list, for display when the list
        // is empty.
        locationAdapter.setDistricts(value, emptyString)
    }

    override val onClickCompleteListener: Observable<Unit>
        get() = findViewById<TextView>(R.id.completeBtn)!!.clicks()

    override fun refreshLocation(value: LocationCodeWrapper) {
        locationAdapter.updateItem(value)
    }

    override fun removeSelectedLocationAt(position: Int) {
        selectedAdapter.removeData(position)
    }

    override fun setClearSearchVisible(value: Boolean) {
        findViewById<ImageView>(R.id.clearSearch)!!.visibility = if(value) View.VISIBLE else View.GONE
    }

    override fun getSelectedLocationAt(position: Int): LocationCodeWrapper? {
        return selectedAdapter.getData(position)
    }

    override fun refreshLocations() {
        locationAdapter.notifyDataSetChanged()
    }

    override fun addSelectedLocation(value: LocationCodeWrapper) {
        selectedAdapter.appendItems(listOf(value))
    }

    override val onQueryChange: Observable<String>
        get() = findViewById<EditText>(R.id.searchEditText)!!
            .afterTextChangeEvents().map { it.editable?.toString() ?: "" }

    override fun showToast(textId: Int, param: Any?) {
        // With no param the string resource is used as is; otherwise it is formatted with param.
        DeepLinkHandler.toast(if (param == null) context.getString(textId) else context.getString(textId, param))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each Code is wrapped in LocationCodeWrapper before the presenter applies it as the
        // pre-selection.
        initialCodes?.run {
            presenter.applyPreSelected(this.map(::LocationCodeWrapper))
        }
        // Runs after the pre-selection is applied, so the reset can see it.
        presenter.onReset()
    }

}
