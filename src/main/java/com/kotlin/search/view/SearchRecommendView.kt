/*
 * A panel below the search box that switches between two modes by keyword. A blank keyword shows
 * recent keywords from RecentSearchKeywordManager along with the tag filter row, the
 * recent-keyword header, remove-all and, for Japanese users, the location filter. Any other
 * keyword shows the SearchRcmd list it was given. setData stores the keyword first, and then
 * submitData, updateVisibility and setEmptyTextVisibility all decide by currentType. The chosen
 * regions are kept in selectedRegions and mirrored to the badge and location button. The location
 * tooltip is shown or hidden through SkipTimeChecker.
 */
package com.kotlin.search.view

import app.analytics5.JpEventTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.recyclerview.widget.RecyclerView
import callback.Callback
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.element.badge.TorroDex
import com.kotlin.enumeration.SkipTimeType
import com.kotlin.extension.findLifecycleOwner
import com.kotlin.interfaces.SearchQueryInterface
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.fenvevex.japan.data.model.SearchStage
import com.kotlin.fenvevex.japan.ui.widget.JPLocationSelectButton
import com.kotlin.localmodel.RecentSearchKeywordManager
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.SearchRcmd
import com.kotlin.model.treatment.Tag
import com.kotlin.search.adapter.SearchRecommendAdapter
import com.kotlin.tag.ui.widget.OperationTagHorizontalListView
import com.kotlin.util.ScreenUtil
import com.kotlin.util.SkipTimeChecker
import com.kotlin.util.TagRepository
import app.listdivider.ListDividerDecoration
import filter.fenvevex.JpFilterRepository
import app.navigation.SearchNavigator
import com.kotlin.search.value.SearchRecommendType

/**
 * Lets data-binding layouts set these attributes. For example, binding:recommendData calls
 * setData.
 */
