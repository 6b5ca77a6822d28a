/*
 * Data binding adapters that install and refresh the adapters behind the home screen's lists and
 * pagers. Each function checks whether the view already holds an adapter of the expected type. If
 * not, it builds one, does one-time view setup (item animator, decorations, tab mediators, page
 * transformers) and installs it. It then pushes the newly bound data into whichever adapter is in
 * place. So setup and constructor arguments come from the first bind of a view, and later binds
 * only change data, selection and scroll position. The pagers share a translationX transform
 * derived from screen width, a 16dp margin and a fixed card width.
 */
@file:JvmName("HomeBindingAdapters")
package home.binding

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valravo.sister.R
import com.valravo.sister.cell.element.badge.TorroDex
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kotlin.adapter.EventPagerAdapter
import com.kotlin.adapter.HorizontalEventPagerAdapter
import com.kotlin.category.ui.ItemClickListener
import com.kotlin.event.japan.ui.widget.OnEventClickListener
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter
import com.kotlin.home.data.model.response.ConcernSearchFilter
import com.kotlin.home.ui.adapter.ConcernBodyPartAdapter
import com.kotlin.home.ui.adapter.ConcernPagerAdapter
import com.kotlin.home.ui.adapter.ConcernSearchFilterAdapter
import com.kotlin.home.ui.adapter.ConsultationAdapter
import com.kotlin.home.ui.adapter.EvaluationAdapter
import com.kotlin.home.ui.adapter.EventListAdapter
import com.kotlin.home.ui.adapter.EventWidgetAdapter
import com.kotlin.home.ui.adapter.HomeAdapter
import com.kotlin.home.ui.adapter.JapanEventAdapter
import com.kotlin.home.ui.adapter.JapanEventPagerAdapter
import com.kotlin.home.ui.adapter.NaviButtonAdapter
import com.kotlin.home.ui.adapter.TreatmentAdapter
import com.kotlin.home.viewmodel.HomeViewModel
import com.kotlin.impression.ImpressionScannerForRecycler
import com.kotlin.model.Evaluation
import com.kotlin.model.Event
import com.kotlin.model.HomeModel
import com.kotlin.model.Resource
import com.kotlin.model.locale.Translate
import com.kotlin.model.treatment.Treatment
import com.kotlin.util.ScreenUtil
import app.databinding.ConcernSearchBinding
import app.databinding.HomeBinding2
import home.widget2.ConsultationWidget
import home.widget2.TreatmentPageRelation
import home.widget2.WidgetButton
import home.widget2.WidgetFavoriteTreatment
import app.ui.widget.GridSpacingDecoration
import ui.decoration2.HorizontalSpacingDecoration
import ui.decoration2.SectionDividerDecoration
import java.util.ArrayList
import java.util.Locale

/**
 * Only the first bind has any effect: once a NaviButtonAdapter is installed, later binds with a
 * different list or view model leave it untouched.
 */
@BindingAdapter("app:naviList", "app:viewModel", requireAll = true)
fun RecyclerView.bindNaviList(itemList: ArrayList<WidgetButton>, viewModel: HomeViewModel) {
    if (adapter !is NaviButtonAdapter) {
        adapter = NaviButtonAdapter(itemList, viewModel)
    }
}

@BindingAdapter(
    "app:widgetId",
    "app:widgetTitle",
    "app:hasRank",
    "app:eventGroupId",
    "app:eventList",
    "app:parentIndex",
    "app:viewModel",
    "app:widgetType",
    requireAll = true
)
/**
 * eventGroupId, viewModel, the placement and widgetType reach the adapter only through its
 * constructor, so they come from the first bind. Widget id, title, rank flag, events and position
 * are reassigned on every bind.
 */
fun RecyclerView.bindWidgetEvents(
    widgetId: Long,
    widgetTitle: String,
    hasRank: Boolean?,
    eventGroupId: Long,
    eventList: ArrayList<Event>,
    parentIndex: Int,
    viewModel: HomeViewModel,
    widgetType: WidgetType?
) {
    val horizontalEventPagerAdapter =
        if (adapter is HorizontalEventPagerAdapter) {
            adapter as HorizontalEventPagerAdapter
        } else {
            val eventPagerAdapter = HorizontalEventPagerAdapter(
                widgetId,
                widgetTitle,
                hasRank,
                eventGroupId,
                parentIndex,
                viewModel,
                EventPlacement.홈_내가찜한시술_클릭,
                widgetType
            )

            adapter = eventPagerAdapter

            eventPagerAdapter
        }

    horizontalEventPagerAdapter.apply {
        this.widgetId = widgetId
        this.widgetTitle = widgetTitle
        this.hasRank = hasRank
        this.events = eventList
        this.widgetPosition = parentIndex
    }

    // Resets the row to the first event, so newly bound data is not shown at the previous row's
    // scroll offset.
    scrollToPosition(0)
}

