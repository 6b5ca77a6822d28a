/*
 * Loads event groups of the NORMAL and CLEAN_CLINIC page types from EventGroupPageRepository page
 * by page into a counted list adapter. loadMore asks for the next page with the paging model it
 * shares with AbstractPresenter, and reload asks again from the model that
 * pagingModel.resetToDefault() returns. Each result goes through applyResult before the adapter
 * appends or replaces items. While a request is subscribed, setLoadState turns the view's refresh
 * indicator on. onResume and setUserVisibleHint reload only when the adapter holds no items.
 */
package com.kotlin.presenter.event

import ui.view.CountedListUpdatable
import com.kotlin.enumeration.PageGroupType
import com.kotlin.event.normal.data.model.EventGroup
import com.kotlin.extension.subscribeInBackground
import com.kotlin.extension.subscribeSuccess
import com.kotlin.model.Now
import com.kotlin.presenter.AbstractPresenter
import com.kotlin.presenter.event.temp.EventGroupPageRepository
import app.member.view.MemberBaseView

class EventListPresenter(
    private val view: MemberBaseView,
    private val adapter: CountedListUpdatable<EventGroup>,
    private val vm: EventGroupPageRepository
) :  AbstractPresenter() {

    override fun loadMore() {
        // Returns without a request when canLoadMore() is false.
        if (!canLoadMore())
            return

        // The type filter is the two page types' string forms joined with commas, and the same
        // filter is used in reload.
        vm.fetchEventGroups(listOf(PageGroupType.NORMAL, PageGroupType.CLEAN_CLINIC).joinToString(","), true, pagingModel)
                .subscribeInBackground()
                .doOnSubscribe {setLoadState(Now.Loading)}
                .doFinally{setLoadState(Now.Initial)}
                .subscribeSuccess {
                    // applyResult runs before the adapter changes, so the paging state reflects
                    // this page first.
                    applyResult(it)
                    adapter.appendItems(it.data)
                }
    }

    override fun reload() {
        // The request uses the model that pagingModel.resetToDefault() returns instead of the
        // current one.
        vm.fetchEventGroups(listOf(PageGroupType.NORMAL, PageGroupType.CLEAN_CLINIC).joinToString(","), true, pagingModel.resetToDefault())
                .subscribeInBackground()
                .doOnSubscribe {setLoadState(Now.Loading)}
                .doFinally{setLoadState(Now.Initial)}
                .subscribeSuccess {
                    applyResult(it)
                    // A reload replaces the adapter's contents, where loadMore appends to them.
                    adapter.replaceItems(it.data)
                }
    }

    override fun setLoadState(now: Now) {
        super.setLoadState(now)
        // The refresh indicator is on only while Loading. doFinally returns the state to Initial,
        // so it turns off after success or error.
        view.setRefreshing(now == Now.Loading)
    }

    override fun onResume() {
        super.onResume()
        // An empty list on resume triggers a full reload.
        if(adapter.getItemCount() == 0){
            reload()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Unlike onResume, this does not call super, and it reloads only when the page becomes
        // visible with an empty list.
        if (isVisibleToUser && adapter.getItemCount() == 0) {
            reload()
        }
    }

}
