/*
 * Hosts the app's main screen: seven tab fragments in a ViewPager switched by a bottom navigation
 * bar, with MainPresenter driving the screen through the MainView callbacks implemented here.
 * onCreate registers a deep-link callback with DeepLinkRegistry, turns the launch intent's Uri
 * into registry events, inflates the layout and creates the presenter; the presenter later calls
 * setupToolbarAndTabs and setupTabs. setupTabs builds the pager adapter once, may start the notice
 * popup flow, and posts a registry event on every call. The public open*Tab methods post their
 * work to a Handler, so the tab switch runs after the current message. Three flags,
 * restoredFromState, noticeRequested and hasPendingDeepLink, decide whether notices are fetched
 * and whether they show at once or on a later resume.
 */
package com.kotlin.activity

import app.animation.TabPagerAdapter
import analytics.AnalyticsInitializer
import app.navigation.NationalitySelectionNavigator
import app.navigation.SearchNavigator
import app.navigation.SignUpNavigator
import app.navigation4.MyPageLauncher
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.fragment.ReviewTabFragment
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.CustomTabsHelper
import com.valravo.sister.util.Refreshable
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.kotlin.base.coroutine.awaitThen
import com.kotlin.base.coroutine.getExceptionHandler
import com.kotlin.category.ui.CategoryTabFragment
import com.kotlin.community.ui.fragment.CommunityTabFragment
import com.kotlin.dialog.AppReviewDialog
import com.kotlin.dialog.PushNudgeDialog
import com.kotlin.dialog.SignUpRewardDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.AppReviewType
import com.kotlin.enumeration.DeepLinkType
import com.kotlin.enumeration.MainBottomTabType
import com.kotlin.event.ui.fragment.EventTabFragment
import com.kotlin.home.ui.fragment.HomeFragment
import com.kotlin.hospital.v2.ui.fragment.HospitalTabFragment
import com.kotlin.http.ApiServices
import com.kotlin.listeners.SimpleLifecycleObserver
import com.kotlin.member.data.model.MemberPointEventCode
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseListModel
import com.kotlin.notice.data.model.response.Notice
import com.kotlin.presenter.MainPresenter
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.AppUtil
import com.kotlin.util.PermissionChecker
import com.kotlin.util.PrefsStore
import com.kotlin.util.PushNudgeManager
import com.kotlin.util.ScreenTracker
import com.kotlin.util.ScreenUtil
import com.kotlin.util.TagRepository
import com.kotlin.view.BottomNavigationView
import com.kotlin.view.toolbar.MainToolbar
import app.analytics2.RemoteConfigStore
import app.view.contract.MainView
import app.notice.NoticeBannerType
import app.event.DeepLinkRegistry
import app.event.DeepLinkRegistry.DeepLinkKey
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import callback.BackPressListener
import logging.Logger2
import org.koin.android.ext.android.inject
import app.remoteconfig.RemoteConfigRepository
import java.util.Locale

/**
 * Each tab fragment is created on first access to its getter and then reused for the life of the
 * activity.
 */
class MainActivity : BaseActivity(), MainView {
    // region fragment lazy

    private val homeFragmentLazy = lazy { HomeFragment() }
    private val reviewFragmentLazy = lazy { ReviewTabFragment() }
    private val communityFragmentLazy = lazy { CommunityTabFragment() }
    private val categoryFragmentLazy = lazy { CategoryTabFragment() }
    private val eventFragmentLazy = lazy { EventTabFragment() }
    private val hospitalFragmentLazy = lazy { HospitalTabFragment() }
    /**
     * A second EventTabFragment, separate from eventFragment; refreshTab matches fragments by
     * identity (===), so the two are never confused there.
     */
    private val japanEventFragmentLazy = lazy { EventTabFragment() }

