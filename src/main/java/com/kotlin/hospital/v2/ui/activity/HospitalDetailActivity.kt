/*
 * Shows one hospital's details in a collapsing header over four tabbed fragments and keeps a view
 * model in step with the shown tab. onCreate creates the delegates, then binds the view model: it
 * takes the hospital id from the launching intent, requests that hospital, and sends the view
 * model's navigation, dialog and two tracking event streams to the matching delegates. It then
 * wires the toolbar, the app bar scroll listener and the view pager. Paging updates the view
 * model's tab type and the activityType field that screen tracking reads. Leaving through back or
 * the toolbar returns the current hospital as the result.
 */
package com.kotlin.hospital.v2.ui.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import app.animation.TabPagerAdapter
import app.analytics3.NavigationEvent
import app.category2.CategoryType2
import app.databinding.HospitalMainBinding
import app.navigation.WebViewLauncher
import com.valravo.sister.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeBraze
import com.kotlin.base.observeDialog
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.v2.data.model.enumeration.CallAccessType
import com.kotlin.hospital.v2.ui.fragment.HospitalEventFragment
import com.kotlin.hospital.v2.ui.fragment.HospitalInfoFragment
import com.kotlin.hospital.v2.ui.fragment.HospitalMenuFragment
import com.kotlin.hospital.v2.ui.fragment.HospitalReviewFragment
import com.kotlin.hospital.v2.viewmodel.HospitalViewModel
import com.kotlin.hospital.v2.viewmodel.delegate.EventTrackingDelegate
import com.kotlin.hospital.v2.viewmodel.delegate.HospitalDialogDelegate
import com.kotlin.hospital.v2.viewmodel.delegate.HospitalNavigationDelegate
import com.kotlin.hospital.v2.viewmodel.delegate.HospitalViewTrackingDelegate
import com.kotlin.util.ScreenTracker
import com.kotlin.view.FontTabLayout
import com.kotlin.web.data.model.WebViewCloseActionType
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.math.abs

class HospitalDetailActivity : BaseActivity<HospitalMainBinding>() {
    private lateinit var navigationDelegate: HospitalNavigationDelegate
    private lateinit var dialogDelegate: HospitalDialogDelegate
    private lateinit var amplitudeDelegate: EventTrackingDelegate
    private lateinit var brazeDelegate: HospitalViewTrackingDelegate

    /**
     * Each fragment is built once when the activity is constructed and handed to the adapter; the
     * order they are added in setupViewPager fixes their tab positions.
     */
    private val badgeFragment = HospitalInfoFragment.newInstance()

    private val eventFragment = HospitalEventFragment.newInstance()

    private val menuFragment = HospitalMenuFragment.newInstance()

    private val reviewJapanFragment = HospitalReviewFragment.newInstance()

    /**
     * Mutable because onPageSelected reassigns it; the initial info tab value matches page 0,
     * which is shown first.
     */
    override var activityType = ActivityType.HOSPITAL_V2_DETAIL_INFO_TAB

