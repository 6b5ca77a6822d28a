/*
 * Runs a paged hospital search that can be filtered by language and sorted. initialize wires the
 * adapter's item click, sort and language-filter callbacks, fills the language list and then
 * refreshes with the RECOMMEND sort. refresh and loadMore both go through loadSearchPage, which
 * sends the current languageFilter together with the paging map. A success stores the result and
 * adds the page, and a failure sets ERROR. Picking a language or a sort option changes the shared
 * state and starts a new refresh, so results from earlier filters are replaced on the next first
 * page.
 */
package com.kotlin.presenter

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import ui.view.HospitalView2
import ui.view.SortableView
import app.analytics5.AmplitudeLogger
import app.analytics2.FirebaseTracker
import app.ui.callbacks.PagingScrollListener
import app.view.contract.ListDialogView
import com.valravo.sister.R
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.http.ApiServices
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.model.hospital.Hospital
import com.kotlin.util.LanguageManager
import com.kotlin.util.SortOption
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Locale

class HospitalSearchPresenter(
    val view: ListDialogView,
    private val adapterView: SortableView,
    val adapterModel: HospitalView2
) : PaginationPresenter(view) {

    val menuListener: Toolbar.OnMenuItemClickListener = Toolbar.OnMenuItemClickListener(this::onMenuItemClick)
    val stateHelper: PagingScrollListener = PagingScrollListener(this)

    private val languages = ArrayList<Locale>()
    /**
     * Null means no language filter, and the value is passed as it is to getHospitalInfos.
     */
    private var languageFilter: String? = null


    /**
     * Always opens the hospital search and consumes the event, whatever item was chosen.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        view.openHospitalSearch()

        return true
    }

    /**
     * The dialog rows are built from languages in the same order, so the clicked position indexes
     * that list directly.
     */
    private val languageListener = object : OnItemClickListener {
        override fun onItemClick(position: Int) {
            val selected = languages[position].language
            // Picking the language that is already active does nothing, which avoids a needless
            // reload.
            if (selected != languageFilter) {
                // A blank code is stored as null, so the request carries no language filter.
                languageFilter = if (selected.isBlank()) null else selected
                refresh(pagingModel)
            }
        }
    }

    /**
     * Changes the sort on the shared pagingModel itself and then refreshes with that same object.
     */
    private val sortListener = fun(type: SortOption) {
        pagingModel.run {
            setSort(type.sort)
            refresh(this)
        }
    }

    private fun loadLanguages() {
        languages.add(Locale.ROOT)  // UI: Add a "All" as an option
        languages.addAll(LanguageManager.getLocales())
    }

    private val languageFilterAction = fun() {
        view.showListDialog(buildLanguageDialog())
    }

    private fun buildLanguageDialog(): DialogSimpleListWindow {
        // Maps each locale to a label in list order, so row i of the dialog matches languages[i].
        val dialogList = ArrayList<String>(languages.map {
            if (it == Locale.ROOT) {
                Resource.getString(R.string.all)
            } else {
                it.displayLanguage
            }
        })

        return DialogSimpleListWindow(
            dialogList,
            languageListener
        )
    }

    fun dispose() {
        // Clears the adapter's own subscriptions as well as this presenter's requests.
        adapterView.clearSubscriptions()
        disposables.dispose()
    }

    fun onPause() {
    }

    private fun loadSearchPage(page: PagingModel) {
        val callable = ApiServices.hospitalService
            .getHospitalInfos(languageFilter, page.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Status is set only when the request ends, to IDLE on success or ERROR on failure.
        disposables.add(callable.subscribeSuccessOrElse(
            {
                setStatus(PaginationStatus.IDLE)
                setResultModel(it)
                appendPage(it)
            },
            {
                setStatus(PaginationStatus.ERROR)
            }
        ))
    }

    private fun appendPage(resultModel: ResponseListModel<Hospital>) {
        val set = resultModel.data
        val totalSize = resultModel.recordsTotal
        // Reads isFirstPage from the presenter's pagingModel, not from the page that was passed
        // in. For example, a refresh clears the list, adds a header with recordsTotal and then the
        // hospitals, while later pages are only appended.
        val firstPage = pagingModel.isFirstPage
        if (firstPage) {
            adapterModel.clearHospitals()
            adapterModel.addHeader(totalSize)
        }
        for (hospital in set) {
            adapterModel.addHospital(hospital)
        }
        // A single notifyDataSetChanged after all additions redraws the whole list once per page.
        adapterModel.notifyDataSetChanged()
    }

    fun initialize() {
        view.setupViews()
        adapterView.setOnItemClickListener(itemClickListener)
        adapterView.setOnSortListener(sortListener)
        adapterView.setOnLanguageFilterClickListener(languageFilterAction)
        loadLanguages()
        // apply changes the inherited pagingModel itself, so initialPaging is the same object that
        // later loadMore calls use.
        val initialPaging = pagingModel.apply {
            setSort(SortOption.RECOMMEND.sort)
        }

        refresh(initialPaging)
    }

    /**
     * Logs to Amplitude, opens the detail screen by id and only then sends the Firebase click
     * event.
     */
    private val itemClickListener = fun(position: Int) {
        val hospital = adapterModel.getHospital(position)
        AmplitudeLogger.trackHospitalOnList(hospital.amplitudeService.getHospital())

        view.openHospitalDetail(hospital.id)

        trackItemClick(hospital, position)
    }

    private fun trackItemClick(
        hospital: Hospital,
        position: Int
    ) {
        FirebaseTracker.newEvent("click_item")
            .putLong("item_id", hospital.id)
            .putString("item_name", hospital.name)
            .putString("item_category", "HOSPITAL")
            .putLong("item_hospital_id", hospital.id)
            .putInt("item_idx_in_list", position - 1)
            .send()
    }

    override fun loadMore(pagingModel: PagingModel) {
        super.loadMore(pagingModel)
        loadSearchPage(pagingModel)
    }

    override fun refresh(pagingModel: PagingModel) {
        super.refresh(pagingModel)
        loadSearchPage(pagingModel)
    }
}
