/*
 * Base for fragments that show a swipe-to-refresh, paged list driven by a presenter. onViewCreated
 * builds, in order, the impression scanner, the adapter that uses it, and the presenter from
 * createPresenter. It then wires a swipe to reload and scrolling near the end to loadMore.
 * Lifecycle events are passed on to the presenter, and its subscriptions are cleared when the view
 * is destroyed.
 */
package com.kotlin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.member.view.MemberBaseView
import com.valravo.sister.fragment.BaseFragment
import com.kotlin.adapter.EventListAdapter
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.presenter.AbstractPresenter
import app.databinding.SwipeRecyclerSimpleBinding
import app.recycler.decor.ListDividerDecoration
import app.ui.callbacks.LoadMoreListener2
import app.ui.callbacks.PagingScrollListener

abstract class PresenterListFragment<T> : BaseFragment(), MemberBaseView {

    protected lateinit var binding: SwipeRecyclerSimpleBinding
    /**
     * Made in onViewCreated, for each new view, because viewLifecycleOwner is only available once
     * the view exists. The adapter below shares this same scanner.
     */
    protected lateinit var impressionScanner: ImpressionScannerForRecycler
    protected lateinit var adapter: EventListAdapter<T>
    protected lateinit var presenter: AbstractPresenter

    override fun setRefreshing(refreshing: Boolean) {
        // The spinner change is applied one second after the call, not at once.
        binding.refreshLayout.postDelayed({
            binding.refreshLayout.isRefreshing = refreshing
        }, 1000L)
    }

    abstract fun createPresenter(): AbstractPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SwipeRecyclerSimpleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.clearSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        impressionScanner = ImpressionScannerForRecycler(viewLifecycleOwner)
        adapter = EventListAdapter(requireContext(), impressionScanner)
        // Must come after the adapter is set, because subclasses pass adapter into their
        // presenter, as EventGroupFragment does.
        presenter = createPresenter()
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        binding.recyclerView.run {
            addItemDecoration(ListDividerDecoration(requireContext()))
            // Qualified because inside run a bare adapter names the RecyclerView's own property.
            adapter = this@PresenterListFragment.adapter
            addOnScrollListener(PagingScrollListener(object : LoadMoreListener2 {
                override fun onLoadMore() {
                    presenter.loadMore()
                }
            }))
        }
        // Called last, once the list has its adapter and listeners.
        presenter.onViewCreated()
    }

    private fun loadData() {
        presenter.reload()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This hint can arrive before the view exists, while presenter is still unset, so it is
        // only passed on once the fragment is added and resumed.
        if (isAdded && isResumed) {
            presenter.setUserVisibleHint(isVisibleToUser)
        }
    }

    open fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

}
