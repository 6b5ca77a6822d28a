/*
 * Backs a paged list of community posts for one tab and exposes it as a single LiveData list that
 * mixes header rows with Community items. setup stores the tab scope, category and title, builds
 * the list request and picks the default sort. It must run before onRefresh, loadMore or
 * onCommunityWritten, because those read lateinit fields. onRefresh builds the first page together
 * with its header rows. loadMore appends later pages. onCommunityWritten patches the list in place
 * after a local add, edit or delete. The click handlers only emit navigation and analytics events.
 */
package com.kotlin.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.base.BaseViewModel
import com.kotlin.base.PaginationCallback
import com.kotlin.base.PaginationPresenter
import com.kotlin.base.coroutine.awaitDefault
import com.kotlin.base.coroutine.handle
import com.kotlin.community.data.model.response.Community
import com.kotlin.extension.detectLocales
import com.kotlin.extension.isLessThan
import com.kotlin.localmodel.Quadruple
import com.kotlin.model.MemberManager
import com.kotlin.model.NoticeBanner
import com.kotlin.model.PagingModel
import com.kotlin.model.ResponseListModel
import com.kotlin.notice.data.model.response.Notice
import com.kotlin.util.handleError
import notice.NoticeRepository
import app.analytics3.MemberEvent
import app.analytics3.NavigationEvent
import app.analytics3.UserActionEvent
import app.notice.NoticeBannerType
import app.state2.AmplitudeEvent
import app.state2.FirebaseEvent
import app.state2.Navigation
import community.category.DocumentTab
import community.category.EditAction
import community.category.FilterScope
import community.category.SortType
import community.repository.CommunityDataSource
import community.request.CommunityListRequest
import community.ui.CommunityClickModel
import community.ui.CommunityHeaderPager
import community.ui.CommunityNoticeBanner
import community.ui.CommunityPlaceholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Locale

