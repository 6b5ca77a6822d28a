/*
 * Flattens one total-search response into a single list of mixed elements for a RecyclerView and
 * renders each element with a view chosen by its runtime class. updateSearchResults picks a
 * builder by the user's country; the builder fills items with section titles, rows, grids, pagers
 * and see-more footers in a fixed order, then splices feature surveys in after a recorded section
 * boundary. getItemViewType maps each element's class to an Int id, onCreateViewHolder turns that
 * id into a holder, and onBindViewHolder casts the element back to feed its view. Scroll and page
 * state of review, evaluation and event rows is saved by position when a holder is recycled and
 * restored on bind, so it is cleared whenever positions shift. Listeners and the keyword are plain
 * fields set by the host, and most listeners are captured once, when a holder is created.
 */
package com.kotlin.search.adapter

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics2.RemoteConfigStore
import app.databinding.OperationSummaryBinding
import com.valravo.sister.R
import com.kotlin.analytics.remoteconfig.MultiWayAbVariant
import com.kotlin.base.BindingViewHolder
import com.kotlin.community.data.model.response.Community
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.extension.removeAtOrNull
import com.kotlin.impression.ViewPagerSlotSource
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
import com.kotlin.search.model.SeeMoreData
import com.kotlin.search.model.TitleData
import com.kotlin.search.value.SearchTabType
import com.kotlin.search.view.FenveVexAllTabHospitalItemView
import com.kotlin.search.view.SearchAllTabCommunityView
import com.kotlin.search.view.SearchAllTabDoctorView
import com.kotlin.search.view.SearchAllTabEventPageView
import com.kotlin.search.view.SearchAllTabEventView
import com.kotlin.search.view.SearchAllTabHospitalItemView
import com.kotlin.search.view.SearchAllTabReviewGridView
import com.kotlin.search.view.SearchAllTabSeeMoreView
import com.kotlin.search.view.SearchAllTabTitleView
import com.kotlin.search.view.SearchAllTabTotalResultView
import com.kotlin.search.viewholder.SearchAllTabTitleViewHolder
import com.kotlin.search.viewholder.SearchHelperViewHolder
import com.kotlin.search.viewholder.SearchSurveyViewHolder
import com.kotlin.view.GangUnTVView
import com.kotlin.view.OperationSummaryViewPager
import com.kotlin.view.SearchHelperView
import com.kotlin.view.SearchSurveyView
import com.kotlin.viewholder.PlaceholderViewHolder
import java.util.Locale

/**
 * items holds Any, so every bind step relies on its cast matching the id that getItemViewType
 * reported for the same position; clearItems overrides the BaseSearchAdapter member.
 */
class SearchAllTabAdapter : BaseSearchAdapter<RecyclerView.ViewHolder>() {
    /**
     * View-type ids. Each value must stay distinct because getItemViewType returns them and both
     * onCreateViewHolder and onBindViewHolder switch on them; the title, see-more and total-result
     * entries use ids from 100 up.
     */
    val typeReview = 1
    val typeEvent = 2
    val typeUnused = 12
    val typeHospital = 3
    val typeJpHospital = 14
    val typeDoctor = 4
    val typeCommunity = 5
    val typeSummaryList = 6
    val typeSummary = 7
    val typeSurvey = 8
    val typeKeyword = 9
    val typeVideo = 11
    val typeEvaluation = 13

    val typeTitle = 100
    val typeSeeMore = 101
    val typeTotalResult = 102

    /**
     * These getters return the constants unchanged. hosiptalType returns only typeHospital, while
     * hospital rows for Japanese users report typeJpHospital, which is exposed through
     * jpHospitalType.
     */
    val totalResultType: Int
        get() = typeTotalResult
    val communityType: Int
        get() = typeCommunity
    val doctorType: Int
        get() = typeDoctor
    val evaluationType: Int
        get() = typeEvaluation
    val eventType: Int
        get() = typeEvent
    val videoType: Int
        get() = typeVideo
    val hosiptalType: Int
        get() = typeHospital
    val unusedType: Int
        get() = typeUnused
    val jpHospitalType: Int
        get() = typeJpHospital
    val summaryListType: Int
        get() = typeSummaryList
    val reviewType: Int
        get() = typeReview
    val seeMoreType: Int
        get() = typeSeeMore
    val titleType: Int
        get() = typeTitle
    val surveyType: Int
        get() = typeSurvey

    /**
     * Read on every bind by the total-result, event and community views, so a change shows only on
     * rows bound afterwards.
     */
    private var keyword = ""

    /**
     * Read only while items are built. When it is false the alias Pair row is left out even if the
     * response has a non-blank alias, and the survey splice then uses the no-alias index.
     */
    private var aliasEnabled = true

    /**
     * Backing list in display order. Its indices are the adapter positions used as keys in the
     * saved-state maps and reported by the click callbacks.
     */
    private val items: MutableList<Any> = mutableListOf()

