/*
 * Header for a doctor list, showing a record count, a sort toggle and a language filter button.
 * Clicks from the two controls are debounced, moved to the main thread and passed to optional
 * callbacks. The current sort type is kept as the tag of the sort text view. Callers must hand in
 * a CompositeDisposable through setCompositeDisposable before calling initialize, since the click
 * subscriptions are only added to a non-null container.
 */
package com.kotlin.view.doctor

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.valravo.sister.R
import com.kotlin.enumeration.DoctorSortType
import com.kotlin.model.Resource
import com.kotlin.model.doctor.DoctorListHeader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding3.view.clicks
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

class DoctorListHeaderView(context: Context): RelativeLayout(context) {

    private var compositeDisposable: CompositeDisposable? = null
    var sortClickCallback: ((sortType: DoctorSortType) -> Unit)? = null
    var languageFilterClickCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.doctor_list_sort_layout, this, true)
    }

    fun initialize() {
        // Seeds the tag before the clicks are bound, so the first toggle reads a DoctorSortType
        // rather than a null tag.
        setSortType(DoctorSortType.RECOMMEND)

        bindFilterClicks(findViewById<LinearLayout>(R.id.filterLayout).clicks())
        bindSortClicks(findViewById<TextView>(R.id.sortTxt).clicks())
    }

    private fun setRecordsCount(cnt: Long) {
        val view = findViewById<TextView>(R.id.doctorCntTxt)

        // Zero shows the plain title. Otherwise the grouped count fills the formattable title, so
        // 1200 appears as "1,200".
        if (cnt == 0L) {
            view.text = Resource.getString(R.string.doctor_list)
        } else {
            view.text = String.format(Resource.getString(R.string.doctor_list_formattable), NumberFormat.getInstance().format(cnt))
        }
    }

    private fun setSortType(sortType: DoctorSortType) {
        findViewById<TextView>(R.id.sortTxt).tag = sortType
        findViewById<TextView>(R.id.sortTxt).text = sortType.sortName
    }

    private fun bindFilterClicks(observable: Observable<Unit>) {
        // debounce passes a click only after 300 ms without another, so a burst of taps fires the
        // callback once. It emits on a background scheduler, hence observeOn.
        compositeDisposable?.add(
            observable.debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    languageFilterClickCallback?.invoke()
                }
        )
    }

    private fun bindSortClicks(observable: Observable<Unit>) {
        compositeDisposable?.add(
            observable.debounce(300L, TimeUnit.MILLISECONDS)
                .map {
                    // The tag set by setSortType holds the current sort, and switchToggle returns
                    // the sort to switch to.
                    val sortType = findViewById<TextView>(R.id.sortTxt).tag as DoctorSortType
                    DoctorSortType.switchToggle(sortType)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The label is updated before the callback, so listeners see the new sort
                    // already shown.
                    setSortType(it)
                    sortClickCallback?.invoke(it)
                }
        )
    }

    fun setCompositeDisposable(compositeDisposable: CompositeDisposable?) {
        // Only affects bind calls made after it; existing subscriptions are not moved to the new
        // container.
        this.compositeDisposable = compositeDisposable
    }

    fun setData(data: DoctorListHeader) {
        setRecordsCount(data.recordsTotal)
    }
}