@BindingAdapter("app:icon")
fun TorroDex.bindBadgeIcon(drawable: Drawable) {
    // Puts the drawable at the start side at its intrinsic size and clears the top, end and bottom
    // drawables.
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

@BindingAdapter("app:torroDexStyleType")
fun TorroDex.bindBadgeStyle(styleType: TorroDex.BadgeColor) {
    setStyleType(styleType)
}

@BindingAdapter(
    "app:selectedTreatment",
    "app:treatmentPageRelations",
    "app:eventClickListener",
    "app:widgetFavoriteTreatment",
    "app:parentIndex",
    "app:widgetId",
    "app:widgetType",
    requireAll = true
)
/**
 * Shows the special offers of the selected treatment as pages of up to three offers. The click
 * listener, parent index, widget id and type are fixed when the adapter is first created.
 */
fun ViewPager2.bindTreatmentPager(
    treatment: Treatment?,
    treatmentPageRelations: List<TreatmentPageRelation>?,
    eventClickListener: (View, Event, WidgetFavoriteTreatment, Int?, Int?, EventPlacement, Long?, WidgetType?) -> Unit,
    widgetFavoriteTreatment: WidgetFavoriteTreatment?,
    parentIndex: Int?,
    widgetId: Long?,
    widgetType: WidgetType?
) {
    val eventWidgetAdapter = if (adapter is EventWidgetAdapter) {
        adapter as EventWidgetAdapter
    } else {
        EventWidgetAdapter(
            parentIndex,
            EventPlacement.홈_고민설문_클릭,
            eventClickListener,
            widgetId,
            widgetType
        ).also { newAdapter ->
            adapter = newAdapter

            // findBinding looks up the binding that owns the layout containing this pager; without
            // a HomeBinding2 or its tabLayout, no tabs are attached. The adapter is assigned
            // before attach() because a TabLayoutMediator needs the pager to already have an
            // adapter.
            DataBindingUtil.findBinding<HomeBinding2>(this)?.tabLayout?.let { tabLayout ->
                TabLayoutMediator(tabLayout, this) { tab, position ->
                    tab.configureEventTab(position)
                }.attach()
            }
        }
    }

    // A null favorite treatment keeps the adapter's previous filter.
    widgetFavoriteTreatment?.let { eventWidgetAdapter.filter = it }

    // With no selected treatment nothing is submitted and the old pages stay. If no relation
    // matches the treatment's id, null is submitted.
    treatment?.let {
        val events = treatmentPageRelations?.firstOrNull { it.treatmentId == treatment.id }
            ?.specialOfferList

        // At most three pages of three offers: five special offers give pages 0 and 1.
        eventWidgetAdapter.submitList(events?.chunked(3)?.take(3))
        // Jumps to the first page without animation, so a new treatment never opens on a page
        // index from the previous one.
        setCurrentItem(0, false)
    }
}

@BindingAdapter(
    "app:selectedConcernBodyPart",
    "app:concernBodyPartList",
    "app:concernBodyPartClickListener",
    requireAll = true
)
fun RecyclerView.bindConcernBodyPartList(
    selectedConcernBodyPart: ConcernBodyPartSearchFilter?,
    concernBodyPartList: List<ConcernBodyPartSearchFilter>?,
    concernBodyPartClickListener: (concernBodyPart: ConcernBodyPartSearchFilter) -> Unit
) {
    val concernBodyPartAdapter = if (adapter is ConcernBodyPartAdapter) {
        adapter as ConcernBodyPartAdapter
    } else {
        // Item animations are turned off, so selection changes redraw rows immediately.
        ConcernBodyPartAdapter(concernBodyPartClickListener).also { newAdapter ->
            itemAnimator = null
            adapter = newAdapter
        }
    }

    // Pairs each item with whether it equals the selection. For [A, B, C] with B selected this
    // gives [(A,false), (B,true),(C,false)]. A null list submits nothing.
    concernBodyPartList?.map { item -> item to (item == selectedConcernBodyPart) }
        ?.let(concernBodyPartAdapter::submitList)
}

@BindingAdapter("app:selectedConcernBodyPart", "app:concernClickListener", requireAll = true)
fun ViewPager2.bindConcernBodyPartPager(
    selectedConcernBodyPart: ConcernBodyPartSearchFilter?,
    concernClickListener: (concernBodyPart: ConcernBodyPartSearchFilter, concern: ConcernSearchFilter) -> Unit
) {
    // The adapter keeps the body part it was constructed with; later binds change only the
    // submitted pages.
    val concernPagerAdapter = if (adapter is ConcernPagerAdapter) {
        adapter as ConcernPagerAdapter
    } else {
        ConcernPagerAdapter(selectedConcernBodyPart, concernClickListener).also { newAdapter ->
            adapter = newAdapter

            // Attaches tabs only when the pager sits inside a ConcernSearchBinding layout with a
            // tabLayout, and only after the adapter is set.
            DataBindingUtil.findBinding<ConcernSearchBinding>(this)?.tabLayout?.let { tabLayout ->
                TabLayoutMediator(tabLayout, this) { tab, position ->
                    tab.configureConcernTab(
                        position
                    )
                }.attach()
            }
        }
    }
    selectedConcernBodyPart?.let {
        // Each page holds one concern, capped at eight pages. A body part with ten concerns gives
        // eight single-item pages, and the last two are dropped.
        concernPagerAdapter.submitList(selectedConcernBodyPart.itemList.take(8).map { listOf(it) })
        setCurrentItem(0, false)
    }
}


@BindingAdapter(
    "app:concernList",
    "app:selectedConcernBodyPart",
    "app:concernClickListener",
    requireAll = true
)
fun RecyclerView.bindConcernList(
    concernList: List<ConcernSearchFilter>?,
    selectedConcernBodyPart: ConcernBodyPartSearchFilter?,
    concernClickListener: (concernBodyPart: ConcernBodyPartSearchFilter, concern: ConcernSearchFilter) -> Unit
) {
    val concernSearchFilterAdapter =
        if (adapter is ConcernSearchFilterAdapter) {
            adapter as ConcernSearchFilterAdapter
        } else {
            // The decoration is added only when the adapter is created. Adding it on every bind
            // would stack the spacing. It gives two columns 5dp apart with no vertical gap.
            ConcernSearchFilterAdapter(selectedConcernBodyPart, concernClickListener).also { newAdapter ->
                itemAnimator = null
                adapter = newAdapter

                addItemDecoration(
                    GridSpacingDecoration(
                        spanCount = 2,
                        spacing = ScreenUtil.dpToPx(5),
                        verticalSpacing = 0
                    )
                )
            }
        }

    // A null list leaves the current items in place.
    concernList?.let(concernSearchFilterAdapter::submitList)
}

@BindingAdapter(
    "app:eventList",
    "app:onEventClick",
    "app:onEventLike",
    "app:showRanking",
    "app:impressionScannerForRecycler",
    requireAll = true
)
fun RecyclerView.bindEventList(
    eventList: List<Event>?,
    onEventClick: ItemClickListener<Event>,
    onEventLike: (event: Event) -> Unit,
    showRanking: Boolean?,
    impressionScannerForRecycler: ImpressionScannerForRecycler?
) {
    val eventListAdapter =
        if (adapter is EventListAdapter) {
            adapter as EventListAdapter
        } else {
            // The click, like and impression scanner handlers are fixed at creation; later binds
            // only submit new events.
            EventListAdapter(onEventClick, onEventLike, impressionScannerForRecycler).also { newAdapter ->
                adapter = newAdapter
                itemAnimator = null
            }
        }

    // When showRanking is true, only the first ten events get a label, "1" to "10"; index 0 gives
    // "1" and index 10 gives an empty label.
    eventList?.mapIndexed { index, event ->
        Pair(event, (if (showRanking == true && index < 10) "${index + 1}" else ""))
    }
        ?.let(eventListAdapter::submitList)
}


@BindingAdapter(
    "app:selectedTreatment",
    "app:favoriteTreatmentList",
    "app:favoriteTreatmentClickListener",
    "app:widgetId",
    "app:widgetType",
    requireAll = true
)
/**
 * Shows favorite treatments in a horizontal row with one marked as selected. It scrolls to the
 * selected one only when the row had no selection before.
 */
fun RecyclerView.bindFavoriteTreatments(
    selectedTreatment: Treatment?,
    favoriteTreatmentList: List<Treatment>?,
    favoriteTreatmentClickListener: (item: Treatment) -> Unit,
    widgetId: Long?,
    widgetType: WidgetType?
) {
    val treatmentAdapter = if (adapter is TreatmentAdapter) {
        adapter as TreatmentAdapter
    } else {
        TreatmentAdapter(favoriteTreatmentClickListener, widgetId, widgetType).also { newAdapter ->
            (layoutManager as? LinearLayoutManager)?.orientation = LinearLayoutManager.HORIZONTAL
            addItemDecoration(HorizontalSpacingDecoration(ScreenUtil.dp8))

            itemAnimator = null

            adapter = newAdapter
        }
    }

    var selectedIndex: Int? = null

    // Nothing is submitted when no treatment is selected, even if the favorite list changed.
    selectedTreatment?.let { selectedTreatment ->
        val hasSelectedTreatment = treatmentAdapter.currentList.any { it.isSelected }.not()

        favoriteTreatmentList?.mapIndexed { index, item ->
            item.copy().apply {
                isSelected = (id == selectedTreatment.id)

                if (hasSelectedTreatment && isSelected) {
                    // Only recorded when there was no earlier selection. A treatment at index 4
                    // chosen on a fresh row records 4, while later selection changes record
                    // nothing.
                    selectedIndex = index
                }
            }
        }.let(treatmentAdapter::submitList)

        // Scrolls with animation to the recorded index, or not at all when it stayed null.
        selectedIndex?.let { smoothScrollToPosition(it) }
    }
}

/**
 * The guide starts hidden and then follows the LiveData. A new observer is registered on every
 * bind, owned by the view's context, which the cast requires to be an AppCompatActivity.
 */
@BindingAdapter("app:guideVisibility", requireAll = true)
fun ConstraintLayout.bindGuideVisibility(canGuideVisible: LiveData<Boolean>) {
    visibility = View.GONE

    canGuideVisible.observe(context as AppCompatActivity, Observer { value ->
        visibility = if (value) View.VISIBLE else View.GONE
    })
}

/**
 * The offset is what is left of the screen after the margin and a 248dp card. For example, on a
 * 1080px screen where 248dp is 651px and 16dp is 42px, each page is shifted by 387px per unit of
 * position.
 */
private fun ViewPager2.applyCardPageTransform() {
    val cardWidth = ScreenUtil.dpToPx(248)
    val screenWidth = ScreenUtil.screenWidth
    val margin = ScreenUtil.dp16
    val pageWidth = screenWidth - margin - cardWidth

    setPageTransformer { page, position -> page.shiftPage(pageWidth, position) }
}

private fun View.shiftPage(offset: Int, position: Float) {
    // 손가락 이동 비율(position)에 따라 카드 위치 이동
    val myOffset = position * -offset
    // At position 0 the page stays put. At position 1, the next page, it moves left by the full
    // offset, so its card shows beside the current one.
    translationX = myOffset
}

@BindingAdapter(
    "app:widgetId",
    "app:widgetTitle",
    "app:widgetLabel",
    "app:evaluationList",
    "app:translatedList",
    "app:viewModel",
    requireAll = true
)
fun ViewPager2.bindEvaluationPager(
    widgetId: Long,
    widgetTitle: String,
    widgetLabel: String?,
    evaluationList: ArrayList<Evaluation>,
    translatedList: ArrayList<Translate>,
    viewModel: HomeViewModel
) {
    // A reused adapter gets the new list and translations, is notified, and returns to the first
    // card. Widget id, title, label and view model are kept from creation.
    val evaluationAdapter = adapter as? EvaluationAdapter

    if (evaluationAdapter != null) {
        evaluationAdapter.evaluationList = evaluationList
        evaluationAdapter.fetchTranslateItems(translatedList)
        evaluationAdapter.notifyItemChanged(0, evaluationList.size)
        setCurrentItem(0)
    } else {
        // Turning clipping off lets pages shifted by the transformer draw outside the pager's
        // padding and bounds.
        clipToPadding = false
        clipChildren = false
        // Keeps two pages on each side laid out, so neighbors pulled in by the transformer are
        // already drawn.
        offscreenPageLimit = 2

        applyCardPageTransform()

        val eventAdapter = EvaluationAdapter(
            widgetId,
            widgetTitle,
            widgetLabel,
            evaluationList,
            viewModel
        )
        eventAdapter.fetchTranslateItems(translatedList)
        adapter = eventAdapter
    }
}

/**
 * Called from bindEventPagerByCountry rather than bound directly. A reused adapter gets new fields
 * but keeps its current page, unlike the evaluation and consultation pagers.
 */
fun ViewPager2.bindEventPager(
    widgetId: Long,
    widgetTitle: String,
    queryString: String,
    eventList: List<Event>,
    parentIndex: Int,
    viewModel: HomeViewModel,
    widgetType: WidgetType?
) {
    val eventPagerAdapter = adapter as? EventPagerAdapter

    if (eventPagerAdapter != null) {
        eventPagerAdapter.widgetId = widgetId
        eventPagerAdapter.widgetTitle = widgetTitle
        eventPagerAdapter.events = eventList
        eventPagerAdapter.widgetPosition = parentIndex
    } else {
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 1

        applyWidePageTransform()

        val eventAdapter = EventPagerAdapter(
            widgetId,
            widgetTitle,
            parentIndex,
            viewModel,
            EventPlacement.홈_이벤트세로형_클릭,
            widgetType
        )
        eventAdapter.events = eventList
        adapter = eventAdapter
    }
}

@BindingAdapter(
    "app:widgetId",
    "app:widgetTitle",
    "app:queryString",
    "app:eventList",
    "app:parentIndex",
    "app:viewModel",
    "app:memberCountry",
    "app:widgetType"
)
fun ViewPager2.bindEventPagerByCountry(
    widgetId: Long,
    widgetTitle: String,
    queryString: String,
    eventList: List<Event>,
    parentIndex: Int,
    viewModel: HomeViewModel,
    memberCountry: String,
    widgetType: WidgetType?
) {
    // Locale.JAPAN.country is "JP". Any other value, including an empty one, takes the general
    // event pager path.
    if (memberCountry == Locale.JAPAN.country) {
        bindJapanEventPager(widgetId, widgetTitle, eventList, parentIndex, viewModel, widgetType)
    } else {
        bindEventPager(widgetId, widgetTitle, queryString, eventList, parentIndex, viewModel, widgetType)
    }
}

@BindingAdapter(
    "app:widgetId",
    "app:widgetTitle",
    "app:queryString",
    "app:hasRank",
    "app:eventGroupId",
    "app:eventList",
    "app:parentIndex",
    "app:viewModel",
    "app:widgetType"
)
/**
 * The view model, event group id, placement and widget type are constructor arguments, so they
 * come from the first bind only.
 */
fun RecyclerView.bindRankingEventPager(
    widgetId: Long,
    widgetTitle: String,
    queryString: String,
    hasRank: Boolean?,
    eventGroupId: Long,
    eventList: ArrayList<Event>,
    parentIndex: Int,
    viewModel: HomeViewModel,
    widgetType: WidgetType?
) {
    val horizontalEventPagerAdapter = adapter as? HorizontalEventPagerAdapter

    if (horizontalEventPagerAdapter != null) {
        horizontalEventPagerAdapter.widgetId = widgetId
        horizontalEventPagerAdapter.widgetTitle = widgetTitle
        horizontalEventPagerAdapter.hasRank = hasRank
        horizontalEventPagerAdapter.events = eventList
        horizontalEventPagerAdapter.widgetPosition = parentIndex
        // Only a reused adapter is scrolled back to the start; a newly created one already begins
        // at position 0.
        scrollToPosition(0)
    } else {
        val eventAdapter = HorizontalEventPagerAdapter(
            widgetId,
            widgetTitle,
            hasRank,
            eventGroupId,
            parentIndex,
            viewModel,
            EventPlacement.홈_이벤트가로형_클릭,
            widgetType
        )
        eventAdapter.events = eventList
        adapter = eventAdapter
    }
}

/**
 * Same shift as the card pager, but with a 300dp card, so the offset is smaller and neighboring
 * pages are pulled in less.
 */
fun ViewPager2.applyWidePageTransform() {
    val cardWidth =
        ScreenUtil.dpToPx(300)
    val screenWidth = ScreenUtil.screenWidth
    val margin = ScreenUtil.dp16
    val pageWidth = screenWidth - margin - cardWidth

    setPageTransformer { page, position -> page.shiftPageWide(pageWidth, position) }
}

@BindingAdapter(
    "app:widgetId",
    "app:widgetTitle",
    "app:eventGroupId",
    "app:eventList",
    "app:parentIndex",
    "app:clickListener",
    "app:widgetType"
)
/**
 * The click listener and event group id are applied only when the adapter is created; later binds
 * update the title, id and events.
 */
fun RecyclerView.bindEventGroupPager(
    widgetId: Long,
    widgetTitle: String,
    eventGroupId: Long,
    eventList: ArrayList<Event>,
    parentIndex: Int,
    clickListener: OnEventClickListener,
    widgetType: WidgetType?
) {
    val header = adapter as? JapanEventAdapter

    if (header != null) {
        header.apply {
            this.widgetId = widgetId
            this.widgetTitle = widgetTitle
            this.events = eventList
            this.itemLimit = parentIndex
        }
    } else {
        val header = JapanEventAdapter(widgetId, widgetTitle, eventGroupId, parentIndex, widgetType)
        header.events = eventList
        header.widgetListener = clickListener
        adapter = header
    }
}

private fun View.shiftPageWide(offset: Int, position: Float) {
    // 손가락 이동 비율(position)에 따라 카드 위치 이동
    val myOffset = position * -offset
    translationX = myOffset
}

/**
 * Called from bindEventPagerByCountry for members in Japan. It sets up the pager the same way
 * bindEventPager does, but with its own adapter and placement.
 */
fun ViewPager2.bindJapanEventPager(
    widgetId: Long,
    widgetTitle: String,
    eventList: List<Event>,
    parentIndex: Int,
    viewModel: HomeViewModel,
    widgetType: WidgetType?
) {
    val eventPagerAdapter = adapter as? JapanEventPagerAdapter

    if (eventPagerAdapter != null) {
        eventPagerAdapter.widgetId = widgetId
        eventPagerAdapter.widgetTitle = widgetTitle
        eventPagerAdapter.events = eventList
        // The parent index is stored as sourceIndex on reuse, while a new adapter takes it as a
        // constructor argument.
        eventPagerAdapter.sourceIndex = parentIndex
    } else {
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 1

        applyWidePageTransform()

        val eventAdapter = JapanEventPagerAdapter(
            widgetId,
            widgetTitle,
            parentIndex,
            viewModel,
            EventPlacement.홈_이벤트일본향가로형_클릭,
            widgetType
        )
        eventAdapter.events = eventList
        adapter = eventAdapter
    }
}

@BindingAdapter("app:widgetList", "app:viewModel", requireAll = true)
fun RecyclerView.bindWidgetList(
    widgetList: ArrayList<HomeModel>?,
    homeVm: HomeViewModel
) {
    // Divider decoration and animator setup run once with the adapter; later binds only submit
    // widgets.
    val homeAdapter =
        if (adapter is HomeAdapter) {
            adapter as HomeAdapter
        } else {
            HomeAdapter(homeVm).also { newAdapter ->
                addItemDecoration(SectionDividerDecoration(Resource.getDrawable(R.drawable.divider_gray_gray300)))

                itemAnimator = null
                adapter = newAdapter
            }
        }

    // The adapter gets a new list object on every bind, never the caller's list. A null widget
    // list becomes an empty one, which clears the screen.
    val list = ArrayList<HomeModel>()
    list.addAll(widgetList ?: ArrayList())
    homeAdapter.submitList(list)
}

/**
 * Same shift as the other pagers, but with a 200dp card, so the offset is the largest of the
 * three.
 */
private fun ViewPager2.applyNarrowPageTransform() {
    val viewWidth = ScreenUtil.dpToPx(200)
    val screenWidth = ScreenUtil.screenWidth
    val margin = ScreenUtil.dp16
    val pageWidth = screenWidth - margin - viewWidth

    setPageTransformer { page, position -> page.shiftPageNarrow(pageWidth, position) }
}

private fun View.shiftPageNarrow(offset: Int, position: Float) {
    // 손가락 이동 비율(position)에 따라 카드 위치 이동
    val myOffset = position * -offset
    translationX = myOffset
}

@BindingAdapter(
    "app:data",
    "app:parentIndex",
    "app:viewModel",
    requireAll = true
)
fun ViewPager2.bindDataPager(
    data: ConsultationWidget,
    parentIndex: Int,
    homeVm: HomeViewModel
) {
    // A reused adapter gets the new data and returns to the first page. A new one gets the narrow
    // transform, keeps five pages on each side laid out, and takes parentIndex and the view model
    // at creation.
    val consultationAdapter = adapter as? ConsultationAdapter

    if (consultationAdapter != null) {
        consultationAdapter.setConsultationData(data)
        setCurrentItem(0)
    } else {
        applyNarrowPageTransform()
        offscreenPageLimit = 5

        adapter = ConsultationAdapter(parentIndex, homeVm).apply { setConsultationData(data) }
    }
}

private fun TabLayout.Tab.configureEventTab(position: Int) {}
private fun TabLayout.Tab.configureConcernTab(position: Int) {}