    /**
     * Per-row state keyed by adapter position. It is written in onViewRecycled and read back on
     * bind. updateSearchResults, removeItem and clearItems() reset these arrays.
     */
    private val reviewScrollPositions = SparseIntArray()
    /**
     * Like reviewScrollPositions, but for the evaluation grid. A missing key reads as 0 on bind,
     * so a newly shown row starts at its first item.
     */
    private val evalScrollPositions = SparseIntArray()
    /**
     * Stores the event pager's current page rather than a scroll offset.
     */
    private val eventPagePositions = SparseIntArray()

    /**
     * All three maps are cleared together. A stale entry would otherwise restore one row's scroll
     * or page onto whatever row now sits at that index.
     */
    private fun resetSavedPositions() {
        reviewScrollPositions.clear()
        evalScrollPositions.clear()
        eventPagePositions.clear()
    }

    /**
     * Click callbacks supplied by the host. onCreateViewHolder passes most of them into a holder's
     * constructor, so a listener set after a holder exists does not reach that holder.
     * summaryClickListener is instead read again on every bind.
     */
    private var positionClickListener: ((Int) -> Unit)? = null
    private var reviewClickListener: ((Int, Int) -> Unit)? = null
    private var evalClickListener: ((Int, Int) -> Unit)? = null
    private var eventClickListener: ((View, Int, Int, Int, EventPlacement) -> Unit)? = null
    private var videoClickListener: ((Int, Int) -> Unit)? = null
    private var hospitalClickListener: ((Int, Int) -> Unit)? = null
    private var doctorClickListener: ((Int, Int) -> Unit)? = null
    private var communityClickListener: ((Int, Int) -> Unit)? = null
    private var helperClickListener: (() -> Unit)? = null
    private var footerClickListener: ((Int) -> Unit)? = null
    private var seeMoreClickListener: ((Int) -> Unit)? = null
    private var surveyClickListener: ((Int, Boolean) -> Unit)? = null
    private var totalResultClickListener: ((Int) -> Unit)? = null
    private var summaryClickListener: ((Int, Int) -> Unit)? = null

    /**
     * The getters return the current field value, which can differ from the value that
     * already-created holders captured.
     */
    fun getEventClickListener(): ((View, Int, Int, Int, EventPlacement) -> Unit)? {
        return eventClickListener
    }

    fun getVideoClickListener(): ((Int, Int) -> Unit)? {
        return videoClickListener
    }

    fun getHospitalClickListener(): ((Int, Int) -> Unit)? {
        return hospitalClickListener
    }

    fun getHelperClickListener(): (() -> Unit)? {
        return helperClickListener
    }

    fun getReviewClickListener(): ((Int, Int) -> Unit)? {
        return reviewClickListener
    }

    fun getCommunityClickListener(): ((Int, Int) -> Unit)? {
        return communityClickListener
    }

    fun getSeeMoreClickListener(): ((Int) -> Unit)? {
        return seeMoreClickListener
    }

    fun getSurveyClickListener(): ((Int, Boolean) -> Unit)? {
        return surveyClickListener
    }

    fun getDoctorClickListener(): ((Int, Int) -> Unit)? {
        return doctorClickListener
    }

    fun getEvalClickListener(): ((Int, Int) -> Unit)? {
        return evalClickListener
    }

    fun getSummaryClickListener(): ((Int, Int) -> Unit)? {
        return summaryClickListener
    }

    /**
     * Chooses the review grid title by MemberManager.user.isJapanese. It is called on every review
     * bind, so the title follows the user's current flag.
     */
    private fun getReviewTitle(): String {
        return if (MemberManager.user.isJapanese) {
            ""
        } else {
            Resource.getString(R.string.normal_review)
        }
    }

