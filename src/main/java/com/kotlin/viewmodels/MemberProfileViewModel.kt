/*
 * Backs a member profile screen: it loads one member's data, tracks block and report actions, and
 * pages six lists. Those lists are the member's reviews and community posts, the subscribed
 * reviews and posts, and the member's review and community comments. The member is fetched once
 * through an Rx chain when memberData is first read, and its progress is reported in profileState.
 * Each paged list pairs a data source whose loadPage makes a blocking Retrofit call with its own
 * LoadState live data, which loadPage updates through postValue. The nested factory exists so the
 * framework can construct the view model with the memberId argument.
 */
package com.kotlin.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.analytics5.AmplitudeLogger
import com.valravo.sister.R
import com.valravo.sister.model.PagingModel
import com.kotlin.base.BaseViewModel
import com.kotlin.community.data.model.response.Community
import com.kotlin.extension.logIfDebuggable
import com.kotlin.http.ApiServices
import com.kotlin.member.data.repository.MemberRepository
import com.kotlin.model.Member
import com.kotlin.model.ResponseListModel
import com.kotlin.model.Review
import com.kotlin.model.member.BlockMemberRequest
import comment.CommunityComment
import comment.ReviewComment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

/**
 * All server calls in this class are keyed by memberId, except the two subscribed lists, which
 * pass no member id.
 */