@BindingMethods(
    BindingMethod(
        type = SearchRecommendView::class,
        attribute = "binding:recommendData",
        method = "setData"
    ),
    BindingMethod(
        type = SearchRecommendView::class,
        attribute = "binding:onClickOpTagFilterListener",
        method = "setOnClickOpTagFilterListener"
    ),
    BindingMethod(
        type = SearchRecommendView::class,
        attribute = "binding:onClickRcmdOrRecentListener",
        method = "setOnClickRcmdOrRecentListener"
    ),
    BindingMethod(
        type = SearchRecommendView::class,
        attribute = "binding:onClickRecentRemoveListener",
        method = "setOnClickRecentRemoveListener"
    ),
    BindingMethod(
        type = SearchRecommendView::class,
        attribute = "binding:onClickRemoveAllListener",
        method = "setOnClickRemoveAllListener"
    )
)
class SearchRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only in setData, and decides currentType.
     */
    private var keyword = ""

    /**
     * A Lazy holder; the adapter is created on the first getAdapter call.
     */
    private val adapter = lazy { SearchRecommendAdapter() }
    private val selectedRegions = mutableListOf<JPRegion>()
    private val regionSelector = SearchNavigator(context)

    init {
        LayoutInflater.from(context).inflate(R.layout.search_recommend_view, this, true)

        // Must run after inflation because every step looks up child views.
        setupViews()
    }

    /**
     * Example: "" or "  " gives RECENT, and "acne" gives RECOMMEND.
     */
    private val currentType: SearchRecommendType
        get() =
            if (keyword.isBlank()) SearchRecommendType.RECENT else SearchRecommendType.RECOMMEND

    val isShowing: Boolean
        get() = visibility == VISIBLE

    fun setVisible(isVisible: Boolean) {
        this.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun setupViews() {
        // If no lifecycle owner is found, the tag row is never filled from TagRepository.
        findLifecycleOwner()?.let {
            TagRepository.liveTagGroups(false)
                .observe(it) { list ->
                    findViewById<OperationTagHorizontalListView>(ViewIds.opTagFilterView)
                        .setData(list)
                }
        }
        findViewById<OperationTagHorizontalListView>(ViewIds.opTagFilterView).clearSelection()

        findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            adapter = this@SearchRecommendView.getAdapter()

            addItemDecoration(
                ListDividerDecoration(context).apply {
                    setStartMargin(ScreenUtil.dp16)
                    setEndMargin(ScreenUtil.dp16)
                }
            )
        }

        // Starts in RECENT mode so the stored recent keywords show right away.
        setData("" to emptyList())

        // The badge text is updated here, but its visibility changes only in updateVisibility,
        // which has already run with an empty list.
        setSelectedRegionList(JpFilterRepository.getSelectedRegionList())

        updateTooltipVisibility()
        // Tapping the tooltip postpones it and hides it again right away.
        findViewById<ImageView>(ViewIds.locationSelectTooltip).setOnClickListener {
            SkipTimeChecker.postpone(SkipTimeType.LOCATION_SELECT_TOOLTIP)
            updateTooltipVisibility()
        }

        findViewById<JPLocationSelectButton>(ViewIds.locationSelectBtn).apply {
            setOnClickListener {
                SkipTimeChecker.postpone(SkipTimeType.LOCATION_SELECT_TOOLTIP)
                updateTooltipVisibility()

                // The same stage is passed to the tracker by name and to the navigator.
                val stage = SearchStage.INPUT

                JpEventTracker.clickRegionFilterOnSearch(origin = stage.name)
                regionSelector.goLocationFilter(stage)
            }

            // Clears only selectedRegions. An empty list makes updateVisibility hide the badge on
            // its next run.
            setClearBtnClick {
                SkipTimeChecker.postpone(SkipTimeType.LOCATION_SELECT_TOOLTIP)
                updateTooltipVisibility()
                selectedRegions.clear()
            }
        }
    }

    private fun getAdapter(): SearchRecommendAdapter {
        return adapter.value
    }

    /**
     * Null input is ignored. The keyword must be stored before submitData because currentType
     * reads it.
     */
    fun setData(data: Pair<String, List<SearchRcmd>>?) {
        if (data != null) {
            keyword = data.first
            // In RECENT mode data.second is ignored and the stored recent keywords are shown
            // instead.
            submitData(currentType, data.first, data.second)
            updateVisibility()

            setEmptyTextVisibility()
        }
    }

    private fun updateVisibility() {
        // One value shared by every view that appears only in RECENT mode.
        val visibility: Int = if (currentType == SearchRecommendType.RECENT) VISIBLE else GONE

        // Visible only in RECOMMEND mode and only when at least one region is selected.
        findViewById<TorroDex>(ViewIds.locationBadge)
            .setVisibility(
                if (selectedRegions.isEmpty() || currentType == SearchRecommendType.RECENT) GONE
                else VISIBLE
            )

        // Shown only to Japanese users, and only in RECENT mode.
        findViewById<ConstraintLayout>(ViewIds.locationFilterLayout)
            .setVisibility(
                if (MemberManager.user.isJapanese) visibility
                else GONE
            )

        findViewById<TextView>(ViewIds.tagTitleTxt).setVisibility(visibility)
        findViewById<OperationTagHorizontalListView>(ViewIds.opTagFilterView).setVisibility(visibility)
        findViewById<View>(ViewIds.opTagDivider).setVisibility(visibility)
        findViewById<TextView>(ViewIds.recentKeywordTitleTxt).setVisibility(visibility)
        findViewById<TextView>(ViewIds.recentKeywordRemoveBtn).setVisibility(visibility)
    }

    private fun submitData(type: SearchRecommendType, searchText: String, data: List<SearchRcmd>) {
        when (type) {
            SearchRecommendType.RECENT -> {
                // Recent keywords are read fresh on each call; searchText is blank in this branch.
                getAdapter().updateSearchResults(
                    searchText,
                    RecentSearchKeywordManager.getRecentSearchKeywords()
                )
            }

            else -> {
                getAdapter().updateSearchResults(searchText, data)
            }
        }
    }

    fun setEmptyTextVisibility() {
        // The empty message appears only in RECENT mode with no stored keywords. An empty
        // RECOMMEND list shows no message.
        if (currentType == SearchRecommendType.RECENT && RecentSearchKeywordManager.getRecentSearchKeywords()
                .isEmpty()
        ) {
            findViewById<TextView>(ViewIds.emptyTxt).visibility = VISIBLE
        } else {
            findViewById<TextView>(ViewIds.emptyTxt).visibility = GONE
        }
    }

    fun setOnClickOpTagFilterListener(l: Callback<Tag?>) {
        findViewById<OperationTagHorizontalListView>(ViewIds.opTagFilterView)
            .setOnClickTagListener { tagGroup ->
                val tag = tagGroup.firstTag
                // Tag groups with no first tag are dropped and never reach the callback.
                if (tag != null) {
                    l.onResult(tag)
                }
                // The listener lambda must return Unit explicitly.
                Unit
            }
    }

    fun setOnClickRcmdOrRecentListener(l: Callback<SearchQueryInterface?>) {
        // Each call replaces the adapter's item click listener.
        getAdapter().setOnItemClickListener { l.onResult(it) }
    }

    fun setOnClickRecentRemoveListener(l: Callback<SearchQueryInterface?>) {
        getAdapter().setOnItemRemoveListener { l.onResult(it) }
    }

    fun setOnClickRemoveAllListener(l: Runnable) {
        findViewById<TextView>(ViewIds.recentKeywordRemoveBtn).apply {
            setOnClickListener {
                // The caller runs first. setEmptyTextVisibility rereads
                // RecentSearchKeywordManager, so the empty text appears only if this callback
                // removed the stored keywords.
                l.run()
                getAdapter().clearItems()
                setEmptyTextVisibility()
            }
        }
    }

    /**
     * An empty list leaves the previous badge text in place.
     */
    private fun updateLocationBadge(list: List<JPRegion>) {
        if (list.isNotEmpty()) {
            findViewById<TextView>(ViewIds.locationBadge).text =
                if (list.size == 1) list.first().name
                else {
                    // Example: Tokyo, Osaka and Kyoto pass "Tokyo" and 2 to the
                    // location_multi_select format string.
                    Resource.getString(R.string.location_multi_select).format(
                        list.first().name,
                        list.size - 1
                    )
                }
        }
    }

    private fun updateTooltipVisibility() {
        findViewById<ImageView>(ViewIds.locationSelectTooltip).visibility =
            if (SkipTimeChecker.isTimeToShow(SkipTimeType.LOCATION_SELECT_TOOLTIP)) VISIBLE
            else GONE
    }

    /**
     * Copies the entries into its own list, so later changes to the caller's list do not reach
     * selectedRegions. Badge visibility is not recomputed here.
     */
    fun setSelectedRegionList(list: List<JPRegion>) {
        selectedRegions.clear()
        selectedRegions.addAll(list)

        updateLocationBadge(list)

        findViewById<JPLocationSelectButton>(ViewIds.locationSelectBtn).setLocationFilter(list)
    }
}
