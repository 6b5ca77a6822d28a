package com.kotlin.fenvevex.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FenveVexBinding
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment
import com.kotlin.fenvevex.adapter.SearchBaseAdapter
import com.kotlin.fenvevex.viewmodel.BaseSearchViewModel
import com.kotlin.fenvevex.viewmodel.GlobalSearchViewModel

/**
 * 카테고리 서치 기본 base fragment
 */
abstract class SearchTabFragment : BindingFragment<FenveVexBinding>() {

    /**
     * 필터 및, trigger view model
     */
    protected val sharedViewModel: GlobalSearchViewModel by activityViewModels()

    /**
     * 서치 어뎁터
     */
    abstract val searchAdapter: SearchBaseAdapter<RecyclerView.ViewHolder>

    /**
     * 서치 뷰 모델 abstract class
     */
    abstract val viewModel: BaseSearchViewModel

    override fun getLayoutResId(): Int {
        return R.layout.jp_search_tab_fragment
    }

    override fun onDestroyView() {
        // Subscriptions are cleared every time the view goes away, while the view model can
        // outlive the view on the back stack.
        viewModel.clearSubscriptions()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so init() runs again when the view is rebuilt.
        viewModel.init()
        // DataBinding
        binding.setSearchViewModel(sharedViewModel)
        // Search Key 타입 setting
        binding.setSearchValue(viewModel.tabType)
        // Refresh Layout
        binding.refreshLayout.isEnabled = false
        // 최초 search 성공 후, 필터 layout -> 상단 혹은, 보여지고 있는 category tab - 최초 tab 일때
        viewModel.searchFlags.observe(viewLifecycleOwner) { pair ->
            pair?.take()?.let { param ->
                updateLayoutBias(param.first, param.second)
            }
        }
        viewModel.refreshEvents.observe(viewLifecycleOwner) { bool ->
            if (bool?.take() != null) {
                scrollToTop()
            }
        }
        viewModel.refreshSignal.observe(viewLifecycleOwner) { bool ->
            if (bool?.take() != null) {
                searchAdapter.clearItems()
            }
        }
        viewModel.loadingMore.observe(viewLifecycleOwner) {
            setRefreshing(it)
        }

        // 필터 변경시
        sharedViewModel.filterChanges.observe(viewLifecycleOwner) {
            // searchTriggered must hold a value before any filter change arrives, or this throws.
            val shouldSearch = viewModel.searchTriggered.value!!
            // Only the current tab re-searches, only after the first search, and only when it has
            // no rows yet; tabs that already hold results keep them.
            if (shouldSearch && viewModel.isCurrentTab() && searchAdapter.itemCount == 0) {
                viewModel.onRefresh()
            }
        }
        // 현재 tab 정보
        sharedViewModel.currentTabType.observe(viewLifecycleOwner) { type ->
            viewModel.setCurrentTab(type)
        }
        // 첫 서치 trigger
        sharedViewModel.firstSearchTrigger.observe(viewLifecycleOwner) {  viewModel.setSearchTriggered(it) }
    }

    /**
     * refresh 표시 -> view models
     */
    fun setRefreshing(refreshing: Boolean) {
       // The layout is disabled for pull-to-refresh, so this spinner only shows load-more
       // progress.
       binding.refreshLayout.isRefreshing = refreshing
    }

    /**
     * vertical bias 조정
     * search 이뤄질시, 결과물 없음 표시 혹은, 리사이클러뷰가 상단에 도달하지 않도록
     *
     * @param searched 서치 진행여부
     * @param biased 기 item / no item 여부
     */
    fun updateLayoutBias(searched : Boolean, biased : Boolean) {
        // The cast requires rootLayout's parent to be a ConstraintLayout; any other parent throws.
        val constraintInfo : ConstraintLayout.LayoutParams = binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
        // 00. 기본이 .46이 맞음, 그리고 조정시 .6
        val vertiecalBias = if(biased) .6F else .459F
        constraintInfo.verticalBias = vertiecalBias
        // The params are assigned back so that a new layout pass picks up the bias.
        binding.rootLayout.layoutParams = constraintInfo
        // The layout stays hidden until a search has happened.
        if (searched) binding.rootLayout.visibility = View.VISIBLE else binding.rootLayout.visibility = View.GONE
    }

    /**
     * tab 활성화시, 상단 이동 -> 필터 layout, 재서치 등
     */
    fun scrollToTop() {
        binding.listView.scrollToPosition(0)
    }
}