    /**
     * Rebuilds items from scratch in this order: alias, total count, operation summaries, events,
     * hospitals, the review/evaluation block, community, doctors, and finally the feature surveys
     * spliced in. A section is added only when its list is non-empty. Events, hospitals, community
     * and doctors each get a TitleData before their rows and a SeeMoreData after them.
     */
    private fun buildItemsJp(
        alias: SearchAlias,
        totalResultCount: Long,
        model: TotalSearchApiModel,
        featureSurveys: List<FeatureSurvey>?
    ) {
        // Maps a running section counter, starting at 1, to items.size right after that section,
        // which is the index where the next element would go. Its only use is to find where the
        // feature surveys are inserted.
        val positions = mutableMapOf<Int, Int>()
        var cnt = 0
        // The alias row needs both a non-blank alias and aliasEnabled. `and` is Kotlin's
        // non-short-circuit boolean operator, so both sides are evaluated.
        val hasAlias = !alias.alias.isNullOrBlank() and aliasEnabled
        // Clearing first means a repeated build replaces sections instead of duplicating them.
        items.clear()

        if (hasAlias) {
            // The alias row is a Pair of alias and keyword. getItemViewType treats it as
            // typeKeyword only while its second value is a String.
            items.add(
                Pair(
                    alias.alias, alias.keyword
                )
            )
            positions[++cnt] = items.size
        }
        // A zero count adds no total-result row. This row never records an entry in positions, so
        // it does not change which section the surveys follow.
        if (totalResultCount != 0L) {
            items.add(
                SearchAllTabTotalResultData(
                    totalResultCount,
                    model.isAnyOverTenThousand()
                )
            )
        }

        // Passed as the second argument of SearchAllTabEventData. It starts at 1 and becomes 2
        // when the operation summary pager is present; in this ordering that pager comes directly
        // before the events.
        var viewPagerIndex = 1

        if (!model.operationSummaries.isNullOrEmpty()) {
            // The whole summary list is stored as one element. getItemViewType later inspects its
            // videos to decide between the pager layout and the single-card layout.
            items.add(model.operationSummaries)
            positions[++cnt] = items.size
            viewPagerIndex = 2
        }
        if (!model.events.isNullOrEmpty()) {
            items.add(TitleData(SearchTabType.EVENT, Resource.getString(R.string.event), true, model.eventsFiltered))
            items.add(SearchAllTabEventData(model.events, viewPagerIndex))

            items.add(SeeMoreData(SearchTabType.EVENT, Resource.getString(R.string.event)))
            positions[++cnt] = items.size
        }
        if (!model.hospitals.isNullOrEmpty()) {
            items.add(
                TitleData(
                    SearchTabType.HOSPITAL,
                    Resource.getString(R.string.hospital),
                    true,
                    model.hospitalsFiltered
                )
            )
            items.addAll(model.hospitals)
            items.add(SeeMoreData(SearchTabType.HOSPITAL, Resource.getString(R.string.hospital)))
            positions[++cnt] = items.size
        }
        // This title is added whenever reviews or evaluations exist, whatever the remote-config
        // variant. Its count is the sum of the filtered evaluation and review counts.
        if (model.reviewOrEvalExist()) {
            val title = Resource.getString(R.string.treatment_review)
            items.add(
                TitleData(
                    SearchTabType.REVIEW,
                    title,
                    false,
                    model.evalsFiltered + model.reviewsFiltered
                )
            )
        }

        // In this ordering reviews come before evaluations. Each grid records its own position
        // before the shared see-more row is added.
        if (!model.reviews.isNullOrEmpty()) {
            items.add(ReviewGridViewData(model.reviews))
            positions[++cnt] = items.size
        }
        // The evaluation grid is added only when the remote-config test resolves to variant A.
        if (RemoteConfigStore.evaluationSearchState.effectiveState == MultiWayAbVariant.A) {
            if (!model.evals.isNullOrEmpty()) {
                items.add(EvalGridViewData(model.evals))
                positions[++cnt] = items.size
            }
        }
        // The see-more target is EVALUATION whenever evals is non-empty and REVIEW otherwise,
        // independent of the variant check above.
        if (model.reviewOrEvalExist()) {
            val type =
                if (model.evals.isEmpty()) SearchTabType.REVIEW
                else SearchTabType.EVALUATION
            items.add(
                SeeMoreData(
                    type,
                    Resource.getString(R.string.treatment_review)
                )
            )
        }
        if (!model.documents.isNullOrEmpty()) {
            items.add(
                TitleData(
                    SearchTabType.COMMUNITY,
                    Resource.getString(R.string.community),
                    true,
                    model.documentsFiltered
                )
            )
            items.addAll(model.documents)
            items.add(SeeMoreData(SearchTabType.COMMUNITY, Resource.getString(R.string.community)))
            positions[++cnt] = items.size
        }
        if (!model.doctors.isNullOrEmpty()) {
            items.add(
                TitleData(
                    SearchTabType.DOCTOR,
                    Resource.getString(R.string.doctor),
                    true,
                    model.doctorsFiltered
                )
            )
            items.addAll(model.doctors)
            items.add(SeeMoreData(SearchTabType.DOCTOR, Resource.getString(R.string.doctor)))
            positions[++cnt] = items.size
        }
        // Surveys go at the index recorded for counter 3 when there is an alias, or counter 2 when
        // there is none; that is, after the second recorded section other than the alias. If fewer
        // sections were recorded, the lookup returns null and the surveys are appended. Example
        // with no alias and a zero count: summaries give positions[1]=1, then the event title,
        // data and see-more give positions[2]=4, so the surveys are inserted at index 4, just
        // before the hospital title.
        if (!featureSurveys.isNullOrEmpty()) {
            items.addAll(
                positions[if (hasAlias) 3 else 2] ?: items.size, featureSurveys
            )
        }
    }

