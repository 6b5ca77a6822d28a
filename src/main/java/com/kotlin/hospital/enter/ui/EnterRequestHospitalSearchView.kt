/*
 * Search bar view that inflates its own layout and connects a text input, a clear button and two
 * filter buttons, operation and region, to data binding. The @BindingMethods entries route four
 * XML attributes to public setters; each listener setter subscribes an RxBinding stream into one
 * CompositeDisposable that is cleared on detach. setFilterView stores the current
 * EnterRequestHospitalFilter and relabels both buttons from its selected items. Text changes write
 * the keyword into that stored filter before handing it to the listener, so the keyword is only
 * kept once setFilterView has supplied a filter.
 */
package com.kotlin.hospital.enter.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import filter.callback.EnterHospitalFilterListener
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import app.region.SearchAxis
import java.util.concurrent.TimeUnit

/**
 * Each entry lets a layout set the attribute with a binding expression; the generated binding then
 * calls the named setter on this class.
 */
@BindingMethods(
    BindingMethod(
        type = EnterRequestHospitalSearchView::class,
        attribute = "app:onTextChanged",
        method = "setOnTextChanged"
    ),
    BindingMethod(
        type = EnterRequestHospitalSearchView::class,
        attribute = "app:onOperationFilterClick",
        method = "setOnOperationFilterClick"
    ),
    BindingMethod(
        type = EnterRequestHospitalSearchView::class,
        attribute = "app:onRegionFilterClick",
        method = "setOnRegionFilterClick"
    ),
    BindingMethod(
        type = EnterRequestHospitalSearchView::class,
        attribute = "app:filter",
        method = "setFilterView"
    )
)
class EnterRequestHospitalSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the subscriptions made by the three listener setters; clear, unlike dispose, leaves
     * the container usable for later additions.
     */
    private val disposables = CompositeDisposable()
    /**
     * Last value passed to setFilterView; null until then, and onSearchTextChanged both reads and
     * modifies it.
     */
    private var filter: EnterRequestHospitalFilter? = null

    init {
        // Default for code-created instances: full width, wrapped height. When inflated from XML,
        // the parent's addView passes params built from the layout attributes, and these replace
        // the defaults.
        layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // attachToRoot true makes the inflated views children of this ConstraintLayout, which is
        // why findViewById on this view reaches them.
        LayoutInflater.from(context).inflate(R.layout.enter_request_hospital_search_view, this, true)

        findViewById<EditText>(ViewIds.searchInput).setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }

        // Clearing makes textChanges emit an empty string, so if setOnTextChanged has subscribed,
        // the clear button hides and the listener gets the empty keyword after the debounce.
        findViewById<ImageView>(ViewIds.searchClearBtn).setOnClickListener {
            clearSearchInput(this, it)
        }
    }

    // Shows the clear button only while the search input holds text.
    private fun clearButtonTransformer(): ObservableTransformer<CharSequence, CharSequence> {
        val searchView = this
        return ObservableTransformer {
            applyClearButtonTransformer(searchView, it)
        }
    }

    private fun applyClearButtonTransformer(
        searchView: EnterRequestHospitalSearchView,
        upstream: Observable<CharSequence>
    ): ObservableSource<CharSequence> {
        return upstream.map { updateClearButtonVisibility(searchView, it) }
    }

    private fun updateClearButtonVisibility(
        searchView: EnterRequestHospitalSearchView,
        text: CharSequence
    ): CharSequence {
        // Example: "" gives GONE and "a" gives VISIBLE; the text is returned unchanged so it
        // continues down the stream.
        searchView.findViewById<ImageView>(ViewIds.searchClearBtn).visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        return text
    }

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE clears focus; other actions and a null key event leave focus alone.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus()
        }
        // Returning false leaves the action unconsumed, so the EditText's default handling still
        // runs.
        return false
    }

    private fun clearSearchInput(searchView: EnterRequestHospitalSearchView, view: View) {
        searchView.findViewById<EditText>(ViewIds.searchInput).text.clear()
    }

    private fun notifyOperationFilterClick(
        filterClick: View.OnClickListener,
        searchView: EnterRequestHospitalSearchView,
        unit: Unit
    ) {
        // The Unit click event is dropped; the listener receives this search view, not the tapped
        // button.
        filterClick.onClick(searchView)
    }

    private fun notifyRegionFilterClick(
        filterClick: View.OnClickListener,
        searchView: EnterRequestHospitalSearchView,
        unit: Unit
    ) {
        filterClick.onClick(searchView)
    }

    private fun onSearchTextChanged(
        textChanged: EnterHospitalFilterListener,
        searchView: EnterRequestHospitalSearchView,
        sequence: CharSequence
    ) {
        // Works on the stored filter object itself, so keyword stays changed on it. With no filter
        // set, the assignment is skipped and null is passed to onFilterSelected.
        val newFilter = searchView.filter
        newFilter?.keyword = sequence.toString()
        textChanged.onFilterSelected(newFilter)
    }

    // Label shows the shortest selected name, plus a count of the remaining items.
    private fun updateOperationTagText(list: List<EnterRequestHospitalFilterItem>?) {
        // A null or empty list resets the button to unselected with only the base label.
        if (list.isNullOrEmpty()) {
            findViewById<TextView>(ViewIds.opTagBtn).also {
                it.isSelected = false
            }.also {
                it.text = StringBuilder(context.getString(R.string.op_tag_name))
            }
        } else {
            findViewById<TextView>(ViewIds.opTagBtn).also {
                it.isSelected = true
            }.also {
                it.text =
                    StringBuilder(context.getString(R.string.op_tag_name)).append("·").append(
                        list.minByOrNull { it.name?.length ?: Int.MAX_VALUE }?.name ?: ""
                    ).append(
                        if (list.size > 1) {
                            // Example: names "AB", "C", "DEF" give the base label, "·C", then
                            // items_count_etc formatted with 2.
                            String.format(" " + context.getString(R.string.items_count_etc), list.size - 1)
                        } else {
                            ""
                        }
                    )
            }
        }
    }

    /**
     * Same labeling rule as updateOperationTagText, applied to the region button with the position
     * base label.
     */
    private fun updateRegionText(list: List<EnterRequestHospitalFilterItem>?) {
        if (list.isNullOrEmpty()) {
            findViewById<TextView>(ViewIds.regionBtn).also {
                it.isSelected = false
            }.also {
                it.text = StringBuilder(context.getString(R.string.position))
            }
        } else {
            findViewById<TextView>(ViewIds.regionBtn).also {
                it.isSelected = true
            }.also {
                it.text = StringBuilder(context.getString(R.string.position)).append("·")
                    .append(list.minByOrNull { m -> m.name?.length ?: Int.MAX_VALUE }?.name ?: "")
                    .append(
                        if (list.size > 1) {
                            String.format(" " + context.getString(R.string.items_count_etc), list.size - 1)
                        } else {
                            ""
                        }
                    )
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing before super stops throttled clicks and pending debounced text from reaching
        // listeners once the view leaves the window.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Target of app:filter. A null filter leaves both lists null, so both buttons revert to
     * unselected base labels.
     */
    fun setFilterView(filter: EnterRequestHospitalFilter?) {
        this.filter = filter
        val opList = filter?.getSelectedItems(SearchAxis.OPERATION)
        val rgList = filter?.getSelectedItems(SearchAxis.REGION)
        updateOperationTagText(opList)
        updateRegionText(rgList)
    }

    /**
     * Each call adds another subscription without removing earlier ones, so after two calls every
     * accepted click reaches both listeners.
     */
    fun setOnOperationFilterClick(filterClick: View.OnClickListener) {
        val searchView = this

        // throttleFirst passes only the first click of each 500 ms window: taps at 0, 200 and 600
        // ms give calls at 0 and 600. observeOn then delivers on the main thread.
        findViewById<TextView>(ViewIds.opTagBtn)
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                notifyOperationFilterClick(filterClick, searchView, it)
            }.addTo(disposables)
    }

    /**
     * Same throttling and delivery as the operation button, for the region button.
     */
    fun setOnRegionFilterClick(filterClick: View.OnClickListener) {
        val searchView = this

        findViewById<TextView>(ViewIds.regionBtn)
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                notifyRegionFilterClick(filterClick, searchView, it)
            }.addTo(disposables)
    }

    fun setOnTextChanged(textChanged: EnterHospitalFilterListener) {
        val searchView = this

        // skipInitialValue drops the text emitted on subscribe, so only edits count. The clear
        // button updates before the debounce, on every keystroke, while the listener waits for 300
        // ms of quiet: typing "abc" quickly gives one callback with "abc". debounce emits on a
        // computation thread, hence observeOn.
        findViewById<EditText>(ViewIds.searchInput)
            .textChanges()
            .skipInitialValue()
            .compose(clearButtonTransformer())
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onSearchTextChanged(textChanged, searchView, it)
            }.addTo(disposables)
    }
}