    /**
     * Reading any of these getters creates the fragment if needed; setTab and
     * dispatchActivityResult read all or most of them, so they can create fragments that no page
     * has shown yet.
     */
    val homeFragment: HomeFragment get() { return homeFragmentLazy.value }
    val reviewFragment: ReviewTabFragment get() { return reviewFragmentLazy.value }
    val communityFragment: CommunityTabFragment get() { return communityFragmentLazy.value }
    val categoryFragment: CategoryTabFragment get() { return categoryFragmentLazy.value }
    val eventFragment: EventTabFragment get() { return eventFragmentLazy.value }
    val hospitalFragment: HospitalTabFragment get() { return hospitalFragmentLazy.value }
    val japanEventFragment: EventTabFragment get() { return japanEventFragmentLazy.value }

    // endregion

    // region member

    private val popupDialogLazy = lazy { PushNudgeDialog(activityContext) }
    /**
     * Koin's inject returns a Lazy that resolves on first read; the settingsRepository getter
     * first reads it in onCreate, when the presenter is built.
     */
    private val settingsRepositoryLazy : Lazy<RemoteConfigRepository> = inject()
    private val memberRepositoryLazy : Lazy<MemberRepository> = inject()

    /**
     * Stays null until setupTabs builds the adapter; showTabPage does nothing while it is null.
     */
    private var fragmentAdapter: TabPagerAdapter? = null
    /**
     * True from a restored onCreate until the first setupTabs. While true, the notice fetch is
     * skipped.
     */
    private var restoredFromState: Boolean = false
    /**
     * Set to true before the notice request is sent, so showNoticeIfNeeded fetches notices at most
     * once per activity instance; nothing resets it.
     */
    private var noticeRequested: Boolean = false
    /**
     * Set by the deep-link callback whenever it opens a String or Uri link; if true when notices
     * arrive, the notice popup is deferred to a later resume instead of covering the linked
     * screen.
     */
    private var hasPendingDeepLink: Boolean = false
    val memberRepository: MemberRepository get() { return memberRepositoryLazy.value }

    /**
     * Created at most once, in showNoticeIfNeeded; it removes itself from the lifecycle on its
     * first resume callback.
     */
    var lifecycleObserver: SimpleLifecycleObserver? = null
    private lateinit var presenter: MainPresenter
    /**
     * Kept after the first show so later showReviewDialog calls show no second dialog; it is never
     * cleared.
     */
    private var appReviewDialog: AppReviewDialog? = null
    /**
     * Holds the notice request subscription; onDestroy disposes it so the callback cannot run
     * after the activity is gone.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val popupDialog : PushNudgeDialog get() { return popupDialogLazy.value }
    private val settingsRepository : RemoteConfigRepository get() { return settingsRepositoryLazy.value }
    /**
     * Registered in onStart and removed in onStop, so back presses reach handleBackPressed only
     * while the activity is started.
     */
    private val backPressHandler = BackPressListener { handleBackPressed() }

    /**
     * These getters call findViewById on every access, so they are usable only after
     * setContentView in onCreate.
     */
    private val toolbar: MainToolbar get() = findViewById(R.id.toolbar)
    private val bottomNavigationView: BottomNavigationView get() = findViewById(R.id.bottomNavigationView)
    private val viewPager: ViewPager get() = findViewById(R.id.viewPager)
    /**
     * Nullable because findViewById returns null when the layout has no view with this id.
     */
    private val placeholder: View? get() = findViewById(R.id.placeholder)
    private val container: View get() = findViewById(R.id.container)

    // endregion

    // region presenter

    override fun updateStatusBarColor() {
        ScreenUtil.updateStatusBarColor(this)
    }

    override fun showMyPage() {
        MyPageLauncher(this).openMyPage()
    }

    override fun setAlarmDotVisibility(visibility: Int) {
        toolbar.setAlarmDotVisibility(visibility)
    }

    override fun setHospitalTabVisible(isVisible: Boolean) {
        bottomNavigationView.setHospitalTabVisibility(isVisible)
    }

