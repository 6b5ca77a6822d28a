/*
 * Loads one hospital by id, either alone or zipped with its video list depending on a remote
 * config flag, and publishes the result through LiveData for the screen to observe. The `hospital`
 * getter reads that published pair, so every click handler and the share menu do nothing until a
 * load has succeeded. Loads run on RxJava and are tracked in `disposables`, while sharing runs as
 * a coroutine guarded by a mutex. Requests to add a hospital are kept as a set of ids in a
 * per-user JSON file.
 */
package com.kotlin.hospital.viewmodels

import app.analytics5.AmplitudeLogger
import app.analytics2.AnalyticsEvents
import app.analytics2.EventLogger
import app.analytics2.RemoteConfigStore
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.BrazeTracker
import com.valravo.sister.R
import com.google.gson.reflect.TypeToken
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.enumeration.ShareType
import com.kotlin.extension.subscribePairOrElse
import com.kotlin.extension.subscribeSuccessOrElse
import com.kotlin.hospital.enums.HospitalTab
import com.kotlin.hospital.normal.ui.fragment.HospitalInfoFragment
import com.kotlin.http.ApiServices
import com.kotlin.localmodel.GsonSingleTon
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.ResponseListModel
import com.kotlin.model.VideoModel
import com.kotlin.model.hospital.Hospital
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.FileStorage
import com.kotlin.util.NetworkExceptionSingleOperator
import com.kotlin.util.ShareManager
import app.state2.OneShot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import hospital.listener.HospitalListener
import kotlin.math.max

