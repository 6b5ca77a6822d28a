/*
 * Backs a paged doctor list for one hospital: each refresh or load-more builds a request from the
 * shared paging model and the chosen language, and appends the results to the adapter. On the
 * first page the adapter is cleared and given a header holding the total record count. Sort and
 * language choices change the request and restart from a refresh. `init` must run first, because
 * it wires the adapter callbacks, fills the language list and sets the default sort. `destroy`
 * releases the adapter subscriptions and pending requests.
 */
package com.kotlin.presenter

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.view.DoctorSortView
import ui.view.DoctorView
import app.analytics5.AmplitudeLogger
import app.analytics2.FirebaseTracker
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.ui.callbacks.PagingScrollListener
import com.valravo.sister.R
import com.kotlin.enumeration.DoctorSortType
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.http.ApiServices
import com.kotlin.listeners.OnItemClickListener
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.PagingModel
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.util.LanguageManager
import app.view.contract.DoctorSelectView
import io.reactivex.Single
import java.util.Locale

class DoctorListPresenter(
    private val view: DoctorSelectView,
    private val adapterView: DoctorSortView,
    private val adapterModel: DoctorView,
    private val hospitalId: Long
) : PaginationPresenter(view) {

    private val languages = ArrayList<Locale>()
    /**
     * Language code sent with every doctor request; it stays null until a language other than the
     * blank one is picked.
     */
    private var language: String? = null

    val menuItemClickListener = Toolbar.OnMenuItemClickListener { onMenuItemClick(this, it) }
    val toolbarHelper = PagingScrollListener(this)

    /**
     * The base call runs before the request, so `toMap()` sees any paging-state change it makes.
     */
    override fun loadMore(pagingModel: PagingModel) {
        super.loadMore(pagingModel)
        loadDoctors(pagingModel)
    }

    override fun refresh(pagingModel: PagingModel) {
        super.refresh(pagingModel)
        loadDoctors(pagingModel)
    }

    /**
     * Opens the tapped doctor and sends the click to both analytics trackers.
     */
    private val onDoctorClick = { position: Int ->
        val doctor = adapterModel.getDoctor(position)
        view.showDoctor(doctor)
        AmplitudeLogger.trackDoctorOnList(doctor.getAmplitudeService().getDoctor(position))
        logDoctorClick(doctor, position)
    }

    /**
     * The logged index is one less than the adapter position; for example, position 3 is logged as
     * 2.
     */
    private fun logDoctorClick(doctor: Doctor, position: Int) {
        val ecsItemId = doctor.id
        val ecsItemName = doctor.name
        val ecsHospitalId = doctor.hospitalId

        FirebaseTracker.newEvent("click_item")
            .putLong("item_id", ecsItemId)
            .putString("item_name", ecsItemName)
            .putString("item_category", "DOCTOR")
            .putLong("item_hospital_id", ecsHospitalId)
            .putInt("item_idx_in_list", position - 1)
            .send()
    }

    private val languageClickListener = object : OnItemClickListener {
        override fun onItemClick(position: Int) {
            val language = languages[position].language
            // A reload happens only when the picked code differs from the current one. A blank
            // code is stored as null.
            if (this@DoctorListPresenter.language != language) {
                this@DoctorListPresenter.language = if (language.isBlank()) null else language
                refresh(pagingModel)
            }
        }
    }

    private val onSortSelected = { doctorSortType: DoctorSortType ->
        pagingModel.setSort(doctorSortType.sort)
        refresh(pagingModel)
    }

    /**
     * Builds dialog labels in the same order as `languages`, so the clicked index maps back to the
     * right locale. `Locale.ROOT` is shown as the localized "all" string, and each other locale as
     * its display language.
     */
    private val showLanguageDialog = {
        view.showListDialog(DialogSimpleListWindow(languages.map {
            if (it == Locale.ROOT) Resource.getString(R.string.all)
            else it.displayLanguage
        }.toCollection(ArrayList()), languageClickListener))
    }

    /**
     * Every menu item is consumed and opens the doctor search.
     */
    private fun onMenuItemClick(presenter: DoctorListPresenter, item: MenuItem): Boolean {
        presenter.view.openDoctorSearch()
        return true
    }

    fun onReset() {

    }

    /**
     * The order matters. Languages are loaded before the dialog can open, and the RECOMMEND sort
     * is set before the first refresh so that the first request already uses it.
     */
    fun init() {
        view.setupViews()

        adapterView.setOnItemClickListener(onDoctorClick)
        adapterView.setOnSortListener(onSortSelected)
        adapterView.setOnLanguageFilterClickListener(showLanguageDialog)

        loadLanguages()
        pagingModel.setSort(DoctorSortType.RECOMMEND.sort)
        refresh(pagingModel)
    }

    fun destroy() {
        adapterView.clearSubscriptions()
        disposables.dispose()
    }

    /**
     * The request runs on the IO scheduler and delivers on the main thread, so adapter updates
     * happen on the UI thread. The subscription goes into `disposables` so that `destroy` can
     * cancel it.
     */
    private fun loadDoctors(pagingModel: PagingModel) {
        val requestParams = pagingModel.toMap()
        val getHospitalsSingle: Single<ResponseListModel<Doctor>> =
            ApiServices.doctorService.getDoctorPagingList(language, hospitalId, requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        disposables.add(getHospitalsSingle.subscribeSuccessOrElse(
            { res ->
                setStatus(PaginationStatus.IDLE)
                setResultModel(res)
                updateDoctorList(res)
            },
            {
                setStatus(PaginationStatus.ERROR)
            }
        ))
    }

    private fun updateDoctorList(resultModel: ResponseListModel<Doctor>) {
        val doctors = resultModel.data
        val recordsTotal = resultModel.recordsTotal

        // A first page replaces the list and its header. Later pages only append. For example, if
        // page one shows 20 of 57 records, page two adds the next batch below them.
        if (pagingModel.isFirstPage) {
            adapterModel.clearDoctors()
            adapterModel.addHeader(recordsTotal)
        }

        for (doctor in doctors) {
            adapterModel.addDoctor(doctor)
        }
        adapterModel.notifyDataSetChanged()
    }

    /**
     * Index 0 is always `Locale.ROOT`, followed by the locales that `LanguageManager` supplies.
     */
    private fun loadLanguages() {
        languages.add(Locale.ROOT)
        languages.addAll(LanguageManager.getLocales())
    }
}