    /**
     * Skipped while the activity is finishing; only the first call creates and shows the dialog.
     */
    override fun showReviewDialog(type: AppReviewType, id: Long, text: String?) {
        if (!isFinishing) {
            if (appReviewDialog == null) {
                appReviewDialog = AppReviewDialog(activityContext, type, id, text).apply {
                    show()
                }
            }
        }
    }

    override fun onHospitalTabSelected() {
        ScreenTracker.trackScreen(this, ActivityType.HOSPITAL_TAB.faScreen)
        // Refreshes only once the hospital fragment's view is ready; before that, selecting the
        // tab only records the screen.
        if (hospitalFragment.isViewReady()) {
            hospitalFragment.refresh()
        }
    }

    override fun onReviewTabSelected() {
        if (reviewFragment.hasBinding()) {
            reviewFragment.refresh()
        } else {
            // The Handler is bound to the calling thread's looper, so the refresh runs after
            // already-queued work such as the fragment creating its binding.
            Handler().post(this@MainActivity::refreshReview)
        }
    }

    /**
     * Returning true consumes the back press. A placeholder view that implements BackPressListener
     * gets the first chance; if it declines, any tab other than HOME selects the HOME tab and
     * consumes the press, while on HOME the method returns false and leaves the press unhandled
     * here.
     */
    private fun handleBackPressed(): Boolean {
        (placeholder?.takeIf { it is BackPressListener })?.let {
            if ((it as BackPressListener).onBackPressed()) return true
        }
        // Compares a page index with an enum ordinal, which relies on the page order in setupTabs
        // matching the order the enum declares its entries.
        if (viewPager.currentItem != MainBottomTabType.HOME.ordinal) {
            showEventTabNow()
            return true
        } else if (viewPager.currentItem == MainBottomTabType.HOME.ordinal) {
            return false
        }
        return false
    }

    override fun setToolbarTab(type: MainBottomTabType) {
        toolbar.setMainBottomTabType(type)
    }

    override fun onEventTabSelected() {
        eventFragment.refresh()
    }

    override fun openNotifications() {
        AppRouter.openNotifications(this)
    }

    override fun onJapanEventTabSelected() {
        ScreenTracker.trackScreen(this, ActivityType.EVENT_JAPAN_TAB.faScreen)
    }

    override fun refreshCommunity() {
        communityFragment.refresh()
    }

    override fun setMyPageDotVisibility(visibility: Int) {
        toolbar.setMyPageDotVisibility(visibility)
    }

    override fun setCategoryTabVisible(visible: Boolean) {
        bottomNavigationView.setCategoryTabVisibility(visible)
    }

    fun openCommunityTab(codeId: Long) {
        try {
            // The catch covers only posting the Runnable; showCommunityTab runs later, outside
            // this try block.
            Handler().post { showCommunityTab(codeId) }
        } catch (e: Exception) {
            AppUtil.reportError(e)
        }
    }

    /**
     * Hands the presenter's listeners to the toolbar and bottom bar, so it must run after onCreate
     * has set the lateinit presenter.
     */
    override fun setupToolbarAndTabs() {
        toolbar.setHintText()
        val toolbar: MainToolbar = toolbar
        toolbar.setOnMenuItemClickListener(presenter.toolbarListener)
        bottomNavigationView.setOnTabReselectedListener(presenter.tabClickListener)
        bottomNavigationView.setOnTabSelectedListener(presenter.tabSelectedListener)
    }

    override fun openProfileSetting() {
        AppRouter.openProfileSetting(this, null, MemberManager.user)
    }

    fun openEventTab() {
        try {
            Handler().post { showEventTab() }
        } catch (e: Exception) {
            AppUtil.reportError(e)
        }
    }

    override fun onCommunityTabSelected() {
        if (communityFragment.hasView()) {
            communityFragment.refresh()
        } else {
            Handler().post {
                communityFragment.refresh()
            }
        }
    }