    /**
     * Same contract as buildItemsJp with a different order: alias, total count, summaries, the
     * review/evaluation block, events, community, hospitals, doctors, and then the feature surveys
     * spliced in.
     */
    private fun buildItemsGlobal(
        alias: SearchAlias,
        totalResultCount: Long,
        model: TotalSearchApiModel,
        featureSurveys: List<FeatureSurvey>?
    ) {
        val positions = mutableMapOf<Int, Int>()
        var cnt = 0
        val hasAlias = !alias.alias.isNullOrBlank() and aliasEnabled
        items.clear()

        if (hasAlias) {
            items.add(
                Pair(
                    alias.alias, alias.keyword
                )
            )
            positions[++cnt] = items.size
        }

        if (totalResultCount != 0L) {
            items.add(
                SearchAllTabTotalResultData(totalResultCount, model.isAnyOverTenThousand())
            )
        }

        var viewPagerIndex = 1

        if (!model.operationSummaries.isNullOrEmpty()) {
            items.add(model.operationSummaries)
            positions[++cnt] = items.size
            viewPagerIndex = 2
        }

        // Here the review title also requires variant A. Adding it raises viewPagerIndex by one,
        // so events that follow both summaries and a review block pass 3.
        if (RemoteConfigStore.evaluationSearchState.effectiveState == MultiWayAbVariant.A &&
            model.reviewOrEvalExist()
        ) {
            items.add(
                TitleData(
                    SearchTabType.REVIEW,
                    Resource.getString(R.string.treatment_review),
                    false,
                    model.evalsFiltered + model.reviewsFiltered
                )
            )
            viewPagerIndex++
        }
        // In this ordering evaluations come before reviews, the reverse of buildItemsJp.
        if (RemoteConfigStore.evaluationSearchState.effectiveState == MultiWayAbVariant.A) {
            if (!model.evals.isNullOrEmpty()) {
                items.add(EvalGridViewData(model.evals))
                positions[++cnt] = items.size
            }
        }
        if (!model.reviews.isNullOrEmpty()) {
            items.add(ReviewGridViewData(model.reviews))
            positions[++cnt] = items.size
        }
        // Unlike the title above, this see-more row does not depend on the variant.
        if (model.reviewOrEvalExist()) {
            val type =
                if (model.evals.isEmpty()) SearchTabType.REVIEW
                else SearchTabType.EVALUATION
            items.add(
                SeeMoreData(
                    type,
                    Resource.getString(R.string.treatment_review)
                )
            )
        }

        if (!model.events.isNullOrEmpty()) {
            items.add(
                TitleData(
                    SearchTabType.EVENT,
                    Resource.getString(R.string.event),
                    true,
                    model.eventsFiltered
                )
            )
            items.add(SearchAllTabEventData(model.events, viewPagerIndex))
            items.add(SeeMoreData(SearchTabType.EVENT, Resource.getString(R.string.event)))
            positions[++cnt] = items.size
        }

        if (!model.documents.isNullOrEmpty()) {
            items.add(
                TitleData(
                    SearchTabType.COMMUNITY,
                    Resource.getString(R.string.community),
                    true,
                    model.documentsFiltered
                )
            )
            items.addAll(model.documents)
            items.add(SeeMoreData(SearchTabType.COMMUNITY, Resource.getString(R.string.community)))
            positions[++cnt] = items.size
        }

        if (!model.hospitals.isNullOrEmpty()) {
            items.add(
                TitleData(
                    SearchTabType.HOSPITAL,
                    Resource.getString(R.string.hospital),
                    true,
                    model.hospitalsFiltered
                )
            )
            items.addAll(model.hospitals)
            items.add(SeeMoreData(SearchTabType.HOSPITAL, Resource.getString(R.string.hospital)))
            positions[++cnt] = items.size
        }

        if (!model.doctors.isNullOrEmpty()) {
            items.add(
                TitleData(
                    SearchTabType.DOCTOR,
                    Resource.getString(R.string.doctor),
                    true,
                    model.doctorsFiltered
                )
            )
            items.addAll(model.doctors)
            items.add(SeeMoreData(SearchTabType.DOCTOR, Resource.getString(R.string.doctor)))
            positions[++cnt] = items.size
        }
        // Uses the same splice rule as buildItemsJp. Example with variant A, no alias, a zero
        // count, summaries and reviews only: the summaries give positions[1]=1, the review title
        // lands at 1, the grid at 2 giving positions[2]=3, and the surveys are inserted at index
        // 3, ahead of the review see-more row.
        if (!featureSurveys.isNullOrEmpty()) {
            items.addAll(
                positions[if (hasAlias) 3 else 2] ?: items.size, featureSurveys
            )
        }
    }

    // Counts the items between the given position and the nearest title above it.
    private fun getSectionPosition(position: Int): Int {
        // Starting at -1 makes the row directly under a title yield 0. Example: a title at 5 and
        // rows at 6 and 7; from 7 the loop counts 7 and 6 (0, then 1), stops at 5 and returns 1.
        // With no title above, it runs down to index 0 and returns the position itself.
        var sectionPosition = -1
        var currentPosition = position
        while (currentPosition >= 0) {
            if (getItemViewType(currentPosition) == typeTitle) {
                break
            }
            sectionPosition += 1
            currentPosition -= 1
        }
        return sectionPosition
    }


    /**
     * Nothing is reset or notified unless removeAtOrNull returns an element. After a removal every
     * later index shifts down by one, so the per-position maps cannot be kept. The title and
     * see-more rows around the removed element stay in place.
     */
    fun removeItem(position: Int) {
        if (items.removeAtOrNull(position) != null) {
            resetSavedPositions()
            notifyItemRemoved(position)
        }
    }

    /**
     * The cast is unchecked because T is erased, so a wrong T is not caught here; the
     * ClassCastException appears where the caller uses the value. An index outside items throws.
     */
    fun <T> getItem(position: Int): T {
        return items[position] as T
    }