class MemberProfileViewModel(
    private val memberId: Long
) : BaseViewModel() {

    // The member is fetched on first access of the live data
    private val memberLiveData by lazy {
        // loadMember runs before the MutableLiveData exists. This works because its subscribe
        // callbacks run later, on the main thread, after the lazy initializer has returned.
        // doOnSubscribe sets profileState.value synchronously on the calling thread, so the first
        // read of memberData must happen on the main thread.
        loadMember()
        MutableLiveData<Member>()
    }

    /**
     * Reading this property is what starts the member request, and later reads reuse the same live
     * data without fetching again.
     */
    val memberData: MutableLiveData<Member>
        get() = memberLiveData


    val profileState = MutableLiveData(LoadState.IDLE)

    /**
     * Koin resolves the repository lazily, so it is looked up the first time blockUserCallback
     * uses it.
     */
    val memberRepository: MemberRepository by inject(MemberRepository::class.java)

    /**
     * The report is tracked and confirmed whether or not a block was requested. When blocking,
     * both happen only after blockMember returns. An exception from blockMember is logged and shows
     * the network error message instead of either.
     */
    val blockUserCallback: (Boolean) -> Unit = { isBlock ->
        viewModelScope.launch {
            if (isBlock) {
                try {
                    // Only the repository call leaves the main-thread coroutine. sendMessageResId
                    // and the tracking call after it therefore run back on viewModelScope's main
                    // dispatcher.
                    withContext(Dispatchers.IO) {
                        memberRepository.blockMember(BlockMemberRequest(memberId))
                    }
                } catch (e: Exception) {
                    e.logIfDebuggable()
                    sendMessageResId(R.string.network_error_message)
                    return@launch
                }
            }
            AmplitudeLogger.trackActivityHistoryReport(memberId)
            sendMessageResId(R.string.report_completed)
        }
    }

    /**
     * loadPage is called with a zero-based page index and a callback. It runs the Retrofit call
     * with execute(), which blocks, so it relies on being invoked off the main thread. That is
     * also why state changes go through postValue rather than setValue.
     */
    private val ownReviewsSource = object : PageKeyedDataSourceFactory<Review>() {
        override fun loadPage(page: Int, callback: PageKeyedDataSource.LoadCallback<Int, Review>) {
            try {
                // A page index of 0 means the first load, so LOADING is posted. Any later page
                // posts LOADING_MORE, which lets the UI tell a full-screen load from a footer
                // spinner.
                ownReviewsState.postValue(if (page == 0) LoadState.LOADING else LoadState.LOADING_MORE)
                val call = ApiServices.instance.reviewService()
                    .getUserReviewsSync(memberId, PagingModel.getDefault(page).apply {
                        // Only this list asks for sorting by createTime. The other sources send
                        // the default PagingModel unchanged.
                        sort = arrayOf("createTime")
                    }.toMap())
                // If the body is null, the !! throws inside the try. The catch block then reports
                // it as NETWORK_ERROR, the same as a failed connection.
                val result: ResponseListModel<Review> = call.execute().body()!!
                if (result.isSucceeded) {
                    // More records exist when the server's filtered total exceeds the end of this
                    // page. For example, start 20, length 20 and recordsFiltered 45 give 45 > 40,
                    // so there is another page. With recordsFiltered 40 the next key is null, and
                    // paging stops.
                    val hasAdjacent: Boolean =
                        result.recordsFiltered > result.start + result.length
                    // The next page index is the end offset divided by the page length. For
                    // example, start 20 and length 20 give 40 / 20 = 2. A length of 0 throws
                    // ArithmeticException here, even on the last page, and that lands in the
                    // NETWORK_ERROR branch.
                    val nextPage: Int = Math.ceil(((result.start + result.length) / result.length).toDouble()).toInt()
                    callback.onResult(result.data, if (hasAdjacent) nextPage else null)
                    // onResult is called before the state is posted. EMPTY is decided per page, so
                    // a later page that comes back empty also turns the state to EMPTY.
                    ownReviewsState.postValue(if (result.data.isNullOrEmpty()) LoadState.EMPTY else LoadState.IDLE)
                } else {
                    // If the server reports a failure, callback is never invoked, so the paged
                    // list gets no items for that page.
                    ownReviewsState.postValue(LoadState.SERVER_ERROR.apply { errorMsg = result.reason })
                }
            } catch (e: Exception) {
                // Every exception lands here, whether thrown by the HTTP call, the null body or
                // the arithmetic above.
                ownReviewsState.postValue(LoadState.NETWORK_ERROR)
                e.logIfDebuggable()
            }
        }
    }

    private val subsReviewsSource = object : PageKeyedDataSourceFactory<Review>() {
        override fun loadPage(page: Int, callback: PageKeyedDataSource.LoadCallback<Int, Review>) {
            try {
                subsReviewsState.postValue(if (page == 0) LoadState.LOADING else LoadState.LOADING_MORE)
                val call = ApiServices.instance.reviewService()
                    .getMySubscribedReviewsSync(PagingModel.getDefault(page).toMap())
                val result: ResponseListModel<Review> = call.execute().body()!!
                if (result.isSucceeded) {
                    val hasAdjacent: Boolean =
                        result.recordsFiltered > result.start + result.length
                    val nextPage: Int = Math.ceil(((result.start + result.length) / result.length).toDouble()).toInt()
                    callback.onResult(result.data, if (hasAdjacent) nextPage else null)
                    subsReviewsState.postValue(if (result.data.isNullOrEmpty()) LoadState.EMPTY else LoadState.IDLE)
                } else {
                    subsReviewsState.postValue(LoadState.SERVER_ERROR.apply { errorMsg = result.reason })
                }
            } catch (e: Exception) {
                subsReviewsState.postValue(LoadState.NETWORK_ERROR)
                e.logIfDebuggable()
            }
        }
    }

    private val ownDocumentsSource = object : PageKeyedDataSourceFactory<Community>() {
        override fun loadPage(page: Int, callback: PageKeyedDataSource.LoadCallback<Int, Community>) {
            try {
                ownDocumentsState.postValue(if (page == 0) LoadState.LOADING else LoadState.LOADING_MORE)
                val call = ApiServices.communityService
                    .getCommunitiesByWriter(memberId, PagingModel.getDefault(page).toMap())
                val result: ResponseListModel<Community> = call.execute().body()!!
                if (result.isSucceeded) {
                    val hasAdjacent: Boolean =
                        result.recordsFiltered > result.start + result.length
                    val nextPage: Int = Math.ceil(((result.start + result.length) / result.length).toDouble()).toInt()
                    callback.onResult(result.data, if (hasAdjacent) nextPage else null)
                    ownDocumentsState.postValue(if (result.data.isNullOrEmpty()) LoadState.EMPTY else LoadState.IDLE)
                } else {
                    ownDocumentsState.postValue(LoadState.SERVER_ERROR.apply { errorMsg = result.reason })
                }
            } catch (e: Exception) {
                ownDocumentsState.postValue(LoadState.NETWORK_ERROR)
                e.logIfDebuggable()
            }
        }
    }

    private val subsDocumentsSource = object : PageKeyedDataSourceFactory<Community>() {
        override fun loadPage(page: Int, callback: PageKeyedDataSource.LoadCallback<Int, Community>) {
            try {
                subsDocumentsState.postValue(if (page == 0) LoadState.LOADING else LoadState.LOADING_MORE)
                val call = ApiServices.communityService
                    .getSubscribedCommunities(PagingModel.getDefault(page).toMap())
                val result: ResponseListModel<Community> = call.execute().body()!!
                if (result.isSucceeded) {
                    val hasAdjacent: Boolean =
                        result.recordsFiltered > result.start + result.length
                    val nextPage: Int = Math.ceil(((result.start + result.length) / result.length).toDouble()).toInt()
                    callback.onResult(result.data, if (hasAdjacent) nextPage else null)
                    subsDocumentsState.postValue(if (result.data.isNullOrEmpty()) LoadState.EMPTY else LoadState.IDLE)
                } else {
                    subsDocumentsState.postValue(LoadState.SERVER_ERROR.apply { errorMsg = result.reason })
                }
            } catch (e: Exception) {
                subsDocumentsState.postValue(LoadState.NETWORK_ERROR)
                e.logIfDebuggable()
            }
        }
    }

    private val reviewCommentsSource = object : PageKeyedDataSourceFactory<ReviewComment>() {
        override fun loadPage(page: Int, callback: PageKeyedDataSource.LoadCallback<Int, ReviewComment>) {
            try {
                reviewCommentsState.postValue(if (page == 0) LoadState.LOADING else LoadState.LOADING_MORE)
                // Comments use a fixed window of 100 records starting at page * 100, so page 2
                // requests offsets 200 to 299. This does not depend on whatever page size
                // getPagingConfig sets.
                val params = PagingModel(page * 100, 100, null, null)
                val call = ApiServices.commentService
                    .getReviewComments(memberId, params.toMap())
                val result: ResponseListModel<ReviewComment> = call.execute().body()!!
                if (result.isSucceeded) {
                    val hasAdjacent: Boolean =
                        result.recordsFiltered > result.start + result.length
                    val nextPage: Int = Math.ceil(((result.start + result.length) / result.length).toDouble()).toInt()
                    // Comments whose visible flag is false are dropped before being handed to the
                    // paged list. The EMPTY check below still looks at the unfiltered data. A page
                    // made up only of hidden comments therefore delivers no items but posts IDLE.
                    callback.onResult(
                        result.data.filter { it.visible },
                        if (hasAdjacent) nextPage else null
                    )
                    reviewCommentsState.postValue(if (result.data.isNullOrEmpty()) LoadState.EMPTY else LoadState.IDLE)
                } else {
                    reviewCommentsState.postValue(LoadState.SERVER_ERROR.apply { errorMsg = result.reason })
                }
            } catch (e: Exception) {
                reviewCommentsState.postValue(LoadState.NETWORK_ERROR)
                e.logIfDebuggable()
            }
        }
    }

    private val communityCommentsSource = object : PageKeyedDataSourceFactory<CommunityComment>() {
        override fun loadPage(page: Int, callback: PageKeyedDataSource.LoadCallback<Int, CommunityComment>) {
            try {
                communityCommentsState.postValue(if (page == 0) LoadState.LOADING else LoadState.LOADING_MORE)
                val params = PagingModel(page * 100, 100, null, null)
                val call = ApiServices.commentService
                    .getDocumentComments(memberId, params.toMap())
                val result: ResponseListModel<CommunityComment> = call.execute().body()!!
                if (result.isSucceeded) {
                    val hasAdjacent: Boolean =
                        result.recordsFiltered > result.start + result.length
                    val nextPage: Int = Math.ceil(((result.start + result.length) / result.length).toDouble()).toInt()
                    callback.onResult(
                        result.data.filter { it.visible },
                        if (hasAdjacent) nextPage else null
                    )
                    communityCommentsState.postValue(if (result.data.isNullOrEmpty()) LoadState.EMPTY else LoadState.IDLE)
                } else {
                    communityCommentsState.postValue(LoadState.SERVER_ERROR.apply { errorMsg = result.reason })
                }
            } catch (e: Exception) {
                communityCommentsState.postValue(LoadState.NETWORK_ERROR)
                e.logIfDebuggable()
            }
        }
    }

    val ownReviewsState = MutableLiveData(LoadState.IDLE)
    /**
     * The paged list is built on first access and then reused. Its data source is not called until
     * the LiveData is observed. ownReviewsState is declared after ownReviewsSource, yet it is
     * initialized by the time loadPage can run.
     */
    val ownReviews: LiveData<PagedList<Review>> by lazy {
        LivePagedListBuilder(ownReviewsSource, getPagingConfig()).build()
    }

    val subsReviewsState = MutableLiveData(LoadState.IDLE)
    val subsReviews: LiveData<PagedList<Review>> by lazy {
        LivePagedListBuilder(subsReviewsSource, getPagingConfig()).build()
    }

    val ownDocumentsState = MutableLiveData(LoadState.IDLE)
    val ownDocuments: LiveData<PagedList<Community>> by lazy {
        LivePagedListBuilder(ownDocumentsSource, getPagingConfig()).build()
    }

    val subsDocumentsState = MutableLiveData(LoadState.IDLE)
    val subsDocuments: LiveData<PagedList<Community>> by lazy {
        LivePagedListBuilder(subsDocumentsSource, getPagingConfig()).build()
    }

    val reviewCommentsState = MutableLiveData(LoadState.IDLE)
    val reviewComments: LiveData<PagedList<ReviewComment>> by lazy {
        LivePagedListBuilder(reviewCommentsSource, getPagingConfig()).build()
    }

    val communityCommentsState = MutableLiveData(LoadState.IDLE)
    val communityComments: LiveData<PagedList<CommunityComment>> by lazy {
        LivePagedListBuilder(communityCommentsSource, getPagingConfig()).build()
    }

    /**
     * Called once, from the memberLiveData initializer. The request runs on the io scheduler, and
     * its results are delivered on the main thread, where setting value directly is allowed.
     */
    private fun loadMember() {
        ApiServices.instance.oldUserService()
            .getMemberById(memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { profileState.value = LoadState.LOADING }
            .doAfterTerminate {
                // Success leaves profileState at LOADING, so this step turns it back to IDLE. When
                // an error branch has already set SERVER_ERROR or NETWORK_ERROR, that state is
                // kept rather than overwritten.
                if (profileState.value == LoadState.LOADING) {
                    profileState.value = LoadState.IDLE
                }
            }
            .subscribe({
                if (it.isSucceeded) {
                    // A failed response leaves memberData untouched, so observers keep any
                    // previous value.
                    memberData.value = it.data
                } else {
                    profileState.value = LoadState.SERVER_ERROR.apply { errorMsg = it.reason }
                }
            }, {
                it.logIfDebuggable()
                profileState.value = LoadState.NETWORK_ERROR
            })
            .addTo(disposables)
    }


    /**
     * ViewModelProvider can only construct this view model through a factory, because its
     * constructor needs a memberId argument. The factory holds the id and passes it in.
     */
    class MemberProfileViewModelFactory(
        private val memberId: Long
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is not checked. Every call returns a new
            // MemberProfileViewModel, which is cast to T.
            return MemberProfileViewModel(memberId) as T
        }

    }

}