    /**
     * Refreshes only when the chosen fragment is in supportFragmentManager's current list, found
     * by identity, and implements Refreshable; otherwise the call does nothing.
     */
    override fun refreshTab(type: MainBottomTabType) {
        val fragment =
            when (type) {
                MainBottomTabType.HOME -> homeFragment
                MainBottomTabType.HOSPITAL -> hospitalFragment
                MainBottomTabType.EVENT -> eventFragment
                MainBottomTabType.JP_EVENT -> japanEventFragment
                MainBottomTabType.REVIEW -> reviewFragment
                MainBottomTabType.COMMUNITY -> communityFragment
                MainBottomTabType.CATEGORY -> categoryFragment
            }
        supportFragmentManager.fragments
            .firstOrNull { f -> f === fragment }
            ?.let { it as? Refreshable }?.refresh()
    }

    fun openEventOrJapanTab() {
        try {
            Handler().post { showEventOrJapanTab() }
        } catch (e: Exception) {
            AppUtil.reportError(e)
        }
    }

    override fun showTabPage(type: MainBottomTabType) {
        val fragment = when (type) {
            MainBottomTabType.HOME -> homeFragment
            MainBottomTabType.HOSPITAL -> hospitalFragment
            MainBottomTabType.EVENT -> eventFragment
            MainBottomTabType.JP_EVENT -> japanEventFragment
            MainBottomTabType.REVIEW -> reviewFragment
            MainBottomTabType.COMMUNITY -> communityFragment
            MainBottomTabType.CATEGORY -> categoryFragment
        }
        // Does nothing until setupTabs has built the adapter.
        fragmentAdapter?.let { fragmentAdapter ->
            val index = fragmentAdapter.indexOfFragment(fragment)
            // Jumps straight to the page with smooth scrolling turned off.
            viewPager.setCurrentItem(index, false)
        }
    }

    fun showEventTabNow() {
        bottomNavigationView.selectTab(MainBottomTabType.HOME)
    }

    override fun setToolbarTitle(title: String?) {
        toolbar.setTitle(title)
    }

    /**
     * The locale argument is not read; the call only posts a switch to the HOSPITAL tab.
     */
    fun openHospitalTab(locale: Locale) {
        try {
            Handler().post { showHospitalTab() }
        } catch (e: Exception) {
            AppUtil.reportError(e)
        }
    }

    override fun startWriteReview() {
        reviewFragment.subscribeReviewResults()
    }

    override fun openSplash(currentLocale: Locale) {
        AppRouter.openSplash(this)
    }

    /**
     * The Boolean arguments pass through unchanged to selectReviewTab on the posted call.
     */
    fun openReviewTab(hasBinding: Boolean, selectDefaultTab: Boolean) {
        try {
            Handler().post { selectReviewTab(hasBinding, selectDefaultTab) }
        } catch (e: Exception) {
            AppUtil.reportError(e)
        }
    }

    override fun getTabIndex(): Int {
        return viewPager.currentItem
    }

