/*
 * Each instance loads the one list chosen by setListType, which must be called before the view is
 * created because onCreateView reads it for the banner header. load picks the endpoint in request
 * and runs it on the io scheduler. The result reaches onLoaded on the main thread, where the
 * reviews list is replaced or appended and the adapter is told. Paging position and load status
 * come from BaseListFragment through pageCount, updatePagingFromResult and setStatus.
 */
package com.valravo.sister.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.model.PagingModel
import com.valravo.sister.util.AppRouter
import com.valravo.sister.util.Refreshable
import com.valravo.sister.view.AbsBeautyListView
import com.valravo.sister.view.BannerSingleView
import com.valravo.sister.view.BeautyRecyclerView
import com.kotlin.enumeration.Gender
import com.kotlin.http.ApiServices
import com.kotlin.model.ResponseListModel
import com.kotlin.model.Review
import com.kotlin.util.DeepLinkHandler
import com.kotlin.view.review.ReviewView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * One page of the review tab: the reviews of one [ReviewListType], with pull-to-refresh and
 * load-more. A tag opens the search for it, the writer opens the profile and the review its detail.
 */
open class ReviewListFragment : BaseListFragment(), Refreshable {

    enum class ReviewListType { All, Japan, Best, Recommend, Male }

    /**
     * Defaults to All, so a page that is never given a type loads the full list.
     */
    private var listType = ReviewListType.All
    val navigation by lazy { AppRouter(requireContext()) }
    private val reviews = ArrayList<Review>()
    private val disposables = CompositeDisposable()
    private var listView: BeautyRecyclerView? = null
    /**
     * Set by requestRefresh as soon as a refresh starts, even if that load then fails.
     */
    private var loaded = false

    fun setListType(type: ReviewListType) {
        listType = type
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = BeautyRecyclerView(requireContext())
        listView = view
        view.setLayoutManager(LinearLayoutManager(requireContext()))
        view.innerView.addItemDecoration(ReviewItemDecoration())
        view.innerView.addFooterView(createProgressView())
        view.innerView.setLoadMoreListener { loadMoreIfNeeded() }
        view.innerView.adapter = ReviewAdapter()
        // The review main banners sit above the full list only.
        if (listType == ReviewListType.All) {
            // The banner is fetched in the view's lifecycle scope, so the fetch ends with the
            // view. If it throws or returns no banner, the list gets no header.
            viewLifecycleOwner.lifecycleScope.launch {
                runCatching { fetchBanners() }.getOrNull()?.data?.firstOrNull()?.let { banner ->
                    view.innerView.addHeaderView(BannerSingleView(view.context).also { it.setData(banner) })
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        // Clearing disposes in-flight loads, so onLoaded does not run after the view is gone.
        // listView is nulled for the same reason and is read with safe calls.
        disposables.clear()
        listView = null
        super.onDestroyView()
    }

    override fun getListView(): AbsBeautyListView? = listView

    /**
     * The tab's pages share this class, whose refresh flag the first page to resume clears: each page also loads its
     * own list on its first resume.
     */
    override fun isRefreshNeeded(): Boolean = !loaded || super.isRefreshNeeded()

    override fun refresh() {
        requestRefresh()
    }

    override fun requestRefresh() {
        loaded = true
        setStatus(LoadStatus.REFRESHING)
        // Page 0 with replace set: the current reviews are cleared only once a successful first
        // page arrives, so a failed refresh keeps the old list.
        load(0, true)
    }

    override fun requestLoadMore() {
        setStatus(LoadStatus.LOADING_MORE)
        // The page to load comes from pageCount, which the last updatePagingFromResult set; that
        // page is appended to the list.
        load(pageCount, false)
    }

    private fun load(page: Int, replace: Boolean) {
        disposables.add(
            request(PagingModel.getDefault(page).toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onLoaded(it, replace) }, { onLoadFailed(it) })
        )
    }

    /**
     * The best list is one fixed page; the customized list is the server's pick for the member.
     */
    private fun request(paging: Map<String, String>): Observable<ResponseListModel<Review>> {
        val service = ApiServices.instance.reviewService()
        return when (listType) {
            ReviewListType.Best -> service.getBestReviews()
            ReviewListType.Recommend -> service.getPickReviews(null, null, paging)
            // Japan filters by the country code of Locale.JAPAN, which is JP, and Male by
            // Gender.MALE's value as a string. Best takes no paging map, and All passes no filter.
            ReviewListType.Japan -> service.getReviews(null, null, null, null, null, Locale.JAPAN.country, paging)
            ReviewListType.Male -> service.getReviews(null, Gender.MALE.value.toString(), null, null, null, null, paging)
            ReviewListType.All -> service.getReviews(null, null, null, null, null, null, paging)
        }
    }

    private fun onLoaded(model: ResponseListModel<Review>, replace: Boolean) {
        if (!model.isSucceeded) {
            DeepLinkHandler.showMessage(model.reason)
            setStatus(LoadStatus.ERROR)
            return
        }
        // With 40 reviews shown, a refresh result of 20 leaves 20, while a load-more result of 20
        // makes 60.
        if (replace) reviews.clear()
        reviews.addAll(model.data)
        updatePagingFromResult(model)
        listView?.innerView?.adapter?.notifyDataSetChanged()
        setStatus(LoadStatus.IDLE)
    }

    /**
     * Returning false leaves the long press unconsumed; ReviewRecommendFragment overrides this to
     * show a preview.
     */
    protected open fun onReviewLongClick(review: Review): Boolean = false

    private fun onLoadFailed(e: Throwable) {
        setStatus(LoadStatus.ERROR)
        DeepLinkHandler.handleError(e)
    }

    private inner class ReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = reviews.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ReviewView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Listeners are set on every bind because a recycled ReviewView may show a different
            // review; the root and writer clicks capture this one.
            val review = reviews[position]
            (holder.itemView as ReviewView).apply {
                setData(review, null)
                setOnClickTagListener(ReviewTagClick(this@ReviewListFragment))
                setOnWriterProfileClickListener(WriterProfileClick(this@ReviewListFragment, review))
                setOnRootClickListener { navigation.reviewDetailNavigator.openReviewDetail(review.id) }
                setOnLongClickListener { onReviewLongClick(review) }
            }
        }
    }
}