class CommunityListViewModel(
    private val noticeRepository: NoticeRepository,
    private val communityRepository: CommunityDataSource
) : BaseViewModel(), PaginationCallback {

    /**
     * Assigned in setup. Reading it earlier, in onRefresh or isVisible, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var communityTabType: FilterScope
    /**
     * Replaced by setup. isVisible compares it with a post's category id.
     */
    private var categoryId: Long = 2020L
    private var tabTitle: String? = null
    /**
     * Built once in setup from scope and category and reused for every page. Sort changes travel
     * through the paging model, not through this request.
     */
    private lateinit var communityListRequestModel: CommunityListRequest

    /**
     * Set only around the two full loads. Page appends from requestCommunities leave it untouched.
     */
    var isLoading: Boolean = false
        private set

    /**
     * Created with this view model as its callback, so the presenter can call loadMore and onError
     * on it.
     */
    val paginationPresenter = PaginationPresenter(this)

    //region COMMUNITY_LIST

    private val communityListData = MutableLiveData<List<Any>>()
    /**
     * Holds header row models (banner, pagers, placeholder) followed by Community items, so
     * consumers must check each element's type.
     */
    val communityList: LiveData<List<Any>>
        get() = communityListData

    /**
     * Mutates the current ArrayList in place and reassigns it, so observers receive the same
     * instance. If the value is null or not an ArrayList, an empty list is used instead. A null
     * index skips the add, and an index above the list size makes add throw.
     */
    private fun insertCommunity(index: Int?, communityInfo: Community) {
        if (isLessThan(index, 0)) return
        val origin = (communityList.value as? ArrayList<Any>) ?: ArrayList()
        index?.let { origin.add(it, communityInfo) }
        communityListData.value = origin
    }

    /**
     * Same in-place pattern as insertCommunity. The index must point at an existing element.
     */
    private fun removeCommunity(index: Int?) {
        if (isLessThan(index, 0)) return
        val origin = (communityList.value as? ArrayList<Any>) ?: ArrayList()
        index?.let { origin.removeAt(it) }
        communityListData.value = origin
    }

    /**
     * Replaces the element at the index and republishes the same list instance.
     */
    private fun updateCommunity(index: Int?, communityInfo: Community) {
        if (isLessThan(index, 0)) return
        val origin = (communityList.value as? ArrayList<Any>) ?: ArrayList()
        index?.let { origin.set(it, communityInfo) }
        communityListData.value = origin
    }

    //endregion

    //region SORT_TYPE

    private val sortTypeData = MutableLiveData<SortType>()
    val sortType: LiveData<SortType>
        get() = sortTypeData

    /**
     * BEST orders by update time. Every other scope orders by creation time.
     */
    private fun updateSortType(filterType: FilterScope) {
        when (filterType) {
            FilterScope.BEST -> {
                sortTypeData.value = SortType.UPDATE_TIME
            }

            else -> {
                sortTypeData.value = SortType.CREATE_TIME
            }
        }
    }

    /**
     * Writes the new sort into the presenter's paging model before refreshing, so the reloaded
     * first page uses the new order.
     */
    fun changeSortType(sortType: SortType) {
        sortTypeData.value = sortType
        paginationPresenter.getPagingModel().setSort(sortType.sortType)
        paginationPresenter.onRefresh()
    }

    //endregion

    //region REQUESTS

    private fun requestBannerAndCommunities() = launch {
        isLoading = true
        try {
            // Banner and board requests run concurrently on IO. The banner call gets a fresh
            // PagingModel, while the board uses the presenter's shared one.
            val deferredBannerData = async(Dispatchers.IO) {
                noticeRepository.getNotices(
                    NoticeBannerType.DOCUMENT_BANNER,
                    PagingModel()
                )
            }
            val deferredBoardData = async(Dispatchers.IO) {
                communityRepository.getCommunities(
                    communityListRequestModel,
                    paginationPresenter.getPagingModel()
                )
            }
            // Awaited in order, banner first, each with an empty ResponseListModel passed as the
            // fallback.
            val data = Pair(
                awaitDefault(deferredBannerData, ResponseListModel(ArrayList())),
                awaitDefault(deferredBoardData, ResponseListModel(ArrayList()))
            )
            this@CommunityListViewModel.onBannerAndCommunitiesLoaded(data)
        } catch (e: Throwable) {
            // Failures while loading or while building the list go to handleError. isLoading is
            // cleared on both paths.
            handleError(e)
        }
        isLoading = false
    }

    /**
     * Loads a later page with the paging model supplied by the presenter. The result is appended,
     * not rebuilt.
     */
    private fun requestCommunities(pagingModel: PagingModel) = launch {
        val deferredBoardData = async(Dispatchers.IO) {
            communityRepository.getCommunities(
                communityListRequestModel,
                pagingModel
            )
        }
        handle(deferredBoardData) {
            this@CommunityListViewModel.onCommunitiesLoaded(it)
        }
    }

    private fun requestHeaderDataAndCommunities() = launch {
        isLoading = true
        try {
            val deferredBannerData = async(Dispatchers.IO) {
                noticeRepository.getNotices(
                    NoticeBannerType.DOCUMENT_BANNER,
                    PagingModel()
                )
            }
            val deferredHotPreview = async(Dispatchers.IO) {
                communityRepository.getCommunityList()
            }
            val deferredNoReplyPreview = async(Dispatchers.IO) {
                communityRepository.getFeaturedCommunities()
            }
            val deferredBoardData = async(Dispatchers.IO) {
                communityRepository.getCommunities(
                    communityListRequestModel,
                    paginationPresenter.getPagingModel()
                )
            }
            // Element order matters to onHeaderDataLoaded: banner, hot preview, no-reply preview,
            // then the board page.
            val data = Quadruple(
                awaitDefault(deferredBannerData, ResponseListModel(ArrayList())),
                awaitDefault(deferredHotPreview, ResponseListModel(ArrayList())),
                awaitDefault(deferredNoReplyPreview, ResponseListModel(ArrayList())),
                awaitDefault(deferredBoardData, ResponseListModel(ArrayList()), true)
            )
            this@CommunityListViewModel.onHeaderDataLoaded(data)
        } catch (e: Throwable) {
            handleError(e)
        }
        isLoading = false
    }

    /**
     * The presenter sees the page result before the list is rebuilt. Example: 2 notices and 3
     * posts give [CommunityNoticeBanner(2 banners), CommunityPlaceholder, c1, c2, c3]. No notices
     * and no posts give an empty list, because the placeholder is added only when posts exist.
     */
    private fun onBannerAndCommunitiesLoaded(data: Pair<ResponseListModel<Notice>, ResponseListModel<Community>>) {
        paginationPresenter.onResultLoaded(data.second)
        val temp = ArrayList<Any>()
        if (data.first.data.isNotEmpty()) {
            val bannerList = data.first.data.map {
                NoticeBanner(
                    it.id,
                    it.cardImage.orEmpty(),
                    it.action,
                    ""
                )
            }
            temp.add(CommunityNoticeBanner(ArrayList(bannerList)))
        }
        if (data.second.data.isNotEmpty()) {
            temp.add(CommunityPlaceholder())
        }
        temp.addAll(data.second.data)
        communityListData.value = temp
    }

    /**
     * Casts the current value to ArrayList, so it relies on an earlier full load having published
     * an ArrayList. The new posts are appended to that same instance.
     */
    private fun onCommunitiesLoaded(data: ResponseListModel<Community>) {
        paginationPresenter.onResultLoaded(data)
        communityListData.value = (communityListData.value as ArrayList<Any>).apply {
            addAll(data.data)
        }
    }

    /**
     * Builds the ALL-tab list: banner, HOT pager from getCommunityList, NO_REPLY pager from
     * getFeaturedCommunities, placeholder, then posts. Each header row appears only when its data
     * is non-empty. Example: an empty hot preview with 1 notice, 2 no-reply posts and 4 posts
     * gives [banner, NO_REPLY pager, placeholder, p1..p4].
     */
    private fun onHeaderDataLoaded(data: Quadruple<ResponseListModel<Notice>, ResponseListModel<Community>, ResponseListModel<Community>, ResponseListModel<Community>>) {
        paginationPresenter.onResultLoaded(data.fourth)
        val temp = ArrayList<Any>()
        if (data.first.data.isNotEmpty()) {
            val bannerList = data.first.data.map {
                NoticeBanner(
                    it.id,
                    it.cardImage.orEmpty(),
                    it.action,
                    ""
                )
            }
            temp.add(CommunityNoticeBanner(ArrayList(bannerList)))
        }
        if (data.second.data.isNotEmpty()) {
            temp.add(CommunityHeaderPager(data.second.data, DocumentTab.HOT))
        }
        if (data.third.data.isNotEmpty()) {
            temp.add(CommunityHeaderPager(data.third.data, DocumentTab.NO_REPLY))
        }
        if (data.fourth.data.isNotEmpty()) {
            temp.add(CommunityPlaceholder())
        }
        temp.addAll(data.fourth.data)
        communityListData.value = temp
    }

    //endregion

    //region REQUEST_CALLBACKS

    fun onCommunityClicked(
        index: Int,
        community: Community,
        type: DocumentTab
    ) {
        // The index and tab are passed through unchanged. The keyboard flag is always false here.
        sendNavigation(
            Navigation(
                NavigationEvent.GO_COMMUNITY_DETAIL,
                CommunityClickModel(community, false)
            )
        )
        sendAmplitude(
            AmplitudeEvent(
                UserActionEvent.CLICK_COMMUNITY_LIST_ITEM,
                CommunityClickModel(community, false, index, type, tabTitle)
            )
        )
        sendFirebase(
            FirebaseEvent(
                MemberEvent.CLICK_COMMUNITY_HEADER_ITEM,
                CommunityClickModel(community, false, index, type, tabTitle)
            )
        )
    }

    fun onCommunityListItemClicked(index: Int, community: Community, isKeyboardOpen: Boolean) {
        val headerItems = communityList.value ?: listOf()
        val headerCount = headerItems.count {
            it is CommunityNoticeBanner || it is CommunityHeaderPager || it is CommunityPlaceholder
        }
        // Converts the adapter position into a position among posts. Header rows are counted
        // across the whole list. Example: banner + HOT pager + NO_REPLY pager + placeholder is 4
        // headers, so index 6 becomes 2.
        val commentListIndex = index - headerCount
        sendNavigation(
            Navigation(
                NavigationEvent.GO_COMMUNITY_DETAIL,
                CommunityClickModel(community, isKeyboardOpen)
            )
        )
        sendAmplitude(
            AmplitudeEvent(
                UserActionEvent.CLICK_COMMUNITY_LIST_ITEM,
                CommunityClickModel(
                    community,
                    isKeyboardOpen,
                    commentListIndex,
                    tabTitle = tabTitle
                )
            )
        )
        sendFirebase(
            FirebaseEvent(
                MemberEvent.CLICK_COMMUNITY_LIST_ITEM,
                CommunityClickModel(
                    community,
                    isKeyboardOpen,
                    commentListIndex,
                    tabTitle = tabTitle
                )
            )
        )
    }

    fun onNoticeBannerClicked(
        data: CommunityNoticeBanner,
        childIndex: Int
    ) {
        // childIndex must be within bannerList, otherwise this throws before any event is sent.
        val noticeBanner = data.bannerList[childIndex]
        sendNavigation(
            Navigation(
                NavigationEvent.GO_BANNER,
                noticeBanner
            )
        )
        sendAmplitude(
            AmplitudeEvent(
                UserActionEvent.CLICK_COMMUNITY_NOTICE_BANNER,
                noticeBanner.id
            )
        )
        sendFirebase(
            FirebaseEvent(
                MemberEvent.CLICK_COMMUNITY_NOTICE_BANNER,
                noticeBanner.id
            )
        )
    }

    fun onCommunityWritten(
        communityWriteResultType: EditAction,
        community: Community
    ) {
        // Local edits are applied only to posts that belong to this tab. Others are ignored.
        if (isVisible(community)) {
            when (communityWriteResultType) {
                // A new post goes in at the first Community position, directly after the header
                // rows. With no post in the list, indexOfFirst yields -1.
                EditAction.ADD -> {
                    insertCommunity(
                        communityList.value?.indexOfFirst { it is Community },
                        community
                    )
                }

                // Locates the post by id. A missing id yields -1, just as for DELETE.
                EditAction.EDIT -> {
                    updateCommunity(
                        communityList.value?.indexOfFirst { it is Community && it.id == community.id },
                        community
                    )
                }

                EditAction.DELETE -> {
                    removeCommunity(
                        communityList.value?.indexOfFirst { it is Community && it.id == community.id }
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Called by the presenter for the next page. Delegates to requestCommunities.
     */
    override fun loadMore(pagingModel: PagingModel) {
        requestCommunities(pagingModel)
    }

    /**
     * Intentionally empty: paging errors are not surfaced from here.
     */
    override fun onError() {}

    //endregion

    //region SERVICES

    private fun isVisible(response: Community): Boolean {
        // ALL scope, or a matching category, is visible. Otherwise DOCTOR shows the post when the
        // current user is a doctor, and the !! throws if no user is set. JAPAN shows it when the
        // detected locales of the contents include Japanese. Example: JAPAN tab with category 5, a
        // post in category 7 with Japanese text returns true; the same post with null contents
        // returns false.
        var result = true
        if (communityTabType != FilterScope.ALL && categoryId != response.category.id) {
            if (communityTabType == FilterScope.DOCTOR && MemberManager.getUser()!!.isDoctor()) {
                return true
            }
            if (communityTabType == FilterScope.JAPAN && response.contents?.detectLocales()
                    ?.contains(Locale.JAPANESE) == true
            ) {
                return true
            }
            result = false
        }
        return result
    }

    //endregion

    //region INITIALIZATION

    fun setup(
        communityTabType: FilterScope,
        categoryId: Long,
        tabTitle: String?
    ) {
        // The request and sort are derived from the fields just set, so these assignments must
        // come first.
        this.communityTabType = communityTabType
        this.categoryId = categoryId
        this.tabTitle = tabTitle
        communityListRequestModel = CommunityListRequest.create(communityTabType, categoryId)
        updateSortType(communityTabType)
    }

    /**
     * The ALL tab loads preview pagers as well. Other tabs load only the banner and posts.
     */
    override fun onRefresh() {
        if (communityTabType == FilterScope.ALL) {
            requestHeaderDataAndCommunities()
        } else {
            requestBannerAndCommunities()
        }
    }

    //endregion
}
