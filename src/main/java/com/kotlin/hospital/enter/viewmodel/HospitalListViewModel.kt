package com.kotlin.hospital.enter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.base.BaseViewModel
import com.kotlin.extension.subscribeSuccess
import com.kotlin.hospital.enter.model.EnterRequestHospital
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import io.reactivex.disposables.Disposable
import repository.EnterRequestRepository
import io.reactivex.rxkotlin.addTo
import app.region.CountMode
import app.region.SearchAxis
import app.hospital.filter.EnterRequestHospitalClickEventModel
import app.hospital.filter.EnterRequestHospitalCompleteSearchEventModel
import app.state2.AmplitudeEvent
import app.state2.Navigation
import app.state2.OneShot
import java.util.Locale

class HospitalListViewModel(
    private val enterRequestHospitalRepository: EnterRequestRepository,
) : BaseViewModel() {

    /**
     * Unfiltered source list, replaced on every fetch; hospitals holds the filtered result.
     */
    private val allHospitals = ArrayList<EnterRequestHospital>()

    private val hospitals = MutableLiveData<List<EnterRequestHospital>>(ArrayList())

    private val loading = MutableLiveData(false)

    private val loaded = MutableLiveData(false)

    private val selectedFilter = MutableLiveData<EnterRequestHospitalFilter>()

    private val refreshEvent = MutableLiveData<OneShot<Unit>>()

    fun onHospitalClicked(position: Int, hospital: EnterRequestHospital) {
        // The filter in the click model is null if no filter has been built yet.
        EnterRequestHospitalClickEventModel(hospital, position, getFilterData().value).let {
            sendAmplitude(AmplitudeEvent(UserActionEvent.CLICK_HOSPITAL_LIST, it))
            sendNavigation(Navigation(NavigationEvent.GO_ENTER_REQUEST_HOSPITAL_DETAIL, it))
        }
    }

    fun onOperationFilterClicked() {
        selectedFilter.value?.let {
            // The type is set on the instance held in selectedFilter, so it stays set after
            // navigation.
            sendNavigation(Navigation(NavigationEvent.GO_ENTER_REQUEST_HOSPITAL_FILTER, it.apply { type = SearchAxis.OPERATION }))
        }
    }

    fun onRegionFilterClicked() {
        selectedFilter.value?.let {
            sendNavigation(Navigation(NavigationEvent.GO_ENTER_REQUEST_HOSPITAL_FILTER, it.apply { type = SearchAxis.REGION }))
        }
    }

    /**
     * A null filter does nothing. The keyword, region and operation checks combine with AND;
     * within one group, any selected item matches. Example: regions A and B plus operation X
     * selected keeps a hospital in A with X and drops one in A with Y.
     */
    fun filterHospitals(filter: EnterRequestHospitalFilter?) {
        filter?.let { f ->
            val hasKeyword = !f.keyword.isBlank()
            val hasOperation = f.operations.values.any { ops -> ops.any { it.isSelected } }
            val hasRegion = f.regions.values.any { regions -> regions.any { it.isSelected } }

            var filteredList: List<EnterRequestHospital> = allHospitals

            // 关键词过滤
            if (hasKeyword) {
                filteredList = filteredList.filter {
                    // Case-insensitive substring match, using the device's default locale for both
                    // sides.
                    it.name.lowercase(Locale.getDefault()).contains(f.keyword.lowercase(Locale.getDefault()))
                }
            }

            // 地区过滤
            if (hasRegion) {
                // Only names are compared, so equal names under different parents match alike.
                filteredList = filteredList.filter { hospital ->
                    f.regions.values.any { regions ->
                        regions.any { region ->
                            region.name == hospital.subRegion && region.isSelected
                        }
                    }
                }
            }

            // 手术过滤
            if (hasOperation) {
                filteredList = filteredList.filter { hospital ->
                    f.operations.values.any { operations ->
                        operations.any { operation ->
                            operation.name == hospital.subCategory && operation.isSelected
                        }
                    }
                }
            }

            // 更新状态
            selectedFilter.value = f
            hospitals.value = filteredList
            refreshEvent.value = OneShot(Unit)

            // 埋点统计
            if (allHospitals.size != filteredList.size && hasKeyword && !hasOperation && !hasRegion) {
                sendAmplitude(AmplitudeEvent(
                    UserActionEvent.COMPLETE_SEARCH_JAPAN,
                    EnterRequestHospitalCompleteSearchEventModel(getFilterData().value?.keyword, filteredList.size)
                ))
            }
        }
    }

    fun getFilterData(): LiveData<EnterRequestHospitalFilter> = selectedFilter

    fun getHospitals(): LiveData<List<EnterRequestHospital>> = hospitals

    fun getNavigateEvent(): LiveData<OneShot<Unit>> = refreshEvent

    fun getLoaded(): LiveData<Boolean> = loaded

    override fun getLoading(): LiveData<Boolean> = loading

    fun loadJapanHospitals() = fetchHospitals(Locale.JAPAN)

    /**
     * 更新列表中与指定医院 id 相同的项
     * @param hospital 需要更新的医院对象
     * @param amplitudeModel 传给该项的值（可选）
     */
    fun updateEnterRequestHospital(hospital: EnterRequestHospital?, amplitudeModel: CountMode? = null) {
        // The !! and the cast need hospitals to hold an ArrayList: the initial value, allHospitals
        // or a filter result.
        val list = getHospitals().value!! as ArrayList<EnterRequestHospital>
        for ((index, item) in list.withIndex()) {
            if (hospital != null && item.id == hospital.id) {
                // Every item with a matching id is updated. A null hospital changes nothing but
                // still republishes.
                list[index].recordRequest(amplitudeModel)
            }
        }
        // Items were changed in place, so the same list is set again to notify observers.
        hospitals.value = list
    }

    private fun fetchHospitals(locale: Locale) {
        // Only the country code is sent, e.g. "JP" for Locale.JAPAN.
        enterRequestHospitalRepository.getEnterRequestHospitalList(locale.country)
            .doOnSubscribe(::showLoading)
            .doFinally(::hideLoading)
            .subscribeSuccess { result ->
                allHospitals.run {
                    // Clear first so a refetch replaces the old entries instead of appending.
                    clear()
                    addAll(result.data)
                }
                // An existing filter is kept so the user's selection survives a reload. Only the
                // first load builds one from the hospitals.
                if (getFilterData().value == null) {
                    selectedFilter.value = EnterRequestHospitalFilter(allHospitals)
                }
                filterHospitals(getFilterData().value)
            }.addTo(getDisposables())
    }

    private fun showLoading(disposable: Disposable) {
        loading.value = true
    }

    private fun hideLoading() {
        loading.value = false
        // Runs through doFinally, so loaded turns true after success or failure.
        loaded.value = true
    }


}
