/*
 * Flattens a TotalSearchApiModel into one list of rows of mixed classes, and getItemViewType picks
 * each row's view type from its class, so each section's title, rows and see-more row lie in order
 * in items. Clicks go out through listeners with the adapter position and, for section rows, the
 * offset below the nearest title. Review-grid scroll and event-pager page are saved on recycle and
 * restored on bind by adapter position, so a rebuild or a removal clears them.
 */
package com.kotlin.fenvevex.adapter

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.model.FenveVexTypedTitle
import app.search.model.TypedTitle
import com.valravo.sister.R
import com.kotlin.community.data.model.response.Community
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.extension.removeAtOrNull
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.fenvevex.viewholder.SearchHelperViewHolder
import com.kotlin.fenvevex.viewholder.SearchSurveyViewHolder
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.TotalSearchApiModel
import com.kotlin.model.VideoModel
import com.kotlin.model.doctor.Doctor
import com.kotlin.model.evaluation.EvalGridViewData
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.hospital.Hospital
import com.kotlin.model.review.ReviewGridViewData
import com.kotlin.model.search.OperationSummary
import com.kotlin.model.search.SearchAlias
import com.kotlin.search.model.SearchAllTabEventData
import com.kotlin.search.model.SearchAllTabTotalResultData
import com.kotlin.search.view.FenveVexAllTabHospitalItemView
import com.kotlin.search.view.SearchAllTabCommunityView
import com.kotlin.search.view.SearchAllTabDoctorView
import com.kotlin.search.view.SearchAllTabEventView
import com.kotlin.search.view.SearchAllTabHospitalItemView
import com.kotlin.search.view.SearchAllTabReviewGridView
import com.kotlin.search.view.SearchAllTabSeeMoreView
import com.kotlin.search.view.SearchAllTabTitleView
import com.kotlin.search.view.SearchAllTabTotalResultView
import com.kotlin.view.GangUnTVView
import com.kotlin.view.OperationSummaryViewPager
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.viewholder.PlaceholderViewHolder

/**
 * The all tab of the Japanese search: one section per result kind, each under a [TypedTitle] and
 * closed by a [FenveVexTypedTitle] "see more" row that leads to that kind's tab.
 */
class SearchAllTabAdapter : SearchBaseAdapter<RecyclerView.ViewHolder>() {
    /**
     * getItemViewType returns these by row class; any other class gives -1, which
     * onCreateViewHolder turns into a placeholder row.
     */
    val viewTypeReviewGrid = 1
    val viewTypeEvent = 2
    val viewTypeHospital = 3
    val viewTypeDoctor = 4
    val viewTypeCommunity = 5
    val viewTypeOperationSummary = 6
    val viewTypeSurvey = 8
    val viewTypeHelper = 9
    val viewTypeVideo = 11
    val viewTypeUnused = 12
    val viewTypeEvalGrid = 13
    val viewTypeJpHospital = 14
    val viewTypeJpSummary = 15
    /**
     * Section titles have this type, and getSectionPosition stops when it reaches one.
     */
    val viewTypeSeeMoreHeader = 100
    val viewTypeSeeMore = 101
    val viewTypeTotalResult = 102

    private var keyword = ""
    private var aliasEnabled = true
    /**
     * Holds a Pair for the alias helper, count data, a list of summaries, titles, see-more rows,
     * wrapped events and reviews, and single hospitals, documents, doctors and surveys.
     */
    private val items: MutableList<Any> = mutableListOf()

    /**
     * Scroll and page positions of the review grids and event pagers, kept by adapter position when
     * a row is recycled and restored when it is bound again.
     */
    private val reviewScrollPositions = SparseIntArray()
    private val eventPagePositions = SparseIntArray()

    /**
     * Helper, survey, hospital, doctor, community and TV listeners are copied into holders when
     * those are created, so a change reaches only holders created later; header, see-more, event
     * and review listeners are read at click time.
     */
    private var helperClickListener: (() -> Unit)? = null
    private var pageClickListener: ((Int) -> Unit)? = null
    private var communityClickListener: ((Int, Int) -> Unit)? = null
    private var doctorClickListener: ((Int, Int) -> Unit)? = null
    private var hospitalClickListener: ((Int, Int) -> Unit)? = null
    private var eventClickListener: ((View, Int, Int, EventPlacement?) -> Unit)? = null
    private var reviewClickListener: ((Int, Int) -> Unit)? = null
    private var surveyClickListener: ((Int, Boolean) -> Unit)? = null
    private var tvClickListener: ((Int, Int) -> Unit)? = null
    private var seeMoreClickListener: ((Int) -> Unit)? = null
    private var headerClickListener: ((Int) -> Unit)? = null

