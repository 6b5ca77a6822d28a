/*
 * Draws the header above a hospital list, showing the total count, the current sort option and a
 * language-filter button. The current sort option is kept in the sort text's tag. Each debounced
 * tap on it moves to `next` of that option, redraws the label and reports the new option through
 * `sortClickCallback`. A tap on the filter area only fires `languageFilterClickCallback`.
 * `setCompositeDisposable` must be called before `initDefaults`, because the click subscriptions
 * are created only when a container is present, and disposing that container stops them.
 */
package com.kotlin.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.extension.getStringRes
import com.kotlin.model.hospital.HospitalListHeader
import com.kotlin.util.SortOption as HospitalSortType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

class HospitalListHeaderView : RelativeLayout {
    /**
     * Owned by the caller. While it is null, `initDefaults` creates no click subscriptions.
     */
    private var compositeDisposable: CompositeDisposable? = null
    var sortClickCallback: ((HospitalSortType) -> Unit)? = null
    var languageFilterClickCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.hospital_list_sort_layout, this, true)
    }

    private fun showHospitalCount(totalCount: Long) {
        findViewById<TextView>(ViewIds.hospitalCntTxt).text = when (totalCount) {
            // A total of zero shows the plain title with no number. Any other value is grouped for
            // the default locale, e.g. 12345 becomes "12,345" in a US locale, and placed into the
            // formattable string.
            0L -> getStringRes(R.string.hospital_list)
            else -> {
                val countText = NumberFormat.getInstance().format(totalCount)
                String.format(getStringRes(R.string.hospital_list_formattable), countText)
            }
        }
    }

    private fun showSortType(sort: HospitalSortType) {
        // The tag is the single record of the current sort, and `bindSortClicks` reads it back.
        findViewById<TextView>(ViewIds.sortTxt).tag = sort
        findViewById<TextView>(ViewIds.sortTxt).text = sort.sortName
    }

    private fun bindLanguageFilterClicks(lang: Observable<Unit>): Unit {
        // With a safe call, the subscription expression is not evaluated at all when
        // `compositeDisposable` is null.
        compositeDisposable?.add(lang
            .debounce(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                languageFilterClickCallback?.invoke()
            })
    }

    private fun bindSortClicks(sort: Observable<Unit>) {
        // Debounce waits for a 300 ms pause, so a burst of taps produces one step. Without a
        // scheduler argument it emits on RxJava's computation scheduler, which is why `observeOn`
        // switches back to the main thread before any views are updated.
        compositeDisposable?.add(sort
            .debounce(300, TimeUnit.MILLISECONDS)
            .map {
                val tv = findViewById<TextView>(ViewIds.sortTxt)
                // The cast needs a tag set by `showSortType`. `initDefaults` sets it before
                // subscribing, so the first tap finds RECOMMEND.
                val sort = tv.tag as HospitalSortType
                HospitalSortType.next(sort)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sortOption: HospitalSortType ->
                showSortType(sortOption)
                sortClickCallback?.invoke(sortOption)
            })
    }

    fun initDefaults() {
        // The sort is shown first so the tag exists before the sort-click subscription can read
        // it.
        showSortType(HospitalSortType.RECOMMEND)
        bindLanguageFilterClicks(findViewById<LinearLayout>(ViewIds.filterLayout).clicks())
        bindSortClicks(findViewById<TextView>(ViewIds.sortTxt).clicks())
    }

    fun setCompositeDisposable(composite: CompositeDisposable?) {
        compositeDisposable = composite
    }

    fun setData(data: HospitalListHeader) {
        // Only `recordsTotal` from the header model is shown.
        showHospitalCount(data.recordsTotal)
    }
}
