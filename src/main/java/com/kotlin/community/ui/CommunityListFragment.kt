package com.kotlin.community.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.PagingScrollListener
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Refreshable
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeFirebase
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BindingFragment
import com.kotlin.community.CommunityAnalyticsTracker
import com.kotlin.community.CommunityEventRouter
import com.kotlin.community.CommunityLogDispatcher
import community.category.FilterScope
import community.category.EditAction
import com.kotlin.community.data.model.response.Community
import com.kotlin.community.ui.fragment.CommunityTabFragment
import com.kotlin.community.viewmodel.CommunityListViewModel
import app.databinding.CommunityListBinding2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import scroll.ScrollDirectionListener

class CommunityListFragment : BindingFragment<CommunityListBinding2>(), Refreshable {
    companion object {
        private const val KEY_COMMUNITY_TAB_TYPE = "KEY_COMMUNITY_TAB_TYPE"
        private const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"
        private const val KEY_TAB_TITLE = "KEY_TAB_TITLE"

        fun newInstance(
            communityTabType: FilterScope,
            categoryId: Long,
            title: String
        ): CommunityListFragment {
            return CommunityListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_COMMUNITY_TAB_TYPE, communityTabType)
                    putLong(KEY_CATEGORY_ID, categoryId)
                    putString(KEY_TAB_TITLE, title)
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_community_list

    // Fragment arguments
    private val categoryId: Long
        get() = arguments?.getLong(KEY_CATEGORY_ID) ?: 2020L

    private val communityTabType: FilterScope
        get() = arguments?.getSerializable(KEY_COMMUNITY_TAB_TYPE) as FilterScope

    private val tabTitle: String?
        get() = arguments?.getString(KEY_TAB_TITLE)

    // Delegate들
    private lateinit var navigationDelegate: CommunityEventRouter
    private lateinit var amplitudeDelegate: CommunityLogDispatcher
    private lateinit var firebaseAnalyticsDelegate: CommunityAnalyticsTracker

    private fun observeViewModel() {
        // The host must be an AppCompatActivity, or this cast throws.
        val hospitalActivity = context as AppCompatActivity

        val viewModel = getViewModel<CommunityListViewModel>()

        viewModel.setup(
            communityTabType = communityTabType,
            categoryId = categoryId,
            tabTitle = tabTitle,
        )

        // Runs from onViewCreated, where view is already set.
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView)
            .addOnScrollListener(PagingScrollListener(viewModel.paginationPresenter))

        viewModel.observeToast(hospitalActivity)

        viewModel.observeNavigation(hospitalActivity) { event ->
            navigationDelegate.handleEvent(event.type, event.data)
        }

        viewModel.observeAmplitude(hospitalActivity) { event ->
            amplitudeDelegate.dispatch(event.type, event.data)
        }

        viewModel.observeFirebase(hospitalActivity) { event ->
            firebaseAnalyticsDelegate.track(event.type, event.data)
        }

        // Bound last. onResume and onActivityResult go through binding.viewModel, so they stay
        // no-ops until this line has run.
        binding.viewModel = viewModel
    }

    /**
     * Fragment 초기화 작업 (Delegate 초기화 + LiveData 관찰)
     */
    private fun initViews() {
        // Delegates are assigned before observeViewModel registers observers, because those
        // lambdas read the lateinit fields and would throw if an event arrived first.
        val hospitalActivity = context as AppCompatActivity

        // Delegate 초기화
        navigationDelegate = CommunityEventRouter(hospitalActivity)
        amplitudeDelegate = CommunityLogDispatcher()
        firebaseAnalyticsDelegate = CommunityAnalyticsTracker()

        // ViewModel 초기화 및 LiveData 관찰
        observeViewModel()

        // 스크롤 방향 감지 리스너 추가
        view!!.findViewById<RecyclerView>(ViewIds.recyclerView).addOnScrollListener(
            object : ScrollDirectionListener() {
                override fun onScrollDirectionChanged(direction: Direction) {
                    // Scrolling up brings the parent's write button in, and any other direction
                    // moves it. This only happens when the parent is a CommunityTabFragment.
                    if (parentFragment != null && parentFragment is CommunityTabFragment) {
                        val fragment = parentFragment as CommunityTabFragment
                        if (direction == Direction.UP) {
                            fragment.animateWriteButtonIn()
                        } else {
                            fragment.moveWriteButtonAboveBottom()
                        }
                    }
                }
            })
    }

    /**
     * 목록을 맨 위로 스크롤하는 메서드.
     */
    override fun refresh() {
        // Does nothing when there is no view, whether before creation or after destruction.
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.smoothScrollToPosition(0)
    }

    /**
     * 새 글 작성/수정 후 결과를 처리하는 메서드.
     *
     * 작성 또는 수정 후 돌아온 Intent에서 게시물 데이터를 가져와
     * ViewModel에 전달합니다.
     *
     * @param requestCode  호출 시 전달된 요청 코드.
     * @param resultCode  처리 결과 코드 (RESULT_OK, RESULT_CANCELED 등).
     * @param intent  결과를 포함한 Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only an OK result for request code 110 or 220 is handled. Every other result reaches
        // only super.
        if (resultCode == AppCompatActivity.RESULT_OK &&
            (requestCode == 110 || requestCode == 220)
        ) {
            // 데이터가 없으면 바로 종료
            val data = intent ?: return

            // Intent에서 게시물 데이터 가져오기
            val review = data.getParcelableExtra<Parcelable>("document") as? Community
            // "document" and "documentType" must match KEY_DOCUMENT and KEY_DOCUMENT_TYPE, which
            // CommunityWriteActivity puts into its result.
            val documentType = data.getSerializableExtra("documentType") as EditAction
            binding.viewModel?.onCommunityWritten(
                communityWriteResultType = documentType,
                community = review!!,
            )
        }
    }

    /**
     * 커뮤니티 화면이 재개될 때 호출되는 생명주기 메서드.
     *
     * 목록이 비어 있으면 현재 정렬 기준으로 목록을 다시 불러옵니다.
     */
    override fun onResume() {
        super.onResume()

        binding.viewModel?.let {
            val documents = it.communityList.value
            // Reloads only when the list is unset or empty and no load is running. Returning to
            // the tab then keeps loaded pages and starts no duplicate request. sortType must
            // already hold a value.
            if (documents.isNullOrEmpty() && !it.isLoading) {
                it.changeSortType(it.sortType.value!!)
            }
        }
    }

    /**
     * Fragment의 뷰가 생성된 후 초기화 작업을 수행하는 메서드.
     *
     * Delegate 초기화, LiveData 관찰, 스크롤 리스너 등 Fragment의 초기 세팅을 시작합니다.
     *
     * @param view Fragment에 의해 생성된 루트 뷰.
     * @param savedInstanceState 이전 저장된 상태 (Bundle).*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on recreation from saved state too, since the new view has no view model bound yet.
        initViews()
    }

}
