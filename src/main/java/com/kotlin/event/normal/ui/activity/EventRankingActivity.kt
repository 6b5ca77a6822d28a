package com.kotlin.event.normal.ui.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valravo.sister.R
import com.kotlin.base.observeDialog
import com.kotlin.base.observeNavigation
import com.kotlin.base.ui.BaseActivity
import com.kotlin.extension.setPaddingExt
import com.kotlin.event.normal.viewmodel.navi.NaviEventDispatcher
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.PaginationStatus
import com.kotlin.event.normal.viewmodel.SortOption
import com.kotlin.event.normal.viewmodel.EventRankingViewModel
import com.kotlin.event.normal.viewmodel.dialog.SortDialogType
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.model.MemberManager
import com.kotlin.model.treatment.Treatment
import com.kotlin.search.view.SearchFilterDialog
import com.kotlin.util.ScreenUtil
import app.databinding.EventSearchBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import app.ui.callbacks.PagingScrollListener

/**
 * Ranking of events for one treatment. The treatment and title must both come from the intent.
 */
class EventRankingActivity : BaseActivity<EventSearchBinding>() {

    override val layoutResId = R.layout.activity_event_ranking
    override val activityType = ActivityType.EVENT_RANKING_OF_TREATMENT

    private val impressionScanner = ImpressionScannerForRecycler(this, true)
    private val navigationDispatcher by lazy { NaviEventDispatcher(this) }




    /**
     * ======================================================================
     * FileName              : onCreate
     * Desc                  :  Activity OnCreate 함수
     *
     * <pre>
     * Activity OnCreate 함수입니다.
     * <pre>
     *
     * @ Dependency
     * 1. EventRankingViewModel
     * 2. Treatment
     * 3. SearchFilterDialog 등
     *
     * @ Param
     * 1. Bundle? > 번들
     *
     * @ Return
     * 1. Void
     *
     * @ Process
     * 1. ViewModel 바인딩
     * 2. 정렬 체크 다이얼로그 띄우기 LiveData 감지
     * 3. 이동 함수 LiveData 감지
     * 4. UI 초기화
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 시술 정보 Extra 받아오기
        val treatment = intent.getParcelableExtra<Parcelable>("treatment") as? Treatment
        // (treatment == null) -> out
        treatment ?: let {
            // Without a Treatment the screen closes. The return skips all setup, so no ViewModel
            // is created.
            finish()
            return
        }

        // PageGroup 타이틀 Extra 받아오기
        val title: CharSequence? = intent.getCharSequenceExtra("title")
        // (title == null) -> out
        title ?: let {
            // A missing title closes the screen in the same way.
            finish()
            return
        }

        val viewModel = getViewModel<EventRankingViewModel> {
            // The order of these parameters, treatment then title, is the order the ViewModel
            // receives them.
            parametersOf(
                treatment,
                title
            )
        }

        // 1. ViewModel 바인딩
        binding.setImpressionScanner(impressionScanner)
        binding.setEventViewModel(viewModel)

        viewModel.likeResult.observe(this) { event ->
            event.take()?.let {
                impressionScanner.recordEvent(it)
            }
        }

        viewModel.observeDialog(this) { dialog ->
            // 필터링된 데이터를 저장할 변수
            val eventRankingFilterList: List<Pair<SortOption, Boolean>>

            // For Japanese users the reviewCount option is removed from the sort list. Each pair
            // marks whether that option is the current selection.
            if (MemberManager.user.isJapanese) {
                // I18N 유저 체크 로직
                // 전체 데이터 선언 및 boolean 체크
                val allValues: List<Pair<SortOption, Boolean>> = SortOption.values().map { it to (it == dialog.data) }

                // 리뷰 순 제외
                eventRankingFilterList = allValues.filter { it.first != SortOption.reviewCount }
            } else {
                // 전체 데이터 선언 및 boolean 체크
                eventRankingFilterList = SortOption.values().map { it to (it == dialog.data) }
            }

            when (dialog.type) {
                // 정렬 체크 타입
                SortDialogType.SORT_TYPE -> {
                    SearchFilterDialog(
                        this,
                        // 다이얼로그 데이터
                        SearchFilterDialog.SearchDialogWindow(title = getString(R.string.sort), data = eventRankingFilterList, onSelectListener = {
                            viewModel.onSortChanged(it as SortOption)
                        })
                    ).show()
                }

                else -> {}
            }
        }

        viewModel.observeNavigation(this) { navigationDispatcher.navigate(it.type, it.data) }

        viewModel.emptyResult.observe(this) { emptyResult ->
            emptyResult?.take()?.let { updateEmptyState(it) }
        }

        // 2. SwipeRefreshLayout 기능 OFF
        binding.refresh.isEnabled = false
        // Swipe Refresh Layout 같고 있는 로딩값
        binding.refresh.setOnRefreshListener {
            // Paging Layout 델리게이터 새로고침 요청
            viewModel.paging.onRefresh()
        }

        // 3. Paging Scroll recyclerView 붙이기
        binding.list.addOnScrollListener(PagingScrollListener(viewModel.paging))
        // This runs on every global layout, so the list's bottom padding follows bottomLayout's
        // current height.
        binding.bottomLayout.viewTreeObserver.addOnGlobalLayoutListener(::adjustRecyclerPadding)

        impressionScanner.setUpWith(binding.list)

        // The refresh spinner is cleared only on IDLE or ERROR. Other statuses leave it unchanged.
        viewModel.paging.getPaginationStatus().observe(this) {
            // A null status is ignored.
            val status = it ?: return@observe
            when (status) {
                PaginationStatus.IDLE,
                PaginationStatus.ERROR, -> {
                    binding.refresh.isRefreshing = false
                }

                else -> {}
            }
        }

        // 4. Paging Layout 델리게이터 새로고침 요청
        viewModel.paging.onRefresh()
    }

    private fun adjustRecyclerPadding() {
        val recyclerView = binding.list
        // Padding equals the bar height plus 16dp, for example 120 + 48 = 168px at density 3. This
        // keeps the last row clear of the bar.
        recyclerView.setPaddingExt(bottom = binding.bottomLayout.height + ScreenUtil.dp16)
    }

    private fun updateEmptyState(emptyState: Boolean) {
        // An empty result hides the list container and shows topLayout. A non-empty result does
        // the reverse.
        binding.refresh.isVisible = !emptyState
        val topLayout = binding.topLayout
        (topLayout.layoutParams as ConstraintLayout.LayoutParams).verticalBias = 0.459f

        // Reassigning the layout params requests a new layout, so the changed verticalBias takes
        // effect.
        topLayout.layoutParams = topLayout.layoutParams

        topLayout.isVisible = emptyState
    }
}