    override val layoutResId: Int get() = R.layout.activity_hospital_detail_v2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDelegates()
    }

    /**
     * The delegates must be assigned before observeViewModel, because the observer lambdas read
     * these lateinit fields and would throw UninitializedPropertyAccessException if an event
     * reached them first.
     */
    private fun initDelegates() {
        navigationDelegate = HospitalNavigationDelegate(this)
        dialogDelegate = HospitalDialogDelegate(this)
        amplitudeDelegate = EventTrackingDelegate()
        brazeDelegate = HospitalViewTrackingDelegate()

        observeViewModel()
        setupToolbar()
        setupViewPager()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every added fragment receives the result first, so each tab can handle its own request
        // codes before the consultation check below.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        // Only an OK result for the channel talk web view with data is handled; any other "action"
        // value is ignored.
        if (resultCode == RESULT_OK && requestCode == WebViewLauncher.channelTalkRequestCode && data != null) {
            val action = data.getSerializableExtra("action")
            if (action == WebViewCloseActionType.JAPAN_CONSULTATION_CLOSE) {
                // Both close actions reset the hospital id to the shown hospital. Only the completed
                // action also opens the consultation status screen.
                binding.viewModel?.setHospitalId(getHospitalId())
            } else if (action == WebViewCloseActionType.JAPAN_CONSULTATION_COMPLETE) {
                // The completed action resets the hospital id, then opens the consultation status
                // screen through the navigation delegate.
                binding.viewModel?.setHospitalId(getHospitalId())
                navigationDelegate.goDetail(NavigationEvent.GO_CONSULTATION_STATUS)
            }
        }
    }

    override fun onBackPressed() {
        // The result and finish happen only when a view model is bound. The "hospital" extra
        // carries the view model's current hospital value, which is whatever the request has
        // delivered so far.
        binding.viewModel?.let { viewModel ->
            val result = Intent().apply {
                putExtra("hospital", viewModel.getHospital().value)
            }
            setResult(RESULT_OK, result)
            finish()
        }
    }

    private fun observeViewModel() {
        // Koin resolves the view model for this activity; observers are attached before it is
        // assigned to the binding.
        val viewModel = getViewModel<HospitalViewModel>()

        viewModel.apply {
            // Both calls use the intent's id, which is -1 when the extra is absent.
            this.setHospitalId(getHospitalId())
            requestHospital(getHospitalId())

            viewModel.observeNavigation(this@HospitalDetailActivity) {
                navigationDelegate.goDetail(it.type, it.data)
            }

            viewModel.observeDialog(this@HospitalDetailActivity) {
                // The cast throws ClassCastException if a dialog event carries a type other than
                // CallAccessType.
                dialogDelegate.showDialog(it.type as CallAccessType, it.data)
            }

            viewModel.observeAmplitude(this@HospitalDetailActivity) {
                amplitudeDelegate.onEvent(it.type, it.data)
            }

            viewModel.observeBraze(this@HospitalDetailActivity) {
                brazeDelegate.onEvent(it.type, it.data)
            }
        }

        // Until this assignment binding.viewModel is null, which is why other methods reach it
        // through safe calls.
        binding.viewModel = viewModel
    }

    /**
     * App Bar 오프셋 변경 처리
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Called on every app bar scroll step; verticalOffset is 0 when fully expanded and
        // negative while collapsing.
        updateHeaderAlpha(verticalOffset)
    }

    /**
     * 네비게이션 클릭 처리
     */
    private fun onNavigationClick(view: View) {
        // The toolbar's back arrow therefore returns the same result as the system back press.
        onBackPressed()
    }

    /**
     * View Pager 설정
     * Fragment와 TabLayout을 연결
     */
    private fun setupViewPager() {
        val adapter = TabPagerAdapter(supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)

        // 탭 제목과 Fragment 추가
        adapter.addFragment(getString(R.string.hospital_badge), badgeFragment)
        // Positions follow this order: 0 info, 1 review, 2 event, 3 menu; the activityType mapping
        // below relies on it.
        adapter.addFragment(getString(R.string.review_japan), reviewJapanFragment)
        adapter.addFragment(getString(R.string.event), eventFragment)
        adapter.addFragment(getString(R.string.menu), menuFragment)

        // ViewPager 설정
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // CategoryType2.values() is indexed by page position, so its first four entries
                // must follow the tab order, and an enum with fewer than four entries would throw
                // here.
                binding.viewModel?.setTabType(CategoryType2.values()[position])

                // This mapping follows the adapter order: info, review, event, menu. It must run
                // before trackScreen, because activityType reads this field.
                activityType = when (position) {
                    0 -> ActivityType.HOSPITAL_V2_DETAIL_INFO_TAB
                    1 -> ActivityType.HOSPITAL_V2_DETAIL_REVIEW_TAB
                    2 -> ActivityType.HOSPITAL_V2_DETAIL_EVENT_TAB
                    else -> ActivityType.HOSPITAL_V2_DETAIL_MENU_TAB
                }
                ScreenTracker.trackScreen(this@HospitalDetailActivity, activityType.faScreen)
                // The view model receives the new tab after screen tracking has used the updated
                // activityType.
                binding.viewModel?.onActivityTab(activityType)
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // TabLayout 설정
        findViewById<FontTabLayout>(R.id.tabLayout).apply {
            setupWithViewPager(viewPager)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Selecting a tab also moves the pager, so setTabType can run twice for
                        // one change, once here and once in onPageSelected, with the same value.
                        binding.viewModel?.setTabType(CategoryType2.values()[tab.position])
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * 헤더 투명도 업데이트
     */
    private fun updateHeaderAlpha(verticalOffset: Int) {
        val collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
        // This difference is the full scroll range of the header. Example: height 600 and minimum
        // height 150 give 450.
        val collapsedHeight = collapsingToolbarLayout.height - ViewCompat.getMinimumHeight(collapsingToolbarLayout)

        // 스크롤 위치에 따른 알파값 계산 (0.0 ~ 1.0)
        val alpha = abs(verticalOffset).toFloat() / collapsedHeight

        // 색상 계산
        val textColor = ColorUtils.blendARGB(
            this@HospitalDetailActivity.getColor(R.color.white),
            this@HospitalDetailActivity.getColor(R.color.color_4c4c4c),
            alpha
        )

        // 헤더 뷰들 알파 조정
        findViewById<TextView>(R.id.districtTxt).alpha = 1 - alpha
        // The header texts fade out as the toolbar collapses: alpha 0.5 leaves them half visible.
        findViewById<TextView>(R.id.titleTxt).alpha = 1 - alpha
        findViewById<TextView>(R.id.ratingTxt).alpha = 1 - alpha
        findViewById<TextView>(R.id.reviewCntTxt).alpha = 1 - alpha

        // 네비게이션 아이콘 색상 변경
        findViewById<Toolbar>(R.id.toolbar).apply {
            // SRC_ATOP tints the icon's existing shape with the blended colour.
            navigationIcon?.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
        }

        // 툴바 타이틀 표시 여부
        val isCollapsed = alpha == 1.0f
        findViewById<TextView>(R.id.toolbarTitleTxt).visibility =
            if (isCollapsed) View.VISIBLE else View.GONE
    }

    /**
     * 툴바 설정
     */
    private fun setupToolbar() {
        // 앱바 스크롤 리스너 설정
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset)
            }
        )

        // 툴바 스타일 설정
        findViewById<Toolbar>(R.id.toolbar).apply {
            // Sets the toolbar title style; the visible title text is the separate toolbarTitleTxt
            // view toggled while scrolling.
            setTitleTextAppearance(
                this@HospitalDetailActivity,
                R.style.T01H120LeftBlack
            )
            setNavigationOnClickListener { view ->
                onNavigationClick(view)
            }
        }
    }

    private fun getHospitalId(): Long {
        // Returns -1 when the launching intent has no "hospitalId" long extra.
        return intent.getLongExtra("hospitalId", -1)
    }

    /**
     * Declares an empty companion with no members.
     */
    companion object
}