    fun setOnClickHelperListener(listener: (() -> Unit)?) {
        helperClickListener = listener
    }

    fun setOnPageClickListener(listener: ((Int) -> Unit)?) {
        pageClickListener = listener
    }

    fun setOnClickCommunityListener(listener: ((Int, Int) -> Unit)?) {
        communityClickListener = listener
    }

    fun setOnClickDoctorListener(listener: ((Int, Int) -> Unit)?) {
        doctorClickListener = listener
    }

    fun setOnClickHospitalListener(listener: ((Int, Int) -> Unit)?) {
        hospitalClickListener = listener
    }

    fun setOnClickEventListener(listener: ((View, Int, Int, EventPlacement?) -> Unit)?) {
        eventClickListener = listener
    }

    fun setOnClickReviewListener(listener: ((Int, Int) -> Unit)?) {
        reviewClickListener = listener
    }

    fun setOnClickSurveyListener(listener: ((Int, Boolean) -> Unit)?) {
        surveyClickListener = listener
    }

    fun setOnClickTvListener(listener: ((Int, Int) -> Unit)?) {
        tvClickListener = listener
    }

    fun setOnClickSeeMoreListener(listener: ((Int) -> Unit)?) {
        seeMoreClickListener = listener
    }

    fun setOnHeaderClickListener(listener: ((Int) -> Unit)?) {
        headerClickListener = listener
    }

    /**
     * Does not notify; rows bound after this call show the new keyword.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * Read while the list is built, so it takes effect on the next setSearchResults.
     */
    fun setAliasEnabled(aliasEnabled: Boolean) {
        this.aliasEnabled = aliasEnabled
    }

    /**
     * Out-of-range positions give null instead of throwing.
     */
    fun getItemAt(position: Int): Any? = items.getOrNull(position)

    fun removeItem(position: Int) {
        // Rows after the removed one move up a place, so positions saved for scroll and page no
        // longer match and are dropped; when removeAtOrNull gives null, nothing is cleared or
        // notified.
        if (items.removeAtOrNull(position) != null) {
            reviewScrollPositions.clear()
            eventPagePositions.clear()
            notifyItemRemoved(position)
        }
    }

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the whole list: alias helper, total count, treatment summaries, then events,
     * hospitals, reviews, community and doctors, each with its title and "see more" row. Surveys go
     * in after the second section (the third with an alias), or at the end.
     */
    fun setSearchResults(
        searchAlias: SearchAlias,
        totalResultFiltered: Long,
        searchData: TotalSearchApiModel,
        surveyData: List<FeatureSurvey>?
    ) {
        // sectionEnds maps the nth block added, counted from 1, to the size of items just after
        // it, which is where a row placed after that block goes.
        val sectionEnds = mutableMapOf<Int, Int>()
        var count = 0
        // A null or blank alias, or aliasEnabled false, leaves out the helper row, and the helper
        // is then not counted as a block.
        val hasAlias = !searchAlias.alias.isNullOrBlank() && aliasEnabled
        items.clear()
        reviewScrollPositions.clear()
        eventPagePositions.clear()

        if (hasAlias) {
            // The helper view reads first as the alias and second as the keyword.
            items.add(Pair(searchAlias.alias, searchAlias.keyword))
            sectionEnds[++count] = items.size
        }
        // The count row sits in items but is not counted as a block, so it shifts later block ends
        // by one without taking a number.
        if (totalResultFiltered != 0L) {
            items.add(SearchAllTabTotalResultData(totalResultFiltered, searchData.isAnyOverTenThousand()))
        }
        // The event row's placement order in the page is 2 when the summary pager sits above it.
        var placementOrder = 1
        // The summary list is a single row and counts as a block, so it is the first block when
        // there is no alias.
        if (!searchData.operationSummaries.isNullOrEmpty()) {
            items.add(searchData.operationSummaries)
            sectionEnds[++count] = items.size
            placementOrder = 2
        }
        if (searchData.events.isNotEmpty()) {
            // All events go into one row; hospitals, documents and doctors each get one row per
            // item.
            addSection(SearchTab.EVENT, R.string.event, searchData.eventsFiltered,
                listOf(SearchAllTabEventData(searchData.events, placementOrder)))
            sectionEnds[++count] = items.size
        }
        if (searchData.hospitals.isNotEmpty()) {
            addSection(SearchTab.HOSPITAL, R.string.hospital, searchData.hospitalsFiltered, searchData.hospitals)
            sectionEnds[++count] = items.size
        }
        if (searchData.reviews.isNotEmpty()) {
            addSection(SearchTab.REVIEW, R.string.treatment_review, searchData.reviewsFiltered,
                listOf(ReviewGridViewData(searchData.reviews)))
            sectionEnds[++count] = items.size
        }
        if (searchData.documents.isNotEmpty()) {
            addSection(SearchTab.COMMUNITY, R.string.community, searchData.documentsFiltered, searchData.documents)
            sectionEnds[++count] = items.size
        }
        if (searchData.doctors.isNotEmpty()) {
            addSection(SearchTab.DOCTOR, R.string.doctor, searchData.doctorsFiltered, searchData.doctors)
            sectionEnds[++count] = items.size
        }
        if (!surveyData.isNullOrEmpty()) {
            // With no alias, a count row, three events in one row and two hospitals,
            // sectionEnds[1] = 4 and sectionEnds[2] = 8, so the surveys go in at index 8, between
            // hospitals and reviews. With fewer blocks than the key needs, the key is missing and
            // the surveys are appended.
            items.addAll(sectionEnds[if (hasAlias) 3 else 2] ?: items.size, surveyData)
        }
        notifyDataSetChanged()
    }

