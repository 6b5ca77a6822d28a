package com.kotlin.event.normal.ui.activity

import app.analytics4.EventActionHandler
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeDialog
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.event.normal.ui.CustomerVerifiedBottomSheet
import com.kotlin.event.normal.viewmodel.EventGroupViewModel
import com.kotlin.event.normal.viewmodel.dialog.EventDialogType
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.event.normal.viewmodel.navi.NaviEventDispatcher
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.util.ScreenTracker
import app.analytics2.RemoteConfigStore
import app.databinding.EventGroupHeaderBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.scroll.ScrollDirectionListener
import app.scroll.ScrollDirectionListener.ScrollDirection

/**
 * Detail screen for one event group. The two lateinit delegates are assigned in initialize(),
 * which runs from onCreate() before any observer can call them.
 */
class EventGroupActivity : BaseActivity<EventGroupHeaderBinding>() {
    override val layoutResId = R.layout.activity_event_group

    /**
     * ======================================================================
     * FileName              : EventGroupActivity
     * Desc                  : 기획전 상세 Activity
     *
     * <pre>
     * 기획전 상세 Activity 입니다.
     * <pre>
     *
     * @ Dependency
     * 1. EventGroupViewModel
     *
     * @ Param
     * 1. Bundle?
     *
     * @ Return
     * 1. Void
     *
     * @ Process
     * 1. Activity 초기화
     * 2. binding.setEventViewModel(viewModel) // 기획전 상세 ViewModel 지정
     *
     */

    // 노출 수집용 인터페이스
    private val application = ImpressionScannerForRecycler(this)

    // 이동 함수 돌려주는 변수
    private lateinit var navigationDelegate: NaviEventDispatcher

    // 이벤트 함수 돌려주는 변수
    private lateinit var amplitudeDelegate: EventActionHandler

    /**
     * The delegates must be assigned before observeViewModel(), because its navigation and
     * analytics observers call them directly.
     */
    private fun initialize() {
        // 이동 함수 메서드 통합 호출 클래스
        navigationDelegate = NaviEventDispatcher(this)
        // 이벤트 함수 메서드 통합 호출 클래스
        amplitudeDelegate = EventActionHandler()

        observeViewModel()
    }

    /**
     * The ViewModel is built with the id from the intent. That id is -1 when the extra is missing.
     */
    private fun observeViewModel() = with(binding) {
        // 기획전 상세 viewmodel
        val viewModel = getViewModel<EventGroupViewModel> { parametersOf(getEventGroupId()) }

        // Only a non-null result from take() is recorded, so the scanner gets each value at most
        // once per take.
        viewModel.eventCollectorData.observe(this@EventGroupActivity) { event ->
            event.take()?.let { application.recordEvent(it) }
        }

        viewModel.observeDialog(this@EventGroupActivity) { dialog ->
            when (dialog.type) {
                // 고객 맞춤 팝업창 노출
                EventDialogType.CUSTOM_CERTIFIED -> CustomerVerifiedBottomSheet(this@EventGroupActivity).show()
                else -> {}
            }
        }

        viewModel.observeToast(this@EventGroupActivity)

        viewModel.observeNavigation(this@EventGroupActivity) {
            navigationDelegate.navigate(
                type = it.type, // 이동 타입
                param = it.data // 이동 데이터
            )
        }

        // 이벤트 함수 메서드 호출문
        viewModel.observeAmplitude(this@EventGroupActivity) {
            amplitudeDelegate.dispatch(
                type = it.type, // 이벤트 타입
                data = it.data // 이벤트 데이터
            )
        }

        // Each new eventGroup value replaces the scroll listener, so the latest isNewLayout
        // decides the button behaviour.
        viewModel.eventGroup.observe(this@EventGroupActivity) { eventGroup ->
            findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(
                createScrollListener(eventGroup.isNewLayout)
            )

            // Tracking waits for eventGroup because activityType reads isVideoType from it.
            // With no value yet, it reports PAGE_GROUP_DETAIL.
            ScreenTracker.trackScreen(
                this@EventGroupActivity,
                activityType.faScreen
            )
        }


        viewModel.goTotalSearch.observe(this@EventGroupActivity) {
            // The recyclerView's top is relative to its parent, so this scrolls the list's first
            // row to the top of the scroll view.
            findViewById<NestedScrollView>(R.id.scrollView)
                .smoothScrollTo(0, findViewById<RecyclerView>(R.id.recyclerView).top)
        }

        // getActivityType() and onActivityResult() reach the ViewModel through the binding, so
        // both see null until this assignment.
        binding.viewModel = viewModel

        application.setUpWith(binding.recyclerView)
    }



    /**
     * ======================================================================
     * FileName              : getEventGroupId
     * Desc                  : 기획전 ID 가지고 오는 함수
     *
     * <pre>
     * 기획전 ID 가지고 오는 함수입니다.
     * <pre>
     *
     * @ Dependency
     * 1. Intent
     *
     * @ Param
     * 1. 없음
     *
     * @ Return
     * 1. Long > 기획전 ID (없으면 -1)
     *
     * @ Process
     * 1. 기획전 ID 가지고 오기
     *
     */
    private fun getEventGroupId(): Long {
        // Returns -1 when the intent has no eventGroupId extra.
        return intent.getLongExtra("eventGroupId", -1L)
    }