    fun updateSearchResults(
        searchAlias: SearchAlias,
        totalResultCount: Long,
        searchData: TotalSearchApiModel,
        featureSurvey: List<FeatureSurvey>?
    ) {
        // The builder is chosen by comparing the user's country code with the country of
        // Locale.JAPAN. getItemViewType and getReviewTitle use MemberManager.user.isJapanese
        // instead.
        val isJp = MemberManager.user.getCountry() == Locale.JAPAN.getCountry()
        if (isJp) {
            buildItemsJp(searchAlias, totalResultCount, searchData, featureSurvey)
        } else {
            buildItemsGlobal(searchAlias, totalResultCount, searchData, featureSurvey)
        }
        // Saved state is cleared after the rebuild and before the full notify, so the binds that
        // follow read no positions saved for the old list.
        resetSavedPositions()
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so visible rows keep the old keyword until they are bound again.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setEvalClickListener(listener: ((Int, Int) -> Unit)?) {
        this.evalClickListener = listener
    }

    fun setEventClickListener(listener: ((View, Int, Int, Int, EventPlacement) -> Unit)?) {
        this.eventClickListener = listener
    }

    fun setVideoClickListener(listener: ((Int, Int) -> Unit)?) {
        this.videoClickListener = listener
    }

    fun setHospitalClickListener(listener: ((Int, Int) -> Unit)?) {
        this.hospitalClickListener = listener
    }

    fun setHelperClickListener(listener: (() -> Unit)?) {
        this.helperClickListener = listener
    }

    fun setReviewClickListener(listener: ((Int, Int) -> Unit)?) {
        this.reviewClickListener = listener
    }

    fun setFooterClickListener(listener: ((Int) -> Unit)?) {
        this.footerClickListener = listener
    }

    fun setSeeMoreClickListener(listener: ((Int) -> Unit)?) {
        this.seeMoreClickListener = listener
    }

    fun setSurveyClickListener(listener: ((Int, Boolean) -> Unit)?) {
        this.surveyClickListener = listener
    }

    fun setCommunityClickListener(listener: ((Int, Int) -> Unit)?) {
        this.communityClickListener = listener
    }

    fun setPositionClickListener(listener: ((Int) -> Unit)?) {
        this.positionClickListener = listener
    }

    fun setDoctorClickListener(listener: ((Int, Int) -> Unit)?) {
        this.doctorClickListener = listener
    }

    fun setTotalResultClickListener(listener: ((Int) -> Unit)?) {
        this.totalResultClickListener = listener
    }

    fun setSummaryClickListener(listener: ((Int, Int) -> Unit)?) {
        this.summaryClickListener = listener
    }

    /**
     * Takes effect on the next updateSearchResults; the current list is not rebuilt.
     */
    fun setAliasEnabled(aliasEnabled: Boolean) {
        this.aliasEnabled = aliasEnabled
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position gives null, which no check matches, so the result is -1 rather
        // than an exception.
        val item = items.getOrNull(position)
        fun isTotalResult(): Boolean {
            return item is SearchAllTabTotalResultData
        }

        fun isEvents(): Boolean {
            return item is SearchAllTabEventData
        }

        fun isHospital(): Boolean {
            return item is Hospital
        }

        fun isDoctor(): Boolean {
            return item is Doctor
        }

        fun isReview(): Boolean {
            return item is ReviewGridViewData
        }

        fun isEvaluation(): Boolean {
            return item is EvalGridViewData
        }

        fun isCommunity(): Boolean {
            return item is Community
        }

        // A list with at least one OperationSummary that has no videos uses the pager layout. This
        // check runs before isSurvey, so a mixed list also becomes a pager.
        fun isSummaryList(): Boolean {
            return item is List<*> &&
                    item.any { it is OperationSummary && it.videoList.isEmpty() }
        }

        // Every element must be an OperationSummary with videos, and this case maps to
        // typeSummary, the single-card layout, not to typeSurvey. all() is true on an empty list;
        // the builders add the summary list only when it is non-empty.
        fun isSurvey(): Boolean {
            return item is List<*> &&
                    item.all { it is OperationSummary && it.videoList.isNotEmpty() }
        }

        // Matches the alias row built as Pair(alias, keyword): the first value may be null or a
        // String, and the second must be a String.
        fun isKeyword(): Boolean {
            return item is Pair<*, *>
                    && (item.first == null || item.first is String)
                    && item.second is String
        }

        fun isFeatureSurvey(): Boolean {
            return item is FeatureSurvey
        }

        fun isVideo(): Boolean {
            return item is VideoModel
        }

        fun isTitle(): Boolean {
            return item is TitleData
        }

        fun isSeeMore(): Boolean {
            return item is SeeMoreData
        }
        // Branches are tried from top to bottom and the first match wins. Hospital rows split into
        // two layouts by MemberManager.user.isJapanese, and anything unmatched gets -1.
        return when {
            isTotalResult() -> {
                typeTotalResult
            }
            isEvents() -> {
                typeEvent
            }
            isHospital() -> {
                if (MemberManager.user.isJapanese) {
                    typeJpHospital
                } else {
                    typeHospital
                }
            }
            isDoctor() -> {
                typeDoctor
            }
            isCommunity() -> {
                typeCommunity
            }
            isFeatureSurvey() -> {
                typeSurvey
            }
            isTitle() -> {
                typeTitle
            }
            isSeeMore() -> {
                typeSeeMore
            }
            isReview() -> {
                typeReview
            }
            isEvaluation() -> {
                typeEvaluation
            }
            isSummaryList() -> {
                typeSummaryList
            }
            isSurvey() -> {
                typeSummary
            }
            isKeyword() -> {
                typeKeyword
            }
            isVideo() -> {
                typeVideo
            }
            else -> -1
        }
    }

    /**
     * Listener fields are read here once per holder. typeEvaluation reuses the review grid view
     * class with the evaluation listener. An id of -1, or any other unknown id, gets a
     * PlaceholderViewHolder, which onBindViewHolder leaves untouched.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val activity = parent.context
        return when (viewType) {
            typeTotalResult -> {
                TotalResultViewHolder(SearchAllTabTotalResultView(activity))
            }
            typeEvent -> {
                EventViewHolder(SearchAllTabEventView(activity), eventClickListener)
            }
            typeHospital -> {
                HospitalViewHolder(SearchAllTabHospitalItemView(activity), hospitalClickListener)
            }
            typeJpHospital -> {
                JpHospitalViewHolder(
                    FenveVexAllTabHospitalItemView(activity),
                    hospitalClickListener
                )
            }
            typeReview -> {
                ReviewViewHolder(SearchAllTabReviewGridView(activity), reviewClickListener)
            }
            typeEvaluation -> {
                EvalViewHolder(SearchAllTabReviewGridView(activity), evalClickListener)
            }
            typeDoctor -> {
                DoctorViewHolder(SearchAllTabDoctorView(activity), doctorClickListener)
            }
            typeCommunity -> {
                CommunityViewHolder(SearchAllTabCommunityView(activity), communityClickListener)
            }
            // This holder inflates its own layout from the parent instead of receiving a
            // ready-made view.
            typeSummary -> {
                OperationSummaryViewHolder(parent)
            }
            typeSummaryList -> {
                OperationSummaryPagerViewHolder(OperationSummaryViewPager(activity))
            }
            typeSurvey -> {
                SearchSurveyViewHolder(SearchSurveyView(activity), surveyClickListener)
            }
            typeKeyword -> {
                SearchHelperViewHolder(SearchHelperView(activity), helperClickListener)
            }
            typeVideo -> {
                VideoViewHolder(GangUnTVView(activity), videoClickListener)
            }
            typeTitle -> {
                SearchAllTabTitleViewHolder(SearchAllTabTitleView(activity))
            }
            typeSeeMore -> {
                SeeMoreViewHolder(SearchAllTabSeeMoreView(activity), seeMoreClickListener)
            }
            else -> {
                PlaceholderViewHolder(activity)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The element and its type are looked up through holder.adapterPosition, while the
        // saved-state maps below are keyed by the position parameter.
        val item = items[holder.adapterPosition]
        val viewType = getItemViewType(holder.adapterPosition)
        when (viewType) {
            // The cast to Pair<String, String> is unchecked. The builders add this Pair only when
            // its first value is non-blank.
            typeKeyword -> {
                (item as Pair<String, String>).run {
                    (holder as SearchHelperViewHolder).searchHelperView.setData(first, second)
                }
            }

            // Combines the adapter-wide keyword with the count and ambiguity flag stored in the
            // row's data.
            typeTotalResult -> {
                (item as SearchAllTabTotalResultData).let {
                    (holder as TotalResultViewHolder).totalResultView.setData(
                        keyword = keyword,
                        totalResultCount = it.totalResultFiltered,
                        stateIsAmbiguous = it.isAmbiguous
                    )
                }
            }
            typeReview -> {
                (holder as ReviewViewHolder).reviewGridView.setReviewData((item as ReviewGridViewData).reviewList)
                holder.reviewGridView.setTitleText(getReviewTitle())
                // get(position, 0) falls back to the first item when nothing was saved. A saved -1
                // (RecyclerView.NO_POSITION, which findFirstVisibleItemPosition returns when no
                // child is visible) is not applied.
                val scrollPosition = reviewScrollPositions.get(position, 0)
                if (scrollPosition >= 0) {
                    holder.reviewGridView.reviewLayoutManager.scrollToPositionWithOffset(
                        scrollPosition, 0
                    )
                }
            }
            typeEvaluation -> {
                (holder as EvalViewHolder).evalGridView.setEvaluationData((item as EvalGridViewData).evalList)
                // The evaluation grid always takes R.string.visit_review as its title, while the
                // review grid takes getReviewTitle.
                holder.evalGridView.setTitleText(Resource.getString(R.string.visit_review))
                val scrollPosition = evalScrollPositions.get(position, 0)
                if (scrollPosition >= 0) {
                    holder.evalGridView.reviewLayoutManager.scrollToPositionWithOffset(
                        scrollPosition, 0
                    )
                }
            }
            typeEvent -> {
                (item as SearchAllTabEventData).let { data ->
                    val eventHolder = (holder as? EventViewHolder).also {
                        (it?.itemView as? SearchAllTabEventView)?.apply {
                            setData(data.eventList, keyword)
                            // A missing entry restores page 0, and a negative stored value is not
                            // applied. The event list is set on the line above, before the page is
                            // restored.
                            val pagePosition = eventPagePositions.get(position, 0)
                            if (pagePosition >= 0) {
                                (holder as EventViewHolder).eventView.setCurrentPosition(pagePosition)
                            }
                        }
                    }
                    // placementOrder is copied from the row's data on every bind. It is the value
                    // that both the click callback and getSlotInfos report for this pager. The as?
                    // casts mean a holder of another class binds nothing here.
                    eventHolder?.placementOrder = data.placementOrderInPage
                }
            }

            typeHospital -> {
                (holder as HospitalViewHolder).hospitalView.setData(item as Hospital)
            }
            typeJpHospital -> {
                (holder as JpHospitalViewHolder).jpHospitalView.setData(item as Hospital)
            }

            typeCommunity -> {
                (holder as CommunityViewHolder).communityView.setData(item as Community, keyword)
            }

            typeSummaryList -> {
                (holder as OperationSummaryPagerViewHolder).summaryPager.setData(item as List<OperationSummary>)
            }
            typeSummary -> {
                (holder as OperationSummaryViewHolder).binding.apply {
                    // Sets the binding variables: count receives the adapter position, the card
                    // shows only the first summary in the list, and the current
                    // summaryClickListener is attached on every bind.
                    setCount(position)
                    setOperationSummary((item as List<OperationSummary>).first())
                    setCountChangeListener(summaryClickListener)
                }
            }
            typeSurvey -> {
                (holder as SearchSurveyViewHolder).searchSurveyView.setData(item as FeatureSurvey)
            }
            typeDoctor -> {
                (holder as DoctorViewHolder).doctorView.setData(item as Doctor)
            }
            typeVideo -> {
                (holder as VideoViewHolder).videoView.setData(item as VideoModel)
            }
            typeTitle -> {
                (holder as SearchAllTabTitleViewHolder).run {
                    (item as TitleData).run {
                        // Only title and count are read here; the tab type and the boolean flag in
                        // TitleData are not used by this view.
                        searchAllTabTitleView.setData(title, count)
                    }
                }
            }
            typeSeeMore -> {
                (holder as SeeMoreViewHolder).run {
                    (item as SeeMoreData).run {
                        // The click reports only the adapter position. The tab type is available
                        // only by reading the SeeMoreData at that position, for example through
                        // getItem.
                        seeMoreView.setData(title)
                    }
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Captures each scrollable row's state under its adapter position just before the view is
        // reused. For a holder whose element was removed, adapterPosition is
        // RecyclerView.NO_POSITION, so the state is stored under key -1.
        val position = holder.adapterPosition
        when (holder) {
            is ReviewViewHolder -> {
                reviewScrollPositions.put(
                    position, holder.reviewGridView.reviewLayoutManager.findFirstVisibleItemPosition()
                )
            }
            is EvalViewHolder -> {
                evalScrollPositions.put(
                    position, holder.evalGridView.reviewLayoutManager.findFirstVisibleItemPosition()
                )
            }
            is EventViewHolder -> {
                eventPagePositions.put(position, holder.eventView.currentPosition)
            }

        }
        super.onViewRecycled(holder)
    }

    /**
     * Listeners, keyword and aliasEnabled stay as they are; only the list content and the saved
     * state are dropped before the full refresh.
     */
    override fun clearItems() {
        items.clear()
        resetSavedPositions()
        notifyDataSetChanged()
    }

    /**
     * Holder for the single summary card. The layout is inflated with attachToRoot false because
     * RecyclerView attaches item views itself.
     */
    inner class OperationSummaryViewHolder(parent: ViewGroup) :
        BindingViewHolder<OperationSummaryBinding>(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.treatment_summary_view, parent, false)
        )