    /**
     * Builds the adapter only while the pager has none, so repeat calls go straight to the notice
     * check and the registry event.
     */
    override fun setupTabs() {
        if (viewPager.adapter == null) {
            Logger2.debug("init adapter")
            val supportFragmentManager: FragmentManager = supportFragmentManager
            fragmentAdapter = TabPagerAdapter(supportFragmentManager)
            // The order of these calls sets the page indexes: HOME 0, HOSPITAL 1, EVENT 2,
            // JP_EVENT 3, REVIEW 4, COMMUNITY 5, CATEGORY 6.
            fragmentAdapter!!.addFragment(MainBottomTabType.HOME.toolbarTitle, homeFragment)
            fragmentAdapter!!.addFragment(MainBottomTabType.HOSPITAL.toolbarTitle, hospitalFragment)
            fragmentAdapter!!.addFragment(MainBottomTabType.EVENT.toolbarTitle, eventFragment)
            fragmentAdapter!!.addFragment(MainBottomTabType.JP_EVENT.toolbarTitle, japanEventFragment)
            fragmentAdapter!!.addFragment(MainBottomTabType.REVIEW.toolbarTitle, reviewFragment)
            fragmentAdapter!!.addFragment(MainBottomTabType.COMMUNITY.toolbarTitle, communityFragment)
            fragmentAdapter!!.addFragment(MainBottomTabType.CATEGORY.toolbarTitle, categoryFragment)
            // With seven pages, a limit of 7 keeps every page other than the current one alive, so
            // swiping never destroys a tab fragment.
            viewPager.offscreenPageLimit = 7
            viewPager.addOnPageChangeListener(presenter.pageChangeListener)
            // The 10 dp gap between pages is converted to pixels for the current screen density.
            viewPager.pageMargin = AppUtil.dpToPx(10)
            viewPager.adapter = fragmentAdapter
        }

        // Notices are considered only when a member is logged in; with no user, the sign-up reward
        // check in showNoticeIfNeeded is skipped too.
        if (MemberManager.safeGetUser() != null) {
            showNoticeIfNeeded()
        }

        // Sent on every setupTabs call after the notice check; unlike handleIntentData, it passes
        // null where the link value goes.
        DeepLinkRegistry.updateEvent(DeepLinkKey.DeepLink, null, Any())

        // Cleared after the first setup, so a later setupTabs may fetch notices.
        restoredFromState = false
    }

    override fun openPermission() {
        AppRouter.openPermission(this)
    }

    override fun openNationalitySelection() {
        NationalitySelectionNavigator(this).openNationalitySelection(false)
    }

    override fun onCategoryTabSelected() {
        if (categoryFragment.hasView()) {
            categoryFragment.showFaScreenToast()
        } else {
            Handler().post { refreshCategory() }
        }
    }

    override fun onHomeTabSelected() {
        ScreenTracker.trackScreen(this, ActivityType.HOME_TAB.faScreen)
    }

    // endregion

