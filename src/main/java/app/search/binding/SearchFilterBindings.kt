package app.search.binding

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.kotlin.search.adapter.SearchTabPagerAdapter
import com.kotlin.search.model.ConcernTreatmentFilterState
import com.kotlin.search.model.SearchFilterData
import com.kotlin.search.value.SearchTabType
import com.kotlin.search.view.SearchConcernTreatmentFilterView
import com.kotlin.search.view.SearchFilterView
import com.kotlin.search.viewmodel.GlobalSearchViewModel

/**
 * 검색 필터/탭 관련 커스텀 바인딩 모음입니다.
 */
object SearchFilterBindings {

    /**
     * 고민/시술 필터 위젯에 상태 데이터와 클릭 콜백을 바인딩합니다.
     *
     * @param filterView 고민/시술 필터를 보여주는 뷰입니다.
     * @param state 필터 옵션과 선택 상태를 담은 객체입니다.
     * @param concernTreatmentFilterItemClickListener 항목 클릭 시 호출되는 콜백입니다.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["binding:concernTreatmentFilterState", "binding:concernTreatmentFilterItemClickListener"],
        requireAll = true
    )
    fun setConcernTreatmentFilter(
        filterView: SearchConcernTreatmentFilterView,
        state: ConcernTreatmentFilterState?,
        concernTreatmentFilterItemClickListener: (SearchFilterData) -> Unit
    ) {
        val items = state?.concernSearchFilter?.childSearchFilterList
        // A null state, a null concern filter, or an empty child list all hide the view; data and
        // the listener are set only when it is shown.
        if (items.isNullOrEmpty()) {
            filterView.visibility = View.GONE
        } else {
            filterView.visibility = View.VISIBLE
            filterView.setData(state)
            filterView.setConcernTreatmentItemClickListener(concernTreatmentFilterItemClickListener)
        }
    }

    /**
     * 전역 검색 ViewModel과 탭 정보에 맞춰 `SearchFilterView`를 갱신합니다.
     *
     * @param view 필터 버튼/서브필터를 보여주는 뷰입니다.
     * @param viewModel 전역 검색 ViewModel입니다.
     * @param type 현재 선택된 탭 정보입니다.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["binding:globalSearchViewModel", "binding:searchTabType"],
        requireAll = true
    )
    fun setGlobalSearch(
        view: SearchFilterView,
        viewModel: GlobalSearchViewModel?,
        type: SearchTabType?
    ) {
        // Nothing happens until both values are non-null; the view keeps whatever it showed
        // before.
        if (viewModel != null && type != null) {
            view.setData(type, viewModel)
        }
    }

    /**
     * 기존 `ViewPager2` 어댑터의 탭 목록을 갱신하고, 현재 탭으로 페이지를 맞춥니다.
     *
     * @param pager 탭 필터를 보여주는 ViewPager2입니다.
     * @param tabs 동적으로 표시할 탭 목록입니다.
     * @param currentTab 현재 선택된 탭 타입입니다.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["binding:pagerData", "binding:currentTab"],
        requireAll = true
    )
    fun setPagerData(
        pager: ViewPager2,
        tabs: List<SearchTabType>?,
        currentTab: SearchTabType?
    ) {
        // This only updates an adapter already attached; without one the binding does nothing.
        val existing = pager.adapter as? SearchTabPagerAdapter

        existing?.let {
            // A null tabs list keeps the adapter's current tabs.
            if (tabs != null) {
                it.setTabs(tabs)
            }

            // The lookup runs after setTabs, so the position comes from the updated tab list.
            currentTab?.let { selectedTab ->
                val position = it.indexOfTab(selectedTab)
                // The page is assigned only when it differs, so a rebind with the same tab leaves
                // the pager alone.
                if (position != pager.currentItem) {
                    pager.currentItem = position
                }
            }
        }
    }
}