    /**
     * Keeps its view under a typed name so the bind code can call setData without casting
     * itemView.
     */
    inner class TotalResultViewHolder(view: SearchAllTabTotalResultView) : RecyclerView.ViewHolder(
        view
    ) {
        val totalResultView = view
    }

    /**
     * Also acts as a ViewPagerSlotSource, handing its pager and per-slot information for the
     * currently attached pages to callers of that interface.
     */
    inner class EventViewHolder(
        view: SearchAllTabEventView,
        onClickItemListener: ((View, Int, Int, Int, EventPlacement) -> Unit)?
    ) : RecyclerView.ViewHolder(view), ViewPagerSlotSource {
        val eventView = view
        /**
         * Holds 0 until the first bind copies the row's value.
         */
        var placementOrder = 0

        init {
            // A click reports the pager's placement order, this row's adapter position, the
            // position passed in by the event view and a fixed click placement constant.
            // adapterPosition is read at click time, so it reflects any moves since the bind.
            eventView.setOnClickEventListener { view, position ->
                onClickItemListener?.invoke(
                    view,
                    placementOrder,
                    adapterPosition,
                    position,
                    EventPlacement.검색_전체탭이벤트슬롯_클릭
                )
            }
        }

        override fun getViewPager(): ViewPager2 {
            return eventView.viewPager
        }

        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child, so only
            // pages currently attached are reported. If that child is not a RecyclerView, the list
            // comes back empty.
            val slotInfos = mutableListOf<ApplicationEventSlotInfo>()
            (eventView.viewPager.getChildAt(0) as? RecyclerView)?.let {
                (0 until it.childCount).forEach { index ->
                    val pageView = it.getChildAt(index)
                    // Slot indices are 1-based and continue across pages. For example, the third
                    // view of page 2 gives 2 * 3 + 1 + 2 = 9. A view that is not an ItemHolder is
                    // skipped but still uses up its index.
                    val pageAdapterPosition =
                        it.getChildViewHolder(pageView).adapterPosition
                    // Each event page holds three slots.
                    val slotViewPageStartIndex = (pageAdapterPosition * 3) + 1

                    (pageView as? SearchAllTabEventPageView)?.getItemViews()?.forEachIndexed { idx, view ->
                        val slotViewIndex = slotViewPageStartIndex + idx
                        (view as? ItemHolder)?.let { placementView ->
                            slotInfos.add(
                                ApplicationEventSlotInfo(
                                    EventPlacement.검색_전체탭이벤트슬롯_노출,
                                    placementView,
                                    view,
                                    placementOrder,
                                    slotViewIndex,
                                    -1
                                )
                            )
                        }
                    }
                }
            }
            return slotInfos
        }
    }

    /**
     * A click reports the absolute adapter position and the index inside the hospital section.
     * Both are computed at click time through getSectionPosition.
     */
    inner class HospitalViewHolder(
        view: SearchAllTabHospitalItemView,
        onClickListener: ((Int, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        val hospitalView = view

        init {
            hospitalView.setOnClickListener {
                onClickListener?.invoke(adapterPosition, getSectionPosition(adapterPosition))
            }
        }
    }

    /**
     * Follows the same click contract as HospitalViewHolder and shares hospitalClickListener with
     * it; it is used for the typeJpHospital layout.
     */
    inner class JpHospitalViewHolder(
        view: FenveVexAllTabHospitalItemView,
        onClickListener: ((Int, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        val jpHospitalView = view

        init {
            jpHospitalView.setOnClickListener {
                onClickListener?.invoke(adapterPosition, getSectionPosition(adapterPosition))
            }
        }
    }

    /**
     * Uses the same click contract (row position, index within its section) as the hospital rows.
     */
    inner class VideoViewHolder(
        view: GangUnTVView,
        onClickListener: ((Int, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {

        val videoView = view

        init {
            videoView.setOnClickListener {
                onClickListener?.invoke(adapterPosition, getSectionPosition(adapterPosition))
            }
        }
    }

    inner class OperationSummaryPagerViewHolder(view: OperationSummaryViewPager) :
        RecyclerView.ViewHolder(view) {
        val summaryPager = view
    }

    /**
     * The callback receives this grid's adapter position plus the inner position that the grid
     * view reports for the tapped review.
     */
    inner class ReviewViewHolder(
        view: SearchAllTabReviewGridView,
        onClickReviewListener: ((Int, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        val reviewGridView = view

        init {
            reviewGridView.setOnClickReviewListener { position ->
                onClickReviewListener?.invoke(
                    adapterPosition, position
                )
            }
        }
    }

    /**
     * Uses the same view class and click hook as the review grid but routes clicks to the
     * evaluation listener.
     */
    inner class EvalViewHolder(
        view: SearchAllTabReviewGridView,
        onClickEvalListener: ((Int, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        val evalGridView = view

        init {
            evalGridView.setOnClickReviewListener { position ->
                onClickEvalListener?.invoke(
                    adapterPosition, position
                )
            }
        }
    }

    inner class SeeMoreViewHolder(
        view: SearchAllTabSeeMoreView,
        onClickListener: ((Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        val seeMoreView = view

        init {
            seeMoreView.setOnButtonClickListener {
                // Passes only the adapter position, read at click time.
                onClickListener?.invoke(adapterPosition)
            }
        }
    }

    /**
     * A click anywhere on the row reports the adapter position and the index within the doctor
     * section.
     */
    inner class DoctorViewHolder(
        view: SearchAllTabDoctorView,
        onClickListener: ((Int, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        val doctorView = view

        init {
            view.setOnClickListener {
                onClickListener?.invoke(adapterPosition, getSectionPosition(adapterPosition))
            }
        }
    }

    /**
     * A click anywhere on the row reports the adapter position and the index within the community
     * section; getSectionPosition walks upward to the nearest title for the second value.
     */
    inner class CommunityViewHolder(
        view: SearchAllTabCommunityView,
        onClickListener: ((Int, Int) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {
        val communityView = view

        init {
            view.setOnClickListener {
                onClickListener?.invoke(adapterPosition, getSectionPosition(adapterPosition))
            }
        }
    }

}