    // region activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK returns here, so neither the event-tab switch nor the
        // fragments see cancelled results.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == LOGIN_GATE_REQ_CODE) {
            // A successful login gate result carrying moveEventTab=true switches to the event or
            // Japan event tab, depending on the member.
            if (data != null && data.getBooleanExtra("moveEventTab", false)) {
                openEventOrJapanTab()
            }
        }
        dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before handleIntentData runs below, so events posted for the launch intent
        // have a callback to reach.
        DeepLinkRegistry.registerCallback(DeepLinkKey.DeepLink) { dataPair ->
            if (dataPair.firstValue is String) {
                hasPendingDeepLink = true
                AppUtil.openStringLink(this@MainActivity, dataPair.firstValue as String)
            } else if (dataPair.firstValue is Uri) {
                hasPendingDeepLink = true
                AppUtil.openUriLink(this@MainActivity, dataPair.firstValue as Uri)
            }
            // Clears the activity intent's Uri after each callback, so the same link is not read
            // again from getIntent.
            intent.data = null
        }
        AnalyticsInitializer.init(this)
        // The flag is set before subscribing, so the topic subscription is requested once while
        // this preference stays stored.
        if (!PrefsStore.getBoolean2("SUBSCRIBED_FORCE_REFRESH_TOPIC", false)) {
            PrefsStore.putBoolean2("SUBSCRIBED_FORCE_REFRESH_TOPIC", true)
            FirebaseMessaging.getInstance().subscribeToTopic("PUSH_REMOTE_CONFIG_FORCE_REFRESH")
        }
        handleIntentData(intent)
        AppUtil.checkPushLog()
        // A non-null savedInstanceState means the activity is being rebuilt; setupTabs clears the
        // flag after its first run.
        restoredFromState = savedInstanceState != null
        if (restoredFromState) {
            // Runs in lifecycleScope, so the tag refresh is cancelled if the activity is destroyed
            // first.
            this.lifecycleScope.launch { TagRepository.forceRefreshTreatmentCategoryTags() }
        }
        setContentView(R.layout.activity_main)
        // Built after setContentView, because the presenter's callbacks reach views through the
        // findViewById getters.
        presenter = MainPresenter(this, PermissionChecker(activityContext), settingsRepository)
        presenter.subscribeMemberProperty()
    }

    override fun onDestroy() {
        // Presenter cleanup, the CustomTabs unbind matching the bind in onPostResume, and disposal
        // of the notice request all run before super.onDestroy.
        presenter.cleanUp()
        CustomTabsHelper.getInstance().unbind(this)
        disposables.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        when {
            // An INTERNAL deep link opens its Uri directly and keeps the current activity intent;
            // any other intent replaces it first, because handleIntentData passes getIntent to the
            // dynamic-link lookup.
            intent.getSerializableExtra("deepLinkType") == DeepLinkType.INTERNAL -> AppUtil.openUriLink(this, intent.data)
            else -> {
                setIntent(intent)
                handleIntentData(intent)
                AppUtil.checkPushLog()
            }
        }
    }

    override fun onPostResume() {
        // Binds the CustomTabs service before super.onPostResume; onDestroy unbinds it.
        CustomTabsHelper.getInstance().bind(this)
        super.onPostResume()
    }

    override fun onResume() {
        super.onResume()
        // The nudge check runs on every resume, before the presenter's own resume handling.
        PushNudgeManager.showNudgeIfNeeded(activityContext, popupDialog)
        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        addBackPressListener(backPressHandler)
    }

    override fun onStop() {
        super.onStop()
        removeBackPressListener(backPressHandler)
    }

    // endregion

    override fun openSearchTab(firstShowTab: SearchTabType) {
        SearchNavigator(this).goTotalSearchTab(firstShowTab);
    }

    /**
     * Clears the visible hint on all seven fragments, then sets it on the chosen one, so exactly
     * one fragment reports itself visible.
     */
    override fun setTab(currentPosition: MainBottomTabType) {
        homeFragment.setUserVisibleHint(false);
        hospitalFragment.setUserVisibleHint(false);
        eventFragment.setUserVisibleHint(false);
        japanEventFragment.setUserVisibleHint(false);
        reviewFragment.setUserVisibleHint(false);
        communityFragment.setUserVisibleHint(false);
        categoryFragment.setUserVisibleHint(false);

        when(currentPosition) {
            MainBottomTabType.HOME        -> { homeFragment.setUserVisibleHint(true); }
            MainBottomTabType.HOSPITAL    -> { hospitalFragment.setUserVisibleHint(true); }
            MainBottomTabType.EVENT       -> { eventFragment.setUserVisibleHint(true); }
            MainBottomTabType.JP_EVENT    -> { japanEventFragment.setUserVisibleHint(true); }
            MainBottomTabType.REVIEW      -> { reviewFragment.setUserVisibleHint(true); }
            MainBottomTabType.COMMUNITY   -> { communityFragment.setUserVisibleHint(true); }
            MainBottomTabType.CATEGORY    -> { categoryFragment.setUserVisibleHint(true); }
        }
    }

    override fun showLoginGate() {
        SignUpNavigator(this).openJapanLogin();
    }

    override fun openSnsLogin() {
        AppRouter.openSnsLogin(this);
    }

    override fun showContainer() {
        container.visibility = View.VISIBLE;
    }

    // region private

    private fun refreshCategory() {
        categoryFragment.showFaScreenToast()
    }

    private fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only these four fragments receive results, and only while added to a FragmentManager;
        // the review, event and category tabs get none through this path.
        if (homeFragment.isAdded) homeFragment.onActivityResult(requestCode, resultCode, data)
        if (hospitalFragment.isAdded) hospitalFragment.onActivityResult(requestCode, resultCode, data)
        if (communityFragment.isAdded) communityFragment.onActivityResult(requestCode, resultCode, data)
        if (japanEventFragment.isAdded) japanEventFragment.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleIntentData(intent: Intent) {
        if (intent.data == null) return
        val data: Uri = intent.data!!
        Logger2.log("uri : $data")
        if (TextUtils.equals(data.host, getString(R.string.KAKAO_LINK_HOST))) {
            val linkUrl = data.getQueryParameter("action")
            // An absent or empty action parameter posts nothing.
            if (!TextUtils.isEmpty(linkUrl)) {
                DeepLinkRegistry.updateEvent(DeepLinkKey.DeepLink, "hbeauty://$linkUrl", null)
            }
        } else if (data.host?.contains("app.goo.gl") == true) {
            val startMillis = System.currentTimeMillis()
            // Reads the activity's current intent rather than the parameter; onNewIntent calls
            // setIntent first, so both refer to the same intent.
            FirebaseDynamicLinks.getInstance().getDynamicLink(this.intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData != null) {
                        val firebaseLink = pendingDynamicLinkData.link
                        DeepLinkRegistry.updateEvent(DeepLinkKey.DeepLink, firebaseLink, null)
                        Logger2.log("firebase dynamic success ($firebaseLink) took : ${System.currentTimeMillis() - startMillis}")
                    }
                }
                .addOnFailureListener(this) {
                    Logger2.log("firebase dynamic success fail : ${System.currentTimeMillis() - startMillis}")
                    // If the dynamic link cannot be resolved, the original short Uri is posted
                    // instead.
                    DeepLinkRegistry.updateEvent(DeepLinkKey.DeepLink, data, null)
                }
        } else if (data.host?.contains("applinks.example") == true) {
            // ignore
        } else {
            DeepLinkRegistry.updateEvent(DeepLinkKey.DeepLink, data, null)
        }
    }

    private fun showEventTab() {
        // Does nothing until the event fragment is added; otherwise its inner tab at index 1 is
        // selected before the bottom bar switches to EVENT.
        if (eventFragment.isAdded) {
            eventFragment.selectTab(1)
            bottomNavigationView.selectTab(MainBottomTabType.EVENT)
        }
    }

    private fun showEventOrJapanTab() {
        // Japanese members are sent to the JP_EVENT tab and everyone else to EVENT.
        if (MemberManager.user.isJapanese) {
            bottomNavigationView.selectTab(MainBottomTabType.JP_EVENT)
        } else {
            bottomNavigationView.selectTab(MainBottomTabType.EVENT)
        }
    }

    private fun showHospitalTab() {
        bottomNavigationView.selectTab(MainBottomTabType.HOSPITAL)
    }

    private fun selectReviewTab(hasBinding: Boolean, selectDefaultTab: Boolean) {
        // A bound fragment is refreshed and selectDefaultTab is then ignored; in every case the
        // REVIEW tab is selected afterward.
        if (hasBinding) {
            reviewFragment.refresh()
        } else if (selectDefaultTab) {
            reviewFragment.selectDefaultTab()
        }
        bottomNavigationView.selectTab(MainBottomTabType.REVIEW)
    }

    private fun showNoticeIfNeeded() {
        // Fetches only on a fresh launch, not the app's first launch (a missing preference counts
        // as first), and not already requested; if any of these fails, the code skips to the
        // sign-up reward check.
        if (!restoredFromState && !PrefsStore.getBoolean2("IS_FIRST_APP_LAUNCH", true) && !noticeRequested) {
            noticeRequested = true
            disposables.add(
                ApiServices.noticeService.getNotices(NoticeBannerType.MEMBER_POPUP, emptyMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: ResponseListModel<Notice> ->
                        val noticeIds = PrefsStore.getLongList("notice")
                        // Keeps only notices whose ids are not in the stored "notice" list; for
                        // example, response ids 5, 6, 7 with stored [6] leave notices 5 and 7.
                        val toShowNotices = ArrayList<Notice>()
                        for (notice in response.data) {
                            if (!noticeIds.contains(notice.id)) {
                                toShowNotices.add(notice)
                            }
                        }
                        if (toShowNotices.isNotEmpty()) {
                            // Without a pending deep link the popup opens at once; otherwise it
                            // waits for a later resume of this activity.
                            if (!hasPendingDeepLink) {
                                AppRouter.openNoticePopup(this@MainActivity, toShowNotices)
                            } else {
                                // Defer the notices until the screen opened by the deep link returns here
                                if (lifecycleObserver == null) {
                                    lifecycleObserver = SimpleLifecycleObserver.createOnResume {
                                        lifecycle.removeObserver(lifecycleObserver!!)
                                        AppRouter.openNoticePopup(this@MainActivity, toShowNotices)
                                    }
                                }
                                // The observer is added after 1000 ms, and this runs each time
                                // this branch is reached, reusing the same observer.
                                container.postDelayed({ lifecycle.addObserver(lifecycleObserver!!) }, 1000)
                            }
                        } else {
                            // With no new notices, a still-running activity hides the push nudge
                            // and checks the sign-up reward; when notices are shown, the reward
                            // check is not made from this callback.
                            if (!isFinishing) {
                                PushNudgeManager.dismissNudge(activityContext, popupDialog)
                                showSignUpPointPopUpIfNeeded()
                            }
                        }
                    }, { throwable ->
                        logError(throwable)
                    })
            )
            // Ends here so the reward check below does not also run right away; it runs only from
            // the empty-notice branch above.
            return
        }
        showSignUpPointPopUpIfNeeded()
    }

    private fun logError(throwable: Throwable) {
        AppUtil.reportError(throwable)
    }

    private fun showSignUpPointPopUpIfNeeded() {
        // The flag is cleared just after the coroutine is launched, before any response, so the
        // reward request is made once per set flag whether or not it succeeds.
        if (PrefsStore.getBoolean2("REQUEST_REWARDS_GET_API_AFTER_SIGN_UP", false)) {
            // This runs in lifecycleScope, so onDestroy cancels it.
            this.lifecycleScope.launch(Dispatchers.Main.immediate + getExceptionHandler()) {
                // The request runs on IO, and awaitThen continues on Main.immediate, where the
                // dialog is shown.
                async(Dispatchers.IO) { memberRepository.getMemberPointEvent() }
                    .awaitThen { response ->
                        val payload = RemoteConfigStore.signUpRewardPopUpPayload
                        // A point event matches only if a payload exists, its amount equals the
                        // payload amount, its type code is Rewarded, and it has a related reward
                        // event of type "membership:signup"; a null payload matches nothing.
                        val rewardMemberPointEvent = response.data.pointEvents.find { pointEvent ->
                            if (
                                payload == null ||
                                pointEvent.amount != payload.amount ||
                                pointEvent.type.code != MemberPointEventCode.Rewarded ||
                                pointEvent.relatedRewardEvents.find { rewardEvent -> rewardEvent.type == "membership:signup" } == null
                            ) {
                                return@find false
                            }
                            true
                        }
                        // The dialog shows once when any event matches, however many match.
                        if (rewardMemberPointEvent != null) {
                            SignUpRewardDialog(this@MainActivity).show()
                        }
                    }
            }
            PrefsStore.putBoolean2("REQUEST_REWARDS_GET_API_AFTER_SIGN_UP", false)
        }
    }

    private fun refreshReview() {
        reviewFragment.refresh()
    }

    private fun showCommunityTab(codeId: Long) {
        // Selects the COMMUNITY tab first, then asks the fragment to show the category with this
        // id.
        bottomNavigationView.selectTab(MainBottomTabType.COMMUNITY)
        communityFragment.selectCategoryById(codeId)
    }

    // endregion

    companion object {
        /**
         * The request code onActivityResult checks to recognise results from the login gate.
         */
        const val LOGIN_GATE_REQ_CODE: Int = 3030
    }

}
