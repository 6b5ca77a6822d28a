/*
 * Shows one hospital's detail screen, with a collapsing header, a pager of four tab fragments and
 * consultation buttons that differ for Korean and non-Korean members. onCreate builds the view
 * model from the intent's hospital id and the four fragments, starts loading, and wires LiveData
 * observers that bind the hospital, open dialogs and consent flows, and react to one-shot events
 * read through take(). When the hospital arrives, bindHospital fills the binding, builds tabs from
 * the view model's fragment list and selects the default tab. Page selection is observed only
 * after a navigate event, and each selection updates the tracked activity type and logs analytics.
 */
package com.kotlin.hospital.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valravo.sister.R
import app.animation.TabPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import app.analytics5.AmplitudeLogger
import app.databinding.HospitalDetailBinding3 as HospitalDetailBinding
import com.kotlin.amplitude.hospital.AmplitudeHospitalService
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.consultation.ui.AbsConsultationButtons
import com.kotlin.consultation.ui.ConsultationSuccessDialog
import com.kotlin.dialog.CallRequestDialog
import com.kotlin.dialog.ConsentDialog
import com.kotlin.dialog.SimpleListDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.enumeration.RequestConsultationType
import com.kotlin.enumeration.ShareType
import com.kotlin.hospital.enums.HospitalTab
import com.kotlin.hospital.fragments.HospitalEvaluationFragment
import com.kotlin.hospital.fragments.HospitalEventFragment
import com.kotlin.hospital.fragments.HospitalReviewFragment
import com.kotlin.hospital.normal.ui.fragment.HospitalInfoFragment
import com.kotlin.hospital.viewmodels.HospitalDetailRenewViewModel
import com.kotlin.model.DialogSimpleListWindow
import com.kotlin.model.MemberManager
import com.kotlin.model.VideoModel
import com.kotlin.model.event.ConsultationButtons
import com.kotlin.model.hospital.Hospital
import com.kotlin.profile.usecase.PutMemberConsentSilentUseCase
import com.kotlin.util.ScreenTracker
import com.kotlin.util.ScreenUtil
import com.kotlin.util.ShareManager
import consultation.navigation.ConsultationNavigator
import hospital.listener.HospitalListener
import kotlinx.coroutines.launch
import com.jakewharton.rxbinding3.viewpager.pageSelections
import io.reactivex.rxkotlin.addTo
import app.ui.item.ButtonItem

class HospitalDetailRenewActivity : BaseActivity<HospitalDetailBinding>(){

    override val layoutResId: Int
        get() = R.layout.hospital_detail_renew_activity

    /**
     * Read from the "hid" extra on every access; it is -1 when the extra is absent, and onCreate
     * passes that value to the view model as is.
     */
    private val hospitalId: Long
        get() {
            return intent.getLongExtra("hid", -1L)
        }

    private lateinit var viewModel: HospitalDetailRenewViewModel

    /**
     * Null when the extra is missing or is not a HospitalTab, because of the safe cast.
     */
    val defaultTab: HospitalTab?
        get() = intent.getSerializableExtra("default_tab") as? HospitalTab

    /**
     * Holds the page-selection subscriptions; onDestroy disposes them.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val shareHelper by lazy { ShareManager(this) }

    /**
     * Each property holds one instance, created when onCreate first reads it and handed to the
     * view model, which returns them through initFragments for the tabs.
     */
    private val normalFragment by lazy { HospitalInfoFragment() }
    private val chatFragment by lazy { HospitalReviewFragment() }
    private val infoFragment by lazy { HospitalEventFragment() }
    private val reviewFragment by lazy { HospitalEvaluationFragment() }


    /**
     * Stays at the info tab type until the first page selection replaces it; activityType below
     * reads this value.
     */
    private var currentActivityType: ActivityType = ActivityType.HOSPITAL_DETAIL_INFO_TAB

    override val activityType: ActivityType get() = currentActivityType

    fun setActivityType(activityType: ActivityType) {
        currentActivityType = activityType
    }

    /**
     * Korean members get consultationButtons and others get foreignConsultationButtons; onCreate
     * and bindHospital both choose through this method.
     */
    fun getConsultationButtons(isKorean: Boolean): AbsConsultationButtons {
        return if (isKorean) binding.consultationButtons else binding.foreignConsultationButtons

    }