class HospitalDetailRenewViewModel(
    val hospitalId: Long,
    private val infoFragment: HospitalListener,
    private val reviewFragment: HospitalListener,
    private val eventFragment: HospitalListener,
    private val evalFragment: HospitalListener,
    private val shareDelegate: ShareManager,
) : BaseViewModel() {

    /**
     * The user id is interpolated into the name, so with no signed-in user the template yields
     * "hospitalEnterRequest_null.json" and all such sessions share that file.
     */
    private val enterRequestFileName = "hospitalEnterRequest_${MemberManager.safeGetUser()?.id}.json"

    /**
     * Read and parsed once, on first access; when parsing yields null an empty set is used, and
     * later writes replace the whole file with this set.
     */
    val enterRequestIds: HashSet<Long> by lazy {
        val type = object : TypeToken<HashSet<Long>>() {}.type
        GsonSingleTon.fromJson(FileStorage.readFile(enterRequestFileName), type) ?: HashSet<Long>()
    }

    /**
     * Holds the hospital and its optional videos as one pair so both arrive in a single update;
     * videos stay null when loaded through `loadHospital`.
     */
    val hospitalWithVideos: LiveData<Pair<Hospital, List<VideoModel>?>> = MutableLiveData()
    val hospital: Hospital?
        get() = hospitalWithVideos.value?.first

    val loadingLiveData: LiveData<Boolean> = MutableLiveData()
    val shareResultLiveData: LiveData<OneShot<Pair<Hospital, ShareType>>> = MutableLiveData()
    val dialogWindowLiveData: LiveData<OneShot<DialogSimpleListWindow>> = MutableLiveData()
    val callHospitalLiveData: LiveData<OneShot<Hospital>> = MutableLiveData()
    val consultationTargetLiveData: LiveData<OneShot<Triple<ConsultationTargetType, Long, String>>> = MutableLiveData()
    val navigateEventLiveData: LiveData<OneShot<Unit>> = MutableLiveData()
    val toastEventLiveData: LiveData<OneShot<Unit>> = MutableLiveData()

    fun onResume() {
    }

    /**
     * Because `enterRequestIds` is a set, requesting the same hospital twice adds no duplicate,
     * but the file is rewritten and the toast is shown each time.
     */
    val onEnterRequest: () -> Unit = {
        hospital?.apply {
            AmplitudeLogger.trackRequestHospitalOnHospital(amplitudeService.getHospital())
        }
        enterRequestIds.add(hospitalId)
        FileStorage.writeFile(enterRequestFileName, GsonSingleTon.toJson(enterRequestIds))
        loadingLiveData.updateValue(false)
        sendToastMessage(Resource.getString(R.string.toast_hospital_enter_request))
    }
    /**
     * Delegates to `onMenuItemClick`, which reports every item as handled by returning true,
     * whatever item was tapped.
     */
    val menuItemClickListener = Toolbar.OnMenuItemClickListener { menuItem ->
        return@OnMenuItemClickListener onMenuItemClick(menuItem)
    }

    /**
     * Used with `tryLock` in `shareServerLink`, so a second call while a share is running returns
     * at once instead of waiting.
     */
    private val mutex = Mutex()

    /**
     * Returns -1 for a tab absent from `hospitalTabs`, which `initFragments` uses to skip that
     * tab.
     */
    fun indexOfTab(tab: HospitalTab): Int {
        return hospitalTabs.indexOf(tab)
    }

    fun cancelPendingRequests() {
        // Disposes every subscription added with `addTo`, so an in-flight load stops and its
        // `doFinally` hides the progress indicator.
        disposables.clear()
    }

    fun initFragments(data: Hospital, videos: List<VideoModel>? = null): List<Pair<String, HospitalListener>> {
        // Keyed by tab position so the result follows the order of `hospitalTabs`, not the enum's
        // declaration order; with the current list INFO lands at 0 and EVAL at 3.
        val fragmentMap = sortedMapOf<Int, Pair<String, HospitalListener>>()
        HospitalTab.values().forEach { tab ->
            val index = indexOfTab(tab)
            if (index >= 0) {
                when (tab) {
                    HospitalTab.INFO -> fragmentMap[index] = tab.getTabName() to infoFragment
                    HospitalTab.REVIEW -> fragmentMap[index] = tab.getTabName() to reviewFragment
                    HospitalTab.EVENT -> fragmentMap[index] = tab.getTabName() to eventFragment
                    HospitalTab.EVAL -> fragmentMap[index] = tab.getTabName() to evalFragment
                    else -> {}
                }
            }
        }
        val fragmentList = fragmentMap.values.toList()
        // Only the info fragment receives the videos; the other tabs are given just the hospital.
        fragmentList.forEach { (_, fragment) ->
            if (fragment is HospitalInfoFragment) {
                fragment.showHospitalWithVideos(data, videos)
            } else {
                fragment.onHospitalSelected(data)
            }
        }
        return fragmentList
    }

    fun isKoreanMember(): Boolean {
        return MemberManager.safeGetUser()?.isKorean ?: false
    }

    fun loadHospitalDetail() {
        // Negative ids are treated as missing and close the screen; zero and positive ids are
        // loaded.
        if (hospitalId < 0) {
            DeepLinkHandler.showToast(R.string.hospital_info_not_exist)
            sendFinishActivity(ActivityType.HOSPITAL_DETAIL_INFO_TAB)
            return
        }
        if (RemoteConfigStore.isAbGnsTvShow()) {
            loadHospitalWithVideos(hospitalId)
        } else {
            loadHospital(hospitalId)
        }
    }

    /**
     * Positions follow `activityTypes`, so 0 gives the info tab; a position outside 0..3 throws
     * IndexOutOfBoundsException.
     */
    fun getActivityType(position: Int): ActivityType {
        return activityTypes[position]
    }

    /**
     * Same branch as `loadHospitalDetail` but without its negative-id check, for retrying a load.
     */
    val onLoadHospital: () -> Unit = {
        if (RemoteConfigStore.isAbGnsTvShow()) {
            loadHospitalWithVideos(hospitalId)
        } else {
            loadHospital(hospitalId)
        }
    }

    val onInfoTabClick: () -> Unit = {
        sendFinishActivity(ActivityType.HOSPITAL_DETAIL_INFO_TAB)
    }

    /**
     * Logs and emits the call event only once a hospital is loaded; before that the tap is
     * ignored.
     */
    val onCallClick: () -> Unit = {
        hospital?.apply {
            AnalyticsEvents.logTenderConsultationClick(id, RequestConsultationType.CALL)
            callHospitalLiveData.updateValue(OneShot(this))
        }
    }

    val onChatClick: () -> Unit = {
        hospital?.apply {
            AmplitudeLogger.trackHospitalRequest(amplitudeService.getConsultationHospital(MeansType.CHAT))
            AnalyticsEvents.logTenderConsultationClick(id, RequestConsultationType.CHATTING)
        }
    }

    /**
     * After logging, `requestReservation` emits the hospital as a consultation target.
     */
    val onReservationClick: () -> Unit = {
        hospital?.apply {
            AmplitudeLogger.trackHospitalRequest(amplitudeService.getConsultationHospital(MeansType.NORMAL))
            AnalyticsEvents.logTenderConsultationClick(id, RequestConsultationType.RESERVATION)
            requestReservation()
        }
    }

    val onReservationChatClick: () -> Unit = {
        hospital?.apply {
            AmplitudeLogger.trackReservationChatOnHospital(amplitudeService.getConsultationHospital(MeansType.RESERVATION_CHAT))
            AnalyticsEvents.logTenderConsultationClick(id, RequestConsultationType.RESERVATION_CHAT)
        }
    }

    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        hospital?.apply {
            AmplitudeLogger.trackShareOnHospital(amplitudeService.getSharedHospital())
            launch { shareServerLink(id) }
        }
        return true
    }

    /**
     * `doOnSubscribe` shows progress and `doFinally` hides it on success, error or disposal; a
     * response that is not succeeded is treated like a network error.
     */
    private fun loadHospital(hospitalId: Long) {
        ApiServices.hospitalService.getHospitalRx(hospitalId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingForHospital(it) }
            .doFinally { hideLoadingForHospital() }
            .subscribeSuccessOrElse(
                onSuccess = { response ->
                    if (response.isSucceeded) {
                        onHospitalLoaded(response.data)
                    } else {
                        showLoadError()
                    }
                },
                onError = {
                    showLoadError()
                }
            ).addTo(disposables)
    }

    private fun showLoadingForHospital(disposable: Disposable) {
        setProgressVisible(true)
    }

    private fun hideLoadingForHospital() {
        setProgressVisible(false)
    }

    private fun loadHospitalWithVideos(hospitalId: Long) {
        val hospitalSingle = ApiServices.hospitalService.getHospitalRx(hospitalId)
        // Failures of the video request are replaced with an empty successful list, so only a
        // hospital failure makes the zipped load fail.
        val videosSingle = ApiServices.gangUnTvService.getGangUnTvListRx(hospitalId)
            .lift(NetworkExceptionSingleOperator())
            .onErrorReturnItem(ResponseListModel(true, arrayListOf()))
        // The zip emits only after both requests finish, giving one update with hospital and
        // videos together.
        val zippedSingle = Singles.zip(hospitalSingle, videosSingle) { hospitalResponse, videosResponse ->
            Pair(hospitalResponse, videosResponse)
        }
        zippedSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoadingForHospitalWithVideos(it) }
            .doFinally { hideLoadingForHospitalWithVideos() }
            .subscribePairOrElse(
                onSuccess = { (hospitalResult, videosResult) ->
                    onHospitalLoaded(hospitalResult.data, videosResult.data)
                },
                onError = {
                    showLoadError()
                }
            )
            .addTo(disposables)
    }

    private fun showLoadingForHospitalWithVideos(disposable: Disposable) {
        setProgressVisible(true)
    }

    private fun hideLoadingForHospitalWithVideos() {
        setProgressVisible(false)
    }

    private fun onHospitalLoaded(hospital: Hospital, videos: List<VideoModel>? = null) {
        // Simple hospitals are not shown here: the user sees a message and the screen closes, with
        // no view analytics logged.
        if (hospital.isSimpleHospital) {
            sendMessageResId(R.string.simple_hospital_toast_msg)
            sendFinishActivity(ActivityType.HOSPITAL_DETAIL_INFO_TAB)
        } else {
            AmplitudeLogger.trackViewHospital(hospital.amplitudeService.createHospitalSummary())
            BrazeTracker.logViewHospital(hospital.brazeService.toBrazeHospital())
            EventLogger.logViewHospital(hospital)
            // The pair is published before the navigate event so an observer reacting to
            // navigation can already read `hospital`.
            setHospitalWithVideos(hospital, videos)
            navigateEventLiveData.updateValue(OneShot(Unit))
        }
    }

    private fun setHospitalWithVideos(hospital: Hospital, videos: List<VideoModel>?) {
        hospitalWithVideos.updateValue(Pair(hospital, videos))
    }

    /**
     * Parallel to `hospitalTabs`: index i here is the activity type of the tab at index i there.
     */
    private val activityTypes: ArrayList<ActivityType> by lazy {
        arrayListOf(
            ActivityType.HOSPITAL_DETAIL_INFO_TAB,
            ActivityType.HOSPITAL_DETAIL_REVIEW_TAB,
            ActivityType.HOSPITAL_DETAIL_EVENT_TAB,
            ActivityType.HOSPITAL_DETAIL_EVAL_TAB
        )
    }

    private val hospitalTabs: ArrayList<HospitalTab> by lazy {
        arrayListOf(
            HospitalTab.INFO,
            HospitalTab.REVIEW,
            HospitalTab.EVENT,
            HospitalTab.EVAL
        )
    }

    suspend fun shareServerLink(hospitalId: Long) {
        // A call made while another share holds the lock is dropped silently.
        if (!mutex.tryLock()) return
        val operationTime = System.currentTimeMillis()
        try {
            val response = ApiServices.hospitalService.createHospitalShareLink(hospitalId)
            // Only a succeeded response is shared; a failed one ends without feedback, while
            // thrown errors are passed to `DeepLinkHandler.report`.
            if (response.isSucceeded) {
                shareDelegate.share(
                    data = response.data.shareLink,
                    type = ShareType.URL,
                )
            }
        } catch (e: Throwable) {
            DeepLinkHandler.report(e)
        } finally {
            // Holds the lock for at least 600 ms so repeated taps don't trigger another share
            delay(max(0L, 600 - (System.currentTimeMillis() - operationTime)))
            mutex.unlock()
        }
    }

    private fun showLoadError() {
        // Carries no message; the observer decides what error text to show.
        toastEventLiveData.updateValue(OneShot(Unit))
    }

    private fun requestReservation() {
        hospital?.let {
            // Sends the target type, id and name as one Triple so the observer can open the
            // consultation for this hospital.
            consultationTargetLiveData.updateValue(OneShot(Triple(ConsultationTargetType.HOSPITAL, it.id, it.name)))
        }
    }
}
