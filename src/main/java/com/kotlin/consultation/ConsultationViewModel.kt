/*
 * Backs the consultation list screen: it loads a paged list of consultation statuses, the screen's
 * banners and a single consultation from the repositories on the IO dispatcher, and publishes each
 * through LiveData. Click handlers and navigate methods only turn UI actions into Navigation
 * events passed to sendNavigation. Paging goes through a PaginationPresenter built with this view
 * model as its callback, so loadMore and onRefresh both end in requestConsultationStatusList,
 * which hands each result back to the presenter. The update methods patch the loaded status list
 * in place and then re-emit it so observers redraw.
 */
package com.kotlin.consultation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics5.AmplitudeLogger
import app.consultation.ConsultationRepository
import app.analytics3.NavigationEvent
import app.state2.Navigation

import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.base.coroutine.handle
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.EventType
import com.kotlin.enumeration.TargetView
import com.kotlin.event.normal.viewmodel.navi.NaviEvent
import com.kotlin.model.Banner
import com.kotlin.model.PagingModel
import com.kotlin.model.consultation.Consultation
import com.kotlin.model.consultation.ConsultationStatus
import com.kotlin.model.consultation.Purchase

import data.banner.BannerDataSource

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ConsultationViewModel(
    private val consultationRepository: ConsultationRepository,
    private val bannerRepository:BannerDataSource
):BaseViewModel(),PaginationCallback{
    /**
     * Starts at 0 and is overwritten with recordsTotal from every page that loads successfully.
     */
    private val totalCount = MutableLiveData<Long>(0L)
    /**
     * Holds a mutable list that later pages and the update methods change in place; each change is
     * followed by reassigning the value so observers are told.
     */
    private val consultationStatuses = MutableLiveData<ArrayList<ConsultationStatus>>()
    private val consultationLiveData = MutableLiveData<Consultation>()
    private val banners = MutableLiveData<ArrayList<Banner>>()
    /**
     * Receives this view model as its PaginationCallback, so the presenter's paging requests land
     * in loadMore and onRefresh below.
     */
    private val pagingController = PaginationPresenter(this)
    init {
        // Runs once per view model instance, so the list view is tracked once per screen lifetime
        // and not on each refresh.
        AmplitudeLogger.trackViewConsultationList()
    }

    /**
     * A row with a purchase opens the purchase info; a row without one opens the status detail by
     * consultation id.
     */
    val onPurchaseClick:(Consultation,Purchase?)->Unit = { consultation, purchase ->
        if(purchase != null) {
            sendNavigation(
                Navigation(
                    NavigationEvent.GO_PURCHASE_INFO,
                    purchase
                )
            )
        }else{
            sendNavigation(
                Navigation(
                    NavigationEvent.GO_NONSURGICAL_CONSULTATION_STATUS_DETAIL,
                    consultation.id
                )
            )
        }
    }

    fun getBanners() : LiveData<ArrayList<Banner>> = banners

    // Tender consultations point at the hospital, all others at their origin
    val onDetailClick:(Consultation)->Unit = {
        sendNavigation(Navigation(NavigationEvent.GO_RESERVATION_STATUS_DETAIL,
            Triple(if(it.consultationType == ConsultationType.TENDER) it.hospitalId else it.originId ,
                it.id,
                it.consultationType)))
    }

    /**
     * A null consultation is ignored and sends no navigation.
     */
    val onEvaluateClick:(Consultation?) -> Unit = { consultation ->
        consultation?.let {
            sendNavigation(
                Navigation(
                    NavigationEvent.GO_EVALUATE_NONSURGICAL_CONSULTATION,
                    it
                )
            )
        }
    }

    val onChatClick:(Long) -> Unit = { chatId ->
        sendNavigation(
            Navigation(
                NavigationEvent.GO_CHATTING,
                chatId
            )
        )
    }

    fun getConsultationLiveData() : LiveData<Consultation>{
        return this.consultationLiveData
    }


    fun getConsultationStatuses():LiveData<ArrayList<ConsultationStatus>>{
        return this.consultationStatuses
    }

    fun onBannerClick(banner: Banner){
        sendNavigation(Navigation(NavigationEvent.GO_BANNER,banner))
    }

    /**
     * Uses the Japanese destinations: REALMODEL and every type other than TENDER open the event
     * detail with the matching EventType, while TENDER opens the hospital detail with hospitalId,
     * which may be null.
     */
    private fun navigateToJapanEventDetail(consultationId:Long,hospitalId:Long?,consultationType: ConsultationType){
        when(consultationType){
            ConsultationType.REALMODEL -> {
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_JAPAN_EVENT_DETAIL,
                        NaviEvent(consultationId, EventType.REALMODEL)
                    )
                )
            }
            ConsultationType.TENDER -> {
                sendNavigation(Navigation(NavigationEvent.GO_JP_HOSPITAL_DETAIL,hospitalId))
            }
            else -> {
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_JAPAN_EVENT_DETAIL,
                        NaviEvent(consultationId, EventType.EVENT)
                    )
                )
            }
        }
    }

    /**
     * Same mapping as navigateToJapanEventDetail, but it sends the general event and hospital
     * destinations.
     */
    private fun navigateToEventDetail(consultationId:Long,hospitalId:Long?,consultationType: ConsultationType){
        when(consultationType){
            ConsultationType.REALMODEL -> {
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_EVENT_DETAIL,
                        NaviEvent(consultationId, EventType.REALMODEL)
                    )
                )
            }
            ConsultationType.TENDER -> {
                sendNavigation(Navigation(NavigationEvent.GO_HOSPITAL_DETAIL,hospitalId))
            }
            else -> {
                sendNavigation(
                    Navigation(
                        NavigationEvent.GO_EVENT_DETAIL,
                        NaviEvent(consultationId, EventType.EVENT)
                    )
                )
            }
        }
    }

    fun navigateToConsultationDetail(consultationId:Long,consultationType: ConsultationType,hospitalId: Long?,country: String?){
        // Locale.JAPAN.country is "JP", so "JP" takes the Japanese path, while "KR" or a null
        // country takes the general one.
        if(country == Locale.JAPAN.country){
            navigateToJapanEventDetail(consultationId,hospitalId,consultationType)
        }else{
            navigateToEventDetail(consultationId,hospitalId,consultationType)
        }
    }

    fun goToEventList(){
        // Opens the main screen on the "/event" deep link path and not on a direct event route.
        sendNavigation(Navigation(NavigationEvent.GO_MAIN_WITH_DEEP_LINK,"/event"))
    }

    fun goToHospitalDetail(hospitalId: Long,country: String?){
        if(country == Locale.JAPAN.country){
            sendNavigation(Navigation(NavigationEvent.GO_JP_HOSPITAL_DETAIL,hospitalId))
        }else{
            sendNavigation(Navigation(NavigationEvent.GO_HOSPITAL_DETAIL,hospitalId))
        }
    }

    fun callPhone(tel:String){
        sendNavigation(Navigation(NavigationEvent.GO_PHONE_CALL,tel))
    }

    /**
     * The repository call runs on Dispatchers.IO, and handle is then called from the coroutine
     * started by launch, where the LiveData values are set.
     */
    private fun requestConsultationStatusList(pagingModel: PagingModel) = launch {
        val deferred = async(Dispatchers.IO) {
            consultationRepository.getConsultationStatuses(pagingModel)
        }
        handle(
                source = deferred,
                onSuccess = {
                    pagingController.onResultLoaded(it)
                    totalCount.value = it.recordsTotal

                    if (pagingController.getPagingModel().isFirstPage) {
                       // A first page, including one loaded by onRefresh, replaces the whole list.
                       consultationStatuses.value = it.data
                    } else {
                        // Later pages are appended to the list already held; if no list has been
                        // set yet, the value is null and the page is not stored.
                        consultationStatuses.value?.addAll(it.data)
                        // Setting the same list object again still makes MutableLiveData notify
                        // observers of the append.
                        consultationStatuses.value = consultationStatuses.value
                    }

                },
                onError = {
                    onError()
                }
        )
    }

    override fun onError() {
    }

    override fun onRefresh() {
        // Reloads with the presenter's current paging model; whether the list is then replaced or
        // appended depends on isFirstPage.
        requestConsultationStatusList(pagingController.getPagingModel())
    }

    fun getPagingController() = pagingController

    fun getTotalCount(): LiveData<Long> = totalCount

    fun goToPumpkinRequest(){
        // Does nothing until requestConsultation or updateConsultation has set a consultation, or
        // when that consultation has canApplyPackage false.
        consultationLiveData.value?.let{
            if(it.canApplyPackage){
                sendNavigation(Navigation(NavigationEvent.GO_PUMKIN_REQUEST,it))
            }
        }
    }

    fun requestBanner() = launch{
        val deferred = async(Dispatchers.IO){
            // Asks only for banners targeted at TargetView.CONSULTATION_LIST; no onError is given,
            // so a failure leaves banners unchanged.
            bannerRepository.fetchBanners(TargetView.CONSULTATION_LIST)
        }
        handle(source = deferred,onSuccess = {
            banners.value = it.data
        })
    }
    fun requestConsultation(id:Long) = launch{
        val deferred = async(Dispatchers.IO){
            consultationRepository.getConsultation(id)
        }
        handle(source = deferred,onSuccess = {
            consultationLiveData.value = it.data!!
        })
    }
    override fun loadMore(pagingModel: PagingModel) {
        requestConsultationStatusList(pagingModel)
    }


    fun updateConsultation(consultation: Consultation) {
        // Replaces the detail consultation locally without going back to the repository.
        consultationLiveData.value = consultation
    }

    fun updateConsultationStatus(consultation: Consultation){
        // Does nothing if no status list has been loaded yet.
        val statuses = consultationStatuses.value
        statuses?.let{ statusList ->
            statusList.forEachIndexed { index, consultationStatus ->
                if(consultationStatus.consultation.id == consultation.id){
                    // Every entry whose consultation id matches is replaced by a copy carrying the
                    // new consultation; for example, with ids [5, 7, 5] and consultation 5,
                    // indexes 0 and 2 are replaced.
                    statusList[index] = consultationStatus.copy(consultation = consultation)
                }
            }
            consultationStatuses.value = statusList
        }
    }

    fun updatePurchase(purchase: Purchase){
        // Matches entries by purchase id, and like updateConsultationStatus it changes the list in
        // place and then re-emits it.
        val statuses = consultationStatuses.value
        statuses?.let{ statusList ->
            statusList.forEachIndexed { index, consultationStatus ->
                if(consultationStatus.purchase?.id == purchase.id){
                    statusList[index] = consultationStatus.copy(purchase = purchase)
                }
            }
            consultationStatuses.value = statusList
        }
    }
}