    /**
     * ======================================================================
     * FileName              : createScrollListener
     * Desc                  : 스크롤 리스너 생성 함수
     *
     * <pre>
     * 스크롤 리스너 생성 함수입니다.
     * <pre>
     *
     * @ Dependency
     * 1. RemoteConfigStore
     *
     * @ Param
     * 1. Boolean > 새 레이아웃 여부
     *
     * @ Return
     * 1. NestedScrollView.OnScrollChangeListener > 스크롤 리스너
     *
     * @ Process
     * 1. 새 레이아웃이면 RecyclerView 노출 여부에 따라 하단 버튼 숨김/표시
     * 2. 그 외에는 스크롤 방향에 따라 하단 버튼 표시/숨김
     *
     */
    private fun createScrollListener(newLayout: Boolean): NestedScrollView.OnScrollChangeListener =
        if (newLayout && RemoteConfigStore.pagegroupNewLayout) {
            // The new-layout listener is used only when both the group's flag and the remote
            // config flag are true.
            NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                val isRecyclerViewScrolledTop = Rect().let {
                    findViewById<NestedScrollView>(R.id.scrollView).getHitRect(it)
                    // getLocalVisibleRect overwrites the rect and returns true while any part of
                    // recyclerView is on screen. The button is hidden then and shown otherwise.
                    return@let findViewById<RecyclerView>(R.id.recyclerView).getLocalVisibleRect(it)
                }

                if (isRecyclerViewScrolledTop) {
                    hideBottomButton()
                } else {
                    showBottomButton()
                }
            }
        } else {
            // Scrolling up shows the button, and every other direction hides it.
            object : ScrollDirectionListener() {
                override fun onScrollDirection(scrollDirection: ScrollDirection) {
                    if (scrollDirection == ScrollDirection.UP) {
                        showBottomButton()
                    } else {
                        hideBottomButton()
                    }
                }
            }
        }

    fun hideBottomButton() {
        // This cast requires the button's parent to be a ConstraintLayout. A different parent
        // throws ClassCastException.
        val layoutParams = findViewById<Button>(R.id.bottomFloatingBtn).layoutParams as ConstraintLayout.LayoutParams
        val bottomMargin = layoutParams.bottomMargin

        // The button moves down by its height plus its bottom margin so it clears the bottom edge.
        // For example, 48px height and 16px margin give a 64px shift.
        findViewById<Button>(R.id.bottomFloatingBtn).animate()
            .translationY(findViewById<Button>(R.id.bottomFloatingBtn).height + bottomMargin.toFloat())
            .start()
    }

    fun showBottomButton() {
        // A translation of 0 returns the button to its laid-out position.
        findViewById<Button>(R.id.bottomFloatingBtn).animate()
            .translationY(0F)
            .start()
    }

    /**
     * ======================================================================
     * FileName              : getActivityType
     * Desc                  : ActivityType(현재 화면타입) 가지고 오는 함수
     *
     * <pre>
     * ActivityType(현재 화면타입) 가지고 오는 함수입니다.
     * <pre>
     *
     * @ Dependency
     * 1. Void
     *
     * @ Param
     * 1. 없음
     *
     * @ Return
     * 1. ActivityType > 액티비티 타입
     *
     * @ Process
     *
     */
    override val activityType: ActivityType get() {
        // This is null before the ViewModel is bound or before eventGroup has a value. Both cases
        // map to PAGE_GROUP_DETAIL.
        val isVideoType = binding.viewModel?.eventGroup?.value?.isVideoType
        return isVideoType.toActivityType()
    }



    /**
     * ======================================================================
     * FileName              : toActivityType
     * Desc                  : ActivityType(현재 화면타입) 가지고 오는 함수
     *
     * <pre>
     * ActivityType(현재 화면타입) 가지고 오는 함수입니다.
     * <pre>
     *
     * @ Dependency
     * 1. Boolean?
     *
     * @ Param
     * 1. Boolean? > 영상 타입 여부
     *
     * @ Return
     * 1. AcitivityType > 해당 화면 타입
     *
     * @ Process
     * 1. 타입 결과 돌려주기
     * 1-1. 영상 타입은 따로 타입 돌려줌
     * 1-2. 나머지는 기획전 상세 타입 돌려줌
     *
     */
    private fun Boolean?.toActivityType() = when (this) {
        // 영상 타입은 따로 타입 돌려줌
        true -> ActivityType.GANGUN_TV_DETAIL
        // 나머지는 기획전 상세 타입 돌려줌
        else -> ActivityType.PAGE_GROUP_DETAIL
    }



    /**
     * ======================================================================
     * FileName              : onActivityResult
     * Desc                  : 액티비티 결과 돌려주는 함수
     *
     * <pre>
     * 액티비티 결과 돌려주는 함수입니다.
     * <pre>
     *
     * @ Dependency
     * 1. Intent
     * 2. binding
     * 3. EventViewModel
     *
     * @ Param
     * 1. Int > 요청 코드
     * 2. Int > 결과 코드
     * 3. Intent > 데이터
     *
     * @ Return
     * 1. Void
     *
     * @ Process
     * 1. 결과 코드 체크
     * 2. 예외 체크
     * 3. 이벤트 ID, 위시여부 획득
     * 4. 위시 상태값 업데이트
     *
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            EventNavigator2.requestCode -> {
                // 2. 예외 체크
                // (data == null) -> out
                data ?: return

                // 3. 이벤트 ID, 위시여부 획득
                val eventId = data.getLongExtra("wishStatusChangedEventId", -1L)
                // When the extras are missing, eventId defaults to -1 and hasWishEvent defaults to
                // false.
                val hasWishEvent = data.getBooleanExtra("hasWishEvent", false)

                // 4. 위시 상태값 업데이트
                binding.viewModel?.updateWishState(eventId, hasWishEvent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity 초기화
        initialize()
    }
}