    private fun addSection(tab: SearchTab, titleResId: Int, count: Int, rows: List<Any>) {
        val title = Resource.getString(titleResId)
        // Each section adds rows.size + 2 items; the title carries the tab and the filtered count
        // shown beside it.
        items.add(TypedTitle(tab, title, false, count))
        items.addAll(rows)
        items.add(FenveVexTypedTitle(tab, title))
    }

    // Counts the rows between the position and the nearest title above it, so the first row under
    // a title is 0.
    private fun getSectionPosition(position: Int): Int {
        // With a title at 4, a row at 6 counts 6 and 5, stops at 4 and returns 1. With no title
        // above, it returns the position itself, and -1 gives -1.
        var sectionPosition = -1
        var currentPosition = position
        while (currentPosition >= 0 && getItemViewType(currentPosition) != viewTypeSeeMoreHeader) {
            sectionPosition += 1
            currentPosition -= 1
        }
        return sectionPosition
    }

    override fun getItemCount(): Int = items.size

    /**
     * Hospital rows are typed by MemberManager.user.isJapanese at each call. A summary list gets
     * viewTypeOperationSummary when any summary has no videos; otherwise, including when the list
     * is empty, it gets viewTypeJpSummary.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items.getOrNull(position)) {
        is SearchAllTabTotalResultData -> viewTypeTotalResult
        is SearchAllTabEventData -> viewTypeEvent
        is Hospital -> if (MemberManager.user.isJapanese) viewTypeJpHospital else viewTypeHospital
        is Doctor -> viewTypeDoctor
        is Community -> viewTypeCommunity
        is FeatureSurvey -> viewTypeSurvey
        is TypedTitle -> viewTypeSeeMoreHeader
        is FenveVexTypedTitle -> viewTypeSeeMore
        is ReviewGridViewData -> viewTypeReviewGrid
        is EvalGridViewData -> viewTypeEvalGrid
        is VideoModel -> viewTypeVideo
        is List<*> -> if (item.any { it is OperationSummary && it.videoList.isEmpty() }) viewTypeOperationSummary else viewTypeJpSummary
        is Pair<*, *> -> viewTypeHelper
        else -> -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Both summary types build the same view, as do the review and evaluation grids.
        return when (viewType) {
            viewTypeTotalResult -> ViewHolder(SearchAllTabTotalResultView(context))
            viewTypeEvent -> EventViewHolder(SearchAllTabEventView(context))
            viewTypeHospital -> ItemViewHolder(SearchAllTabHospitalItemView(context), hospitalClickListener)
            viewTypeJpHospital -> ItemViewHolder(FenveVexAllTabHospitalItemView(context), hospitalClickListener)
            viewTypeDoctor -> ItemViewHolder(SearchAllTabDoctorView(context), doctorClickListener)
            viewTypeCommunity -> ItemViewHolder(SearchAllTabCommunityView(context), communityClickListener)
            viewTypeVideo -> ItemViewHolder(GangUnTVView(context), tvClickListener)
            viewTypeReviewGrid, viewTypeEvalGrid -> ReviewViewHolder(SearchAllTabReviewGridView(context))
            viewTypeOperationSummary, viewTypeJpSummary -> ViewHolder(OperationSummaryViewPager(context))
            viewTypeSurvey -> SearchSurveyViewHolder(SearchSurveyView(context), surveyClickListener)
            viewTypeHelper -> SearchHelperViewHolder(SearchHelperView(context), helperClickListener)
            viewTypeSeeMoreHeader -> ViewHolder(SearchAllTabTitleView(context)).apply {
                // adapterPosition is read at click time, so it follows moves; it is NO_POSITION,
                // -1, while the row's adapter position is unknown.
                itemView.setOnClickListener { headerClickListener?.invoke(adapterPosition) }
            }
            viewTypeSeeMore -> ViewHolder(SearchAllTabSeeMoreView(context)).apply {
                (itemView as SearchAllTabSeeMoreView).setOnButtonClickListener { seeMoreClickListener?.invoke(adapterPosition) }
            }
            else -> PlaceholderViewHolder(context)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Rows are told apart by their view class, which onCreateViewHolder chose from the view
        // type.
        when (val view = holder.itemView) {
            is SearchHelperView -> (item as Pair<String, String>).let { view.setData(it.first, it.second) }
            is SearchAllTabTotalResultView -> (item as SearchAllTabTotalResultData).let {
                view.setData(keyword, it.totalResultFiltered, it.isAmbiguous)
            }
            is SearchAllTabEventView -> {
                view.setData((item as SearchAllTabEventData).eventList, keyword)
                // A page saved at recycle is restored; with none saved, the pager starts at 0.
                view.setCurrentPosition(eventPagePositions.get(position, 0))
            }
            is SearchAllTabReviewGridView -> {
                if (item is EvalGridViewData) {
                    view.setEvaluationData(item.evalList)
                    // Evaluation grids get a title and review grids get an empty one, so a reused
                    // view drops any old title.
                    view.setTitleText(Resource.getString(R.string.visit_review))
                } else {
                    view.setReviewData((item as ReviewGridViewData).reviewList)
                    view.setTitleText("")
                }
                val scrollPosition = reviewScrollPositions.get(position, 0)
                // findFirstVisibleItemPosition gives -1 when nothing was visible at recycle, and
                // that value is skipped.
                if (scrollPosition >= 0) view.reviewLayoutManager.scrollToPositionWithOffset(scrollPosition, 0)
            }
            is SearchAllTabHospitalItemView -> view.setData(item as Hospital)
            is FenveVexAllTabHospitalItemView -> view.setData(item as Hospital)
            is SearchAllTabDoctorView -> view.setData(item as Doctor)
            is SearchAllTabCommunityView -> view.setData(item as Community, keyword)
            is GangUnTVView -> view.setData(item as VideoModel)
            is OperationSummaryViewPager -> view.setData(item as List<OperationSummary>)
            is SearchSurveyView -> view.setData(item as FeatureSurvey)
            is SearchAllTabTitleView -> (item as TypedTitle).let { view.setData(it.title, it.count) }
            is SearchAllTabSeeMoreView -> view.setData((item as FenveVexTypedTitle).title)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val position = holder.adapterPosition
        // Only review grids and event pagers keep state across recycling; other rows save nothing.
        when (val view = holder.itemView) {
            is SearchAllTabReviewGridView ->
                reviewScrollPositions.put(position, view.reviewLayoutManager.findFirstVisibleItemPosition())
            is SearchAllTabEventView -> eventPagePositions.put(position, view.currentPosition)
        }
        super.onViewRecycled(holder)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * A row of a titled section: the click carries the row's adapter position and its place in the
     * section.
     */
    inner class ItemViewHolder(view: View, onClick: ((Int, Int) -> Unit)?) : RecyclerView.ViewHolder(view) {
        init {
            // onClick is the listener value at creation; the second argument is the row's place
            // under its section title.
            view.setOnClickListener { onClick?.invoke(adapterPosition, getSectionPosition(adapterPosition)) }
        }
    }

    inner class ReviewViewHolder(view: SearchAllTabReviewGridView) : RecyclerView.ViewHolder(view) {
        init {
            // The grid reports the index of the tapped review; the row's adapter position is sent
            // with it.
            view.setOnClickReviewListener { position -> reviewClickListener?.invoke(adapterPosition, position) }
        }
    }

    inner class EventViewHolder(view: SearchAllTabEventView) : RecyclerView.ViewHolder(view) {
        init {
            // Every event click from this row carries the same EventPlacement constant, along with
            // the row's adapter position and the position the view reports.
            view.setOnClickEventListener { cardView, position ->
                eventClickListener?.invoke(cardView, adapterPosition, position, EventPlacement.검색_전체탭이벤트슬롯_클릭)
            }
        }
    }
}