    private fun setupToolbar() {
        // Waits for the first pre-draw after infoView has a measured height, then removes itself
        // so the offset listener is added only once.
        binding.infoView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                if (binding.infoView.height > 0) {
                    binding.infoView.viewTreeObserver.removeOnPreDrawListener(this)
                    binding.appBar.apply {
                        val listener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                            val collapsingThreshold = (binding.hospitalImage.height + binding.infoView.height + ScreenUtil.dp24)
                            if (Math.abs(verticalOffset) >= collapsingThreshold)
                                binding.toolbar.setTitleTextColor(
                                    ContextCompat.getColor(
                                    context,
                                    R.color.black
                                ))
                            else {
                                binding.toolbar.setTitleTextColor(Color.TRANSPARENT)
                            }
                        }
                        addOnOffsetChangedListener(listener)
                    }
                    // Layout has happened here.
                }
                // To allow the draw to happen, always return true here.
                return true

            }
        })
        // The same font is used for both title states, so only the colour change above marks the
        // collapse.
        binding.collapsingToolbar.setCollapsedTitleTypeface(ResourcesCompat.getFont(this, R.font.notosans_bold_hestia))
        binding.collapsingToolbar.setExpandedTitleTypeface(ResourcesCompat.getFont(this, R.font.notosans_bold_hestia))
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The view model is told about the click first; the consent dialog opens only if a hospital is
     * loaded, so a null hospital leaves the click with no visible effect.
     */
    private fun startChatConsultation() {
        viewModel.onChatClick()

        viewModel.hospital?.let { hospital ->
            goChattingConsultationRequest(ConsultationTargetType.HOSPITAL_CHAT, hospital.id, hospital.name, MeansType.CHAT)
        }
    }

    private fun bindHospital(hospital: Hospital,videoList: List<VideoModel>?){
        // The header content comes from the hospital, and visibility follows its chat-consultation
        // flag.
        binding.setHospital(hospital)
        binding.setVisible(hospital.canChatConsultation)
        setupTabs(viewModel.initFragments(hospital, videoList))

        // Applied after setupTabs, so the index refers to the adapter just built; a negative
        // index, meaning the tab is not present, leaves the pager where it is.
        defaultTab?.let { tab ->
            val position = viewModel.indexOfTab(tab)
            if (position >= 0) {
                selectTab(position)
            }
        }

        // Call and reservation are offered only to Korean members, and chat consultation only to
        // others. For example, a Korean member viewing a hospital with phone and chat enabled but
        // normal consultation off gets canCall true, canChatConsult false and canReserve false.
        val isKorean = viewModel.isKoreanMember()
        val canCall = isKorean && hospital.canPhoneConsultation
        val canChatConsult = !isKorean && hospital.canChatConsultation
        val canReserve = isKorean && hospital.canNormalConsultation

        val buttons = getConsultationButtons(isKorean)
        // This isKorean argument is read from MemberManager's user directly, and a missing user
        // gives false.
        val consultationButtons = ConsultationButtons(canCall, canChatConsult, canReserve, false,
            hospital.authTenderView,
            isKorean = MemberManager.safeGetUser()?.isKorean == true,
            visibleForeignChatButtons = listOf(RequestConsultationType.RESERVATION_CHAT))
        buttons.setData(consultationButtons.getList(), consultationCnt = hospital.getConsultationCnt())

        // For non-Korean members whose button row is hidden, the enter-request view is shown
        // instead, enabled only if this hospital id is not already in enterRequestIds.
        if (!isKorean && buttons.buttonsLayoutVisibility == View.GONE) {
            setButtonsVisibility(View.VISIBLE)

            val enabled = viewModel.enterRequestIds.contains(viewModel.hospitalId).not()
            setRequestButtonEnabled(enabled)
        }
    }

    private fun setButtonsVisibility(visibility: Int) {
        binding.enterRequestView.visibility = visibility
    }

    fun goChattingConsultationRequest(consultationTargetType: ConsultationTargetType, id: Long, hospitalName: String?, meansType: MeansType) {
        val requiredTitle = getString(R.string.terms_consent)
        val desc = getString(R.string.require_consent)
        ConsentDialog.Builder(this)
            .setTitle(requiredTitle)
            .setDescription(desc)
            .setAcceptType(MemberAcceptanceType.CONSULTATION)
            .setOnCompleteClick {
                // Consent saving is skipped when no marketing types were checked or no user is
                // signed in; either way, navigation below still runs.
                it.checkedMarketingTypes?.let {
                    val member = MemberManager.safeGetUser() ?: return@let
                    lifecycleScope.launch {
                        PutMemberConsentSilentUseCase(member.id, it)
                    }
                }

                // Runs right after the coroutine is launched, without waiting for it to finish.
                navi.consultationNavigator.goChattingConsultationRequest(consultationTargetType, id, hospitalName, meansType, true)
            }
            .show()
    }

    /**
     * Same consent flow as goChattingConsultationRequest, but it ends in goConsultationRequest
     * with a null fourth argument.
     */
    fun goConsultationRequest(consultationTargetType: ConsultationTargetType, targetId: Long, hospitalName: String) {
        val requiredTitle = getString(R.string.terms_consent)
        val desc = getString(R.string.require_consent)
        ConsentDialog.Builder(this)
            .setTitle(requiredTitle)
            .setDescription(desc)
            .setAcceptType(MemberAcceptanceType.CONSULTATION)
            .setOnCompleteClick {
                it.checkedMarketingTypes?.let {
                    val member = MemberManager.safeGetUser() ?: return@let
                    lifecycleScope.launch {
                        PutMemberConsentSilentUseCase(member.id, it)
                    }
                }

                navi.consultationNavigator.goConsultationRequest(consultationTargetType, targetId, hospitalName, null, true)
            }
            .show()
    }

    fun setupTabs(tabTitleFragments: List<Pair<String,HospitalListener>>) {
        val adapter = TabPagerAdapter(supportFragmentManager)
        for (pair in tabTitleFragments) {
            // Each listener is cast to Fragment, so a listener that is not a Fragment throws
            // ClassCastException; tab order follows the list order.
            adapter.addFragment(pair.first, pair.second as Fragment)
        }

        binding.viewPager.adapter = adapter
        // Tabs take their titles from the adapter, which received the first element of each pair.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A touch that starts outside the subtitle's on-screen rectangle hides it. Raw coordinates
        // are used because getGlobalVisibleRect gives screen coordinates. The event is still
        // dispatched, so a tap on imageView first hides the subtitle, then its click shows it
        // again.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val rect = Rect()
            binding.subtitleView.getGlobalVisibleRect(rect)
            if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                binding.subtitleView.visibility = View.GONE
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    fun selectTab(position: Int) {
        binding.viewPager.currentItem = position
    }

    fun setRequestButtonEnabled(enabled: Boolean) {
        binding.enterRequestView.isEnabled = enabled
    }

    fun saveActivityType(activityType: ActivityType) {
        // Reports the activity type's enum name as the screen name.
        ScreenTracker.trackScreen(this, activityType.name)
    }

    fun shareHospital(hospital: Hospital, shareType: ShareType) {
        shareHelper.share(hospital, shareType)
    }

    fun showHospitalDialog(hospital: Hospital) {
        CallRequestDialog(this, hospital).show()
    }

    fun showRetryDialog() {
        // The dialog cannot be dismissed without a choice: retry reloads the hospital, and cancel
        // calls onInfoTabClick.
        AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setMessage(R.string.get_hospital_error)
            .setPositiveButton(R.string.retry) { dialog, which ->
                viewModel.onLoadHospital()
            }
            .setNegativeButton(R.string.cancel) { dialog, which ->
                viewModel.onInfoTabClick()
            }
            .setCancelable(false)
            .show()
    }

    fun showShareDialog(shareDialogWindow: DialogSimpleListWindow) {
        SimpleListDialog(this, shareDialogWindow).show()
    }

    fun observePageSelection() {
        // Each call adds a new subscription to disposables; RxBinding's pageSelections also emits
        // the current item on subscribe, so onPageSelected runs once immediately.
        binding.viewPager.pageSelections()
                .subscribe { position ->
                    onPageSelected(position)
                }.addTo(disposables)
    }

    /**
     * The position is mapped to an activity type, which is stored for activityType and tracked as
     * a screen; the Amplitude event is logged only when a hospital is loaded.
     */
    private fun onPageSelected(position: Int) {
        val activityType = viewModel.getActivityType(position)
        setActivityType(activityType)
        saveActivityType(activityType)
        viewModel.hospital?.let {
            val impresHospital = AmplitudeHospitalService.createById(it.id)
            AmplitudeLogger.trackInfoTabInHospital(impresHospital,activityType)
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The success dialog appears only for the consultation request code with RESULT_OK; other
        // results are ignored.
        if (requestCode == ConsultationNavigator.REQUEST_CONSULTATION_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                ConsultationSuccessDialog(this).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets its own ShareManager, separate from shareHelper. Loading starts
        // before the observers are attached, and LiveData still delivers the latest value when
        // they subscribe.
        viewModel = HospitalDetailRenewViewModel(hospitalId,normalFragment,chatFragment,infoFragment,reviewFragment,
            ShareManager(this))
        viewModel.loadHospitalDetail()
        viewModel.observeToast(this)
        viewModel.observeFinishActivity(this)
        viewModel.hospitalWithVideos.observe(this){(hospital,videoList)->
            bindHospital(hospital,videoList)
        }
        // The loading value is passed straight through as the request button's enabled state.
        viewModel.loadingLiveData.observe(this){ enabled ->
            setRequestButtonEnabled(enabled)
        }
        viewModel.shareResultLiveData.observe(this){
            // take() yields content only once and null after that, so an event is not replayed to
            // a later observer.
            it?.take()?.let {(hospital, shareType)->
                shareHospital(hospital, shareType)
            }
        }
        viewModel.dialogWindowLiveData.observe(this){
            it?.take()?.let {
                showShareDialog(it)
            }
        }
        viewModel.callHospitalLiveData.observe(this){
            it?.take()?.let { hospital->
                showHospitalDialog(hospital)
            }
        }
        viewModel.consultationTargetLiveData.observe(this){
            it?.take()?.let {(targetType, targetId, title)->
                goConsultationRequest(targetType, targetId, title)
            }
        }
        viewModel.navigateEventLiveData.observe(this){
            // A navigate event only starts page-selection observation; its content is not used.
            if (it?.take()!=null) {
                observePageSelection()
            }
        }
        viewModel.toastEventLiveData.observe(this){
            // A toast event only opens the retry dialog; its content is ignored.
            if (it?.take()!=null) {
                showRetryDialog()
            }
        }

        setupToolbar()
        // The listener is attached to the button set chosen here. Korean indices are 0 call, 1
        // chat, 2 reservation; for others they are 0 chat, 1 reservation chat, 2 reservation.
        getConsultationButtons(viewModel.isKoreanMember()).setOnButtonItemClickListener(object : ButtonItem {
            override fun onSelected(index: Int) {
                if (viewModel.isKoreanMember())
                {
                    when(index){
                        0 -> viewModel.onCallClick()
                        1 -> startChatConsultation()
                        2 -> viewModel.onReservationClick()
                    }
                }
                else
                {
                    when(index){
                        0 -> startChatConsultation()
                        // Logs the reservation-chat click, then opens the same consent flow as
                        // chat, with RESERVATION_CHAT as the means.
                        1 -> {viewModel.onReservationChatClick()
                            viewModel.hospital?.let { hospital ->
                                goChattingConsultationRequest(ConsultationTargetType.HOSPITAL_CHAT, hospital.id, hospital.name, MeansType.RESERVATION_CHAT)
                            }
                        }
                        2 -> viewModel.onReservationClick()
                    }
                }
            }
        })
        binding.enterRequestView.setOnRequestButtonClickListener {
            viewModel.onEnterRequest()
        }
        binding.toolbar.inflateMenu(R.menu.menu_share)
        // Share menu clicks are handled entirely by the view model's listener.
        binding.toolbar.setOnMenuItemClickListener(viewModel.menuItemClickListener)
        binding.imageView.setOnClickListener {
            binding.subtitleView.visibility = View.VISIBLE
        }
        binding.primaryButton.setOnClickListener { startChatConsultation() }
    }

    override fun onDestroy() {
        // Pending requests are cancelled and subscriptions disposed before super.onDestroy, while
        // the view model and bindings still exist.
        viewModel.cancelPendingRequests()
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Forwards resume to the view model after the framework's own handling.
        viewModel.onResume()
    }
}
