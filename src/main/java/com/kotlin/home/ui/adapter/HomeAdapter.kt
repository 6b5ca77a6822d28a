/*
 * Turns a list of home-screen widget models into RecyclerView rows, one layout and data-binding
 * class for each widget kind. DiffUtil matches items by class and id and compares their contents
 * with equality. getItemViewType maps each model to a view-type constant, using the current user's
 * Japanese flag and a remote-config switch for some kinds. onCreateViewHolder inflates the holder
 * for that constant, and onBindViewHolder dispatches on the holder class to a bind method that
 * copies the model's fields into the binding. Several holders later read back the position, id and
 * widget type stored at bind time to build exposure slot lists for the event collector.
 */
package com.kotlin.home.ui.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valravo.sister.App
import com.valravo.sister.R
import com.google.gson.JsonObject
import app.analytics2.RemoteConfigStore
import app.databinding.ConcernSearchBinding
import app.databinding.EventItemBinding
import app.databinding.HomeBinding
import app.databinding.HomeWidgetBinding3
import app.databinding.HomeWidgetBinding4
import app.databinding.HomeWidgetBinding2
import app.databinding.HomeBinding2
import app.databinding.EventCardBinding6
import app.databinding.HomeWidgetBinding7
import app.databinding.HomeWidgetBinding5
import app.databinding.HomeWidgetBinding6
import app.databinding.HomeWidgetBinding
import app.databinding.HomeWidgetListBinding
import app.databinding.JapanEventListBinding
import app.databinding.JapanEventWidgetBinding
import app.databinding.RollingCardBannerBinding
import app.databinding.WidgetEventBinding
import app.databinding.WidgetListBinding
import com.kotlin.base.BindingViewHolder
import com.kotlin.event.japan.ui.widget.OnEventClickListener
import com.kotlin.event.japan.ui.widget.OnEventTrackListener
import com.kotlin.eventcollector.ApplicationEventSlotInfo
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.eventcollector.ItemHolder
import com.kotlin.extension.addForegroundColorSpan
import com.kotlin.home.data.model.enumeration.WidgetLayoutType
import com.kotlin.home.data.model.response.ConcernBodyPartSearchFilter
import com.kotlin.home.data.model.response.ConcernSearchFilter
import com.kotlin.home.viewmodel.HomeViewModel
import home.widget2.ConsultationWidget
import home.widget2.NaviWidget
import home.widget2.NoticeBannerWidget
import home.widget2.RecommendOperationGroupWidget
import home.widget2.VideoWidget
import home.widget2.WidgetConcernNavigator
import home.widget2.WidgetEval
import home.widget2.WidgetEventGroup
import home.widget2.WidgetEventList
import home.widget2.WidgetFavoriteTreatment
import home.widget2.WidgetReviewList
import home.widget2.HomeWidget2
import com.kotlin.impression.NestedRecyclerHolder
import com.kotlin.impression.ViewPagerSlotSource
import com.kotlin.model.HomeModel
import com.kotlin.model.MemberManager
import com.kotlin.model.Resource
import com.kotlin.model.TitleValue

/**
 * The adapter keeps the HomeViewModel it is given and passes it to nearly every binding, so click
 * and selection handlers in the layouts reach that one view model. The DiffUtil callback is an
 * anonymous object, so it can't reach the adapter's own state.
 */
class HomeAdapter(val viewModel: HomeViewModel) : ListAdapter<HomeModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<HomeModel>() {

    /**
     * Two items are the same row only when they have the same concrete class and equal id. For
     * example, a NaviWidget with id 5 and a VideoWidget with id 5 are different rows. Each branch
     * checks the old item's class first, so the order of branches matters only if one of these
     * model classes extends another.
     */
    override fun areItemsTheSame(oldItem: HomeModel, newItem: HomeModel): Boolean {
        if (oldItem is ConsultationWidget) {
            return newItem is ConsultationWidget && oldItem.id == newItem.id
        }
        if (oldItem is NaviWidget) {
            return newItem is NaviWidget && oldItem.id == newItem.id
        }
        if (oldItem is VideoWidget) {
            return newItem is VideoWidget && oldItem.id == newItem.id
        }
        if (oldItem is WidgetEventList) {
            return newItem is WidgetEventList && oldItem.id == newItem.id
        }
        if (oldItem is WidgetReviewList) {
            return newItem is WidgetReviewList && oldItem.id == newItem.id
        }
        if (oldItem is WidgetEventGroup) {
            return newItem is WidgetEventGroup && oldItem.id == newItem.id
        }
        if (oldItem is HomeWidget2) {
            return newItem is HomeWidget2 && oldItem.id == newItem.id
        }
        if (oldItem is RecommendOperationGroupWidget) {
            return newItem is RecommendOperationGroupWidget && oldItem.id == newItem.id
        }
        if (oldItem is WidgetEval) {
            return newItem is WidgetEval && oldItem.id == newItem.id
        }
        if (oldItem is NoticeBannerWidget) {
            return newItem is NoticeBannerWidget && oldItem.id == newItem.id
        }
        if (oldItem is WidgetFavoriteTreatment) {
            return newItem is WidgetFavoriteTreatment && oldItem.id == newItem.id
        }
        if (oldItem is WidgetConcernNavigator) {
            return newItem is WidgetConcernNavigator && oldItem.id == newItem.id
        }
        // This is reached when the old item is not one of the twelve classes checked above. Any
        // list handed to submitList must therefore hold only those classes, or the diff throws.
        throw IllegalStateException()
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. Whole-object equality
     * decides whether the row is rebound, so any field change, even one a layout doesn't show,
     * causes a rebind.
     */
    override fun areContentsTheSame(oldItem: HomeModel, newItem: HomeModel): Boolean {
        if (oldItem is ConsultationWidget) {
            return newItem is ConsultationWidget && oldItem == newItem
        }
        if (oldItem is NaviWidget) {
            return newItem is NaviWidget && oldItem == newItem
        }
        if (oldItem is VideoWidget) {
            return newItem is VideoWidget && oldItem == newItem
        }
        if (oldItem is WidgetEventList) {
            return newItem is WidgetEventList && oldItem == newItem
        }
        if (oldItem is WidgetReviewList) {
            return newItem is WidgetReviewList && oldItem == newItem
        }
        if (oldItem is WidgetEventGroup) {
            return newItem is WidgetEventGroup && oldItem == newItem
        }
        if (oldItem is HomeWidget2) {
            return newItem is HomeWidget2 && oldItem == newItem
        }
        if (oldItem is RecommendOperationGroupWidget) {
            return newItem is RecommendOperationGroupWidget && oldItem == newItem
        }
        if (oldItem is WidgetEval) {
            return newItem is WidgetEval && oldItem == newItem
        }
        if (oldItem is NoticeBannerWidget) {
            return newItem is NoticeBannerWidget && oldItem == newItem
        }
        if (oldItem is WidgetFavoriteTreatment) {
            return newItem is WidgetFavoriteTreatment && oldItem == newItem
        }
        if (oldItem is WidgetConcernNavigator) {
            return newItem is WidgetConcernNavigator && oldItem == newItem
        }
        // An unknown class is always treated as changed. In practice areItemsTheSame has already
        // thrown for such an item.
        return false
    }
}) {


    // The result must be a constant that onCreateViewHolder knows, and it must match the holder
    // class that onBindViewHolder tests for. The bind methods cast getItem with `as`, so a
    // mismatch throws ClassCastException.
    override fun getItemViewType(position: Int): Int {
        // The user is read on every call, so the same WidgetEventList or WidgetEventGroup can get
        // a different view type after the user's isJapanese value changes. This holds even when
        // DiffUtil considers the item unchanged.
        val user = MemberManager.user
        val japanese = user.isJapanese
        val item = getItem(position)
        return if (item is NoticeBannerWidget) {
            VIEW_TYPE_NOTICE_BANNER
        } else if (item is ConsultationWidget) {
            VIEW_TYPE_MY_CONSULTATION
        } else if (item is NaviWidget) {
            VIEW_TYPE_NAVI
        } else if (item is VideoWidget) {
            VIEW_TYPE_VIDEO
        } else if (item is WidgetEventList) {
            // A WidgetEventList has no layout field. Only the Japanese flag picks between
            // VIEW_TYPE_JAPAN_EVENT_LIST and VIEW_TYPE_EVENT_LIST.
            getEventListViewType(japanese)
        } else if (item is WidgetReviewList) {
            VIEW_TYPE_REVIEW_LIST
        } else if (item is WidgetEventGroup) {
            // WidgetEventGroup is the only model that maps to four view types, and so to four
            // different holders and bind methods.
            getEventGroupViewType(
                item.layoutType,
                japanese
            )
        } else if (item is RecommendOperationGroupWidget) {
            VIEW_TYPE_RECOMMEND_OPERATION_GROUPS
        } else if (item is WidgetEval) {
            VIEW_TYPE_EVAL_REVIEW
        } else if (item is WidgetFavoriteTreatment) {
            VIEW_TYPE_FAVORITE_TREATMENT
        } else if (item is HomeWidget2) {
            VIEW_TYPE_ZZIMS
        } else if (item is WidgetConcernNavigator) {
            VIEW_TYPE_CONCERN_NAVIGATOR
        } else {
            // Any other HomeModel gets view type 0, which onCreateViewHolder turns into an
            // EmptyViewHolder with no content.
            VIEW_TYPE_ERROR
        }
    }

    // The checks run in a fixed order. First comes the remote flag together with BANNER, then
    // CLEAN_CLINIC, then the Japanese flag. For example, BANNER with the flag off and a Japanese
    // user gives VIEW_TYPE_JAPAN_EVENT_GROUP. CLEAN_CLINIC gives VIEW_TYPE_CLEAN_CLINIC for every
    // user. A null layoutType falls through to the Japanese choice.
    private fun getEventGroupViewType(layoutType: WidgetLayoutType?, japanese: Boolean): Int {
        return if (RemoteConfigStore.pagegroupNewLayout && layoutType == WidgetLayoutType.BANNER) {
            VIEW_TYPE_EVENT_GROUP_A
        } else {
            if (layoutType == WidgetLayoutType.CLEAN_CLINIC) {
                VIEW_TYPE_CLEAN_CLINIC
            } else {
                if (japanese) {
                    VIEW_TYPE_JAPAN_EVENT_GROUP
                } else {
                    VIEW_TYPE_EVENT_GROUP
                }
            }
        }
    }

    // A Japanese user gets the Japan vertical-list layout, and every other user gets the standard
    // one.
    private fun getEventListViewType(japanese: Boolean): Int {
        return if (japanese) {
            VIEW_TYPE_JAPAN_EVENT_LIST
        } else {
            VIEW_TYPE_EVENT_LIST
        }
    }

    // Dispatch goes by holder class, not by view type. Each branch's holder is created for exactly
    // one view type, and that view type always comes from a known model class, which is what lets
    // each bind method cast safely.
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (vh is ReviewListViewHolder) {
            bindReviewList(vh, position)
        } else if (vh is NaviViewHolder) {
            bindNavi(vh, position)
        } else if (vh is VideoViewHolder) {
            bindVideo(vh, position)
        } else if (vh is EventViewHolder) {
            bindEventList(vh, position)
        } else if (vh is JapanEventViewHolder) {
            bindJapanEventList(vh, position)
        } else if (vh is EventGroupViewHolder) {
            bindEventGroup(vh, position)
        } else if (vh is ZzimsViewHolder) {
            bindZzims(vh, position)
        } else if (vh is EventGroupAViewHolder) {
            bindEventGroupA(vh, position)
        } else if (vh is CleanClinicViewHolder) {
            bindCleanClinicGroup(vh, position)
        } else if (vh is JapanEventGroupViewHolder) {
            bindJapanEventGroup(vh, position)
        } else if (vh is BannerViewHolder) {
            bindNoticeBanner(vh, position)
        } else if (vh is MyConsultationViewHolder) {
            bindMyConsultation(vh, position)
        } else if (vh is RecommendOperationGroupsViewHolder) {
            bindRecommendOperationGroups(vh, position)
        } else if (vh is EvalViewHolder) {
            bindEval(vh, position)
        } else if (vh is FavoriteTreatmentViewHolder) {
            bindFavoriteTreatment(vh, position)
        } else if (vh is ConcernBodyPartViewHolder) {
            // An EmptyViewHolder matches no branch, so error rows are never bound.
            bindConcernNavigator(vh, position)
        }
    }

    // Each holder constructor inflates its own layout into the parent. The mapping here must stay
    // one-to-one with the constants returned by getItemViewType and the holder checks in
    // onBindViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        viewHolder = when (viewType) {
            VIEW_TYPE_NAVI -> {
                NaviViewHolder(parent)
            }
            VIEW_TYPE_EVENT_LIST -> {
                EventViewHolder(parent)
            }
            VIEW_TYPE_VIDEO -> {
                VideoViewHolder(parent)
            }
            VIEW_TYPE_REVIEW_LIST -> {
                ReviewListViewHolder(parent)
            }
            VIEW_TYPE_EVENT_GROUP -> {
                EventGroupViewHolder(parent)
            }
            VIEW_TYPE_EVENT_GROUP_A -> {
                EventGroupAViewHolder(parent)
            }
            VIEW_TYPE_ZZIMS -> {
                ZzimsViewHolder(parent)
            }
            VIEW_TYPE_CLEAN_CLINIC -> {
                CleanClinicViewHolder(parent)
            }
            VIEW_TYPE_JAPAN_EVENT_LIST -> {
                JapanEventViewHolder(parent)
            }
            VIEW_TYPE_JAPAN_EVENT_GROUP -> {
                JapanEventGroupViewHolder(parent)
            }
            VIEW_TYPE_NOTICE_BANNER -> {
                BannerViewHolder(parent)
            }
            VIEW_TYPE_MY_CONSULTATION -> {
                MyConsultationViewHolder(parent)
            }
            VIEW_TYPE_RECOMMEND_OPERATION_GROUPS -> {
                RecommendOperationGroupsViewHolder(parent)
            }
            VIEW_TYPE_EVAL_REVIEW -> {
                EvalViewHolder(parent)
            }
            VIEW_TYPE_FAVORITE_TREATMENT -> {
                FavoriteTreatmentViewHolder(parent)
            }
            VIEW_TYPE_CONCERN_NAVIGATOR -> {
                ConcernBodyPartViewHolder(parent)
            }
            else -> {
                // VIEW_TYPE_ERROR and any unlisted value get a bare View built from the parent's
                // context. It has default layout params and nothing to bind.
                EmptyViewHolder(View(parent.context))
            }
        }
        return viewHolder
    }

    // The title is passed through highlightNickname, so the nickname inside it is shortened and
    // colored. The position stored through setCount is the adapter position at bind time.
    private fun bindReviewList(viewHolder: ReviewListViewHolder, position: Int) {
        val item = getItem(position) as WidgetReviewList
        val binding = viewHolder.binding
        binding.setHomeViewModel(viewModel)
        binding.setWidgetId(item.id)
        binding.setTitleValue(item.title.highlightNickname())
        // The count binding variable holds the adapter position. Layout expressions may read it,
        // and it is not refreshed when rows shift without a rebind.
        binding.setCount(position)
        binding.setDescriptionText(item.summaryTitle)
        binding.setTitleText(item.summary)
        binding.setReviews(item.reviewList)
        binding.setTargetId(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // The whole NaviWidget is bound as the list item, together with its id and widget type, so the
    // layout reads the entries directly from the model.
    private fun bindNavi(holder: NaviViewHolder, index: Int) {
        val item = getItem(index) as NaviWidget
        val binding = holder.binding
        binding.setHomeViewModel(viewModel)
        binding.setListItem(item)
        binding.setItemId(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // Binds the VideoWidget itself plus a highlighted title, the adapter position, the id and the
    // widget type. The view model is set under the widgetViewModel variable of this binding.
    private fun bindVideo(viewHolder: VideoViewHolder, position: Int) {
        val binding = viewHolder.binding
        binding.setWidgetViewModel(viewModel)
        val item = getItem(position) as VideoWidget
        binding.setWidgetData(item)
        binding.setTitleValue(item.title.highlightNickname())
        binding.setPosition(position)
        binding.setWidgetId(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // EventViewHolder.getSlotInfos later reads count, timestamp and widgetType from this binding.
    // Those three values must therefore be set here for the row's exposure slots to carry a widget
    // order and widget info.
    private fun bindEventList(viewHolder: EventViewHolder, position: Int) {
        val item = getItem(position) as WidgetEventList
        val binding = viewHolder.binding
        binding.setTimestamp(item.id)
        binding.setTitle(item.title.highlightNickname())
        binding.setDescription(item.summary)
        binding.setLabel(item.queryString)
        binding.setEvents(item.eventList)
        binding.setCount(position)
        binding.setLabel(item.queryString)
        binding.setHomeViewModel(viewModel)
        // The click placement passed here differs from the exposure placement used in
        // EventViewHolder.getSlotInfos. The two constants are kept separate.
        binding.setEventCollector(EventPlacement.홈_이벤트세로형_클릭)
        binding.setUpdatedAt(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // This is the Japan counterpart of bindEventList and reads the same WidgetEventList fields.
    // JapanEventViewHolder.getSlotInfos reads count, timestamp and widgetType back from this
    // binding.
    private fun bindJapanEventList(viewHolder: JapanEventViewHolder, position: Int) {
        val item = getItem(position) as WidgetEventList
        val binding = viewHolder.binding
        binding.setEventId(item.id)
        binding.setTitle(item.title.highlightNickname())
        binding.setDescription(item.summary)
        binding.setSubtitle(item.queryString)
        binding.setEvents(item.eventList)
        binding.setCount(position)
        binding.setSubtitle(item.queryString)
        binding.setHomeViewModel(viewModel)
        binding.setEventCollectorViewModel(EventPlacement.홈_이벤트일본향세로형_클릭)
        binding.setTimestamp(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // Binds the horizontal event group. eventGroupId goes to the footer id, and the rank flag goes
    // to the flag variable. count and timestamp are read back by
    // EventGroupViewHolder.getSlotInfos.
    private fun bindEventGroup(viewHolder: EventGroupViewHolder, position: Int) {
        val item = getItem(position) as WidgetEventGroup
        val binding = viewHolder.binding
        binding.setEventId(item.id)
        binding.setTitle(item.title.highlightNickname())
        binding.setTitleText(item.label)
        binding.setFooterId(item.eventGroupId)
        binding.setDescription(item.summary)
        binding.setEvents(item.eventGroupList)
        binding.setCount(position)
        binding.setSubtitle(item.cardSearchType)
        binding.setLabel(item.queryString)
        binding.setFlag(item.hasRank)
        binding.setHomeViewModel(viewModel)
        binding.setTimestamp(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // Unlike the other group binders, the title is passed raw as the description, without nickname
    // highlighting. The first card image, badge and action button title are also bound for this
    // layout.
    private fun bindEventGroupA(viewHolder: EventGroupAViewHolder, position: Int) {
        val item = getItem(position) as WidgetEventGroup
        val binding = viewHolder.binding
        binding.setId(item.id)
        binding.setFooterText(item.firstCardImage)
        binding.setDescription(item.title)
        binding.setLabel(item.label)
        binding.setUpdatedAt(item.eventGroupId)
        binding.setHint(item.summary)
        binding.setSubtitle(item.badge)
        binding.setCount(position)
        binding.setFooter(item.cardSearchType)
        binding.setUnit(item.queryString)
        binding.setAccepted(item.hasRank)
        binding.setViewModel(viewModel)
        binding.setTitle(item.actionButtonTitle)
        binding.setTimestamp(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // The consultation widget is bound whole, with a highlighted title, the position, the id and
    // the widget type.
    private fun bindMyConsultation(viewHolder: MyConsultationViewHolder, position: Int) {
        val binding = viewHolder.binding
        binding.setViewModel(viewModel)
        val item = getItem(position) as ConsultationWidget
        binding.setWidgetData(item)
        binding.setTitleValue(item.title.highlightNickname())
        binding.setCount(position)
        binding.setId(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // The whole recommended-operation-group model is bound as the item, so the layout reads the
    // groups directly from it.
    private fun bindRecommendOperationGroups(
        viewHolder: RecommendOperationGroupsViewHolder,
        position: Int
    ) {
        val item = getItem(position) as RecommendOperationGroupWidget
        val binding = viewHolder.binding
        binding.setViewModel(viewModel)
        binding.setItem(item)
        binding.setId(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // The notice banner takes the model, the position, the id and the widget type. It has no
    // title, so there is no nickname highlight.
    private fun bindNoticeBanner(viewHolder: BannerViewHolder, position: Int) {
        val item = getItem(position) as NoticeBannerWidget
        val binding = viewHolder.binding
        binding.setWidgetViewModel(viewModel)
        binding.setWidgetData(item)
        binding.setPosition(position)
        binding.setWidgetId(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // The eval widget is bound whole, with its title run through highlightNickname.
    private fun bindEval(viewHolder: EvalViewHolder, position: Int) {
        val binding = viewHolder.binding
        binding.setViewModel(viewModel)
        val item = getItem(position) as WidgetEval
        binding.setItem(item)
        binding.setTitleValue(item.title.highlightNickname())
        binding.setId(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // Besides filling the binding, this method pushes the widget's treatment relations into the
    // view model. FavoriteTreatmentViewHolder.getSlotInfos later reads the view model's selected
    // treatment and treatment list.
    private fun bindFavoriteTreatment(viewHolder: FavoriteTreatmentViewHolder, position: Int) {
        val item = getItem(position) as WidgetFavoriteTreatment
        val binding = viewHolder.binding
        binding.setViewModel(viewModel)
        binding.setTitleValue(item.title.highlightNickname())
        binding.setSubtitle(item.summary)
        binding.setTitle(item.actionButtonTitle)
        binding.setTabs(item.treatmentPageRelations)
        binding.setWidgetData(item)
        binding.setCount(position)
        binding.setTimestamp(item.id)
        binding.setWidgetType(item.widgetType)
        // This runs on every bind, including rebinds after a diff or scroll, so the view model's
        // treatment list is reset from this item each time the row is bound.
        viewModel.setTreatmentsFromRelations(item.treatmentPageRelations)
    }

    // No count or widget type is set on this binding, and its holder reports no exposure slots.
    // Both listeners are created anew on each bind and forward to the view model.
    private fun bindConcernNavigator(viewHolder: ConcernBodyPartViewHolder, position: Int) {
        val item = getItem(position) as WidgetConcernNavigator
        val binding = viewHolder.binding
        binding.setKeyword(item.title)
        binding.setSubtitle(item.summary)
        binding.setBodyPartFilters(item.concernBodyPartSearchFilter)
        binding.setSelectedFilter(item.selectedConcernBodyPartSearchFilter)
        // Picking a body part updates the view model's concern filter, while picking a concern
        // within a body part is reported as a navigation click with both filters.
        binding.setBodyPartSelectListener { filter: ConcernBodyPartSearchFilter ->
            viewModel.updateConcernFilter(filter)
        }
        binding.setFilterSelectListener { concernBodyPartSearchFilter: ConcernBodyPartSearchFilter, concernSearchFilter: ConcernSearchFilter ->
            viewModel.clickConcernNavi(concernBodyPartSearchFilter, concernSearchFilter)
        }
    }

    // ZzimsViewHolder.getSlotInfos reads count and updatedAt back from this binding. Both
    // updatedAt and id are set to the item id.
    private fun bindZzims(viewHolder: ZzimsViewHolder, position: Int) {
        val item = getItem(position) as HomeWidget2
        val binding = viewHolder.binding
        binding.setId(item.id)
        binding.setTitleValue(item.title.highlightNickname())
        binding.setLabel(item.label)
        binding.setTimestamp(item.eventGroupId)
        binding.setSubtitle(item.summary)
        binding.setEvents(item.eventGroupList)
        binding.setCount(position)
        binding.setUnit(item.cardSearchType)
        binding.setTitle(item.queryString)
        binding.setVisible(item.hasRank)
        binding.setViewModel(viewModel)
        binding.setUpdatedAt(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // Besides the model fields, this binds greetingName to the binding's linkUrl variable. The
    // greeting is computed from the current user at bind time and isn't refreshed until the row is
    // rebound.
    private fun bindCleanClinicGroup(viewHolder: CleanClinicViewHolder, position: Int) {
        val item = getItem(position) as WidgetEventGroup
        val binding = viewHolder.binding
        binding.setWidgetId(item.id)
        binding.setName(item.firstCardImage)
        // greetingName is evaluated on every call, so each bind reads the user's nickname afresh.
        binding.setLinkUrl(greetingName)
        binding.setLabel(item.title)
        binding.setTag(item.label)
        binding.setUpdatedAt(item.eventGroupId)
        binding.setSubtitle(item.summary)
        binding.setActionText(item.badge)
        binding.setPosition(position)
        binding.setIconUrl(item.cardSearchType)
        binding.setDescription(item.queryString)
        binding.setVisible(item.hasRank)
        binding.setTitle(item.actionButtonTitle)
        binding.setViewModel(viewModel)
        binding.setCreatedAt(item.id)
        binding.setWidgetType(item.widgetType)
    }

    // If a nickname is present, the result is the nickname with the suffix shown appended.
    // Otherwise it falls back to the default nickname string resource. A blank nickname, such as "
    // ", counts as missing.
    private val greetingName: String
        get() {
            val userName = MemberManager.safeGetUser()?.getNickName()
            return if (!userName.isNullOrBlank()) {
                userName + "님"
            } else {
                Resource.getString(R.string.nickname_call_default_text)
            }
        }

    /**
     * 제목 안의 닉네임을 찾아 6자를 넘으면 줄이고 강조 색을 입힌다.
     */
    private fun CharSequence.highlightNickname(): TitleValue {
        // Only the first occurrence of the nickname is changed. If there is no user, no nickname,
        // or the nickname isn't in the text, the builder is returned as an unstyled copy.
        val builder = SpannableStringBuilder(this)
        MemberManager.safeGetUser()?.getNickName()?.let { nickName ->
            val start = builder.indexOf(nickName)
            if (start >= 0) {
                // Example: for the nickname "abcdefgh" (8 chars) at index 4, the text is replaced
                // by "abcdef..." (9 chars), and the color span covers 4 to 13. A 6-character
                // nickname is colored as is.
                val length = if (nickName.length > 6) {
                    val shortName = "${nickName.subSequence(0, 6)}..."
                    builder.replace(start, start + nickName.length, shortName)
                    shortName.length
                } else {
                    nickName.length
                }
                builder.addForegroundColorSpan(
                    start,
                    start + length,
                    ContextCompat.getColor(App.getContext(), R.color.cell_color_orange)
                )
            }
        }
        // Both the untouched input and the styled builder are returned, so a layout can use
        // either.
        return TitleValue(this, builder)
    }

    // Each holder inflates with attachToRoot false. RecyclerView attaches item views itself, and
    // passing the parent still applies its layout params.
    private class ReviewListViewHolder(parent: ViewGroup) :
        BindingViewHolder<HomeWidgetBinding5>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_gangun_pick_view, parent, false)
        )

    private class NaviViewHolder(parent: ViewGroup) :
        BindingViewHolder<WidgetListBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_navi_view, parent, false)
        )

    private class VideoViewHolder(parent: ViewGroup) :
        BindingViewHolder<HomeWidgetBinding6>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_gangun_tv_view, parent, false)
        )

    private class BannerViewHolder(parent: ViewGroup) :
        BindingViewHolder<RollingCardBannerBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_banner_view, parent, false)
        )

    private class MyConsultationViewHolder(parent: ViewGroup) :
        BindingViewHolder<HomeWidgetBinding7>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_my_consultation_view, parent, false)
        )

    private class RecommendOperationGroupsViewHolder(parent: ViewGroup) :
        BindingViewHolder<HomeWidgetBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_recommend_operation_groups_view, parent, false)
        )

    // The row reports its exposure slots through ViewPagerSlotSource. Those are a top event card
    // plus every ItemHolder cell on the pages the pager currently has laid out.
    private class EventViewHolder(parent: ViewGroup) :
        BindingViewHolder<HomeWidgetBinding4>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_event_view, parent, false)
        ), ViewPagerSlotSource {

        // Builds the slot list from the values stored at bind time, as in this example. Widget
        // order is count + 1, so position 2 gives order 3. The top card is slot 1, and pager cells
        // start at slot 2.
        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            val list = mutableListOf<ApplicationEventSlotInfo>()
            val columnIndex = binding.count
            // A null count means the binding was never filled by bindEventList, and a negative one
            // is not a valid position. In either case no slots are reported.
            if (columnIndex == null || columnIndex < 0) {
                return list
            }
            // The top card is passed as both view arguments and always gets item order 1. The
            // lambda adds the widget id (timestamp) and widget type to each event body.
            val topCard = ApplicationEventSlotInfo(EventPlacement.홈_이벤트세로형_노출, binding.eventCard, binding.eventCard, columnIndex + 1, 1, -1) {
                ApplicationEventSlotInfo.addWidgetInfo(it, binding.timestamp, binding.widgetType)
            }
            list.add(topCard)
            // viewPager 하위에 하나의 recycler 가 있다고 가정.
            (binding.pager.getChildAt(0) as? RecyclerView)?.apply {
                // If the pager's first child isn't a RecyclerView, the cast yields null and only
                // the top card is returned.
                val rowCount = childCount
                if (rowCount > 0) {
                    repeat(rowCount) { row ->
                        val columnView = getChildAt(row)
                        val rowViewHolder = getChildViewHolder(columnView);
                        // Only rows currently attached to the pager's recycler are visited, so
                        // cells on pages that aren't laid out produce no slot. rowIndex is the
                        // page's adapter position.
                        val rowIndex = rowViewHolder.adapterPosition
                        // The cast throws if a page view isn't a ViewGroup, so each page layout
                        // must be a container of cells.
                        columnView as ViewGroup
                        val count = columnView.childCount
                        if (count > 0) {
                            repeat(count) { column ->
                                val child = columnView.getChildAt(column)
                                // Cells that don't implement ItemHolder, such as decorations or
                                // plain views, are skipped without using up an order number in the
                                // list.
                                if (child is ItemHolder) {
                                    // The order counts three cells per page, after the top card.
                                    // Page 0 cell 0 gets 2, and page 1 cell 2 gets 1*3+2+2 = 7.
                                    val slot = ApplicationEventSlotInfo(EventPlacement.홈_이벤트세로형_노출, child, child, columnIndex + 1, rowIndex * 3 + column + 2, -1) {
                                        ApplicationEventSlotInfo.addWidgetInfo(it, binding.timestamp, binding.widgetType)
                                    }
                                    list.add(slot)
                                }
                            }
                        }
                    }
                }
            }
            return list
        }

        // Exposes the pager itself through ViewPagerSlotSource, alongside the slot list.
        override fun getViewPager(): ViewPager2 =
            binding.pager
    }

    // Same slot walk as EventViewHolder, over this binding's viewPager and with the Japan vertical
    // exposure placement. count, timestamp and widgetType come from bindJapanEventList.
    private class JapanEventViewHolder(parent: ViewGroup) :
        BindingViewHolder<EventCardBinding6>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_japan_event_view, parent, false)
        ), ViewPagerSlotSource {

        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            val list = mutableListOf<ApplicationEventSlotInfo>()
            val columnIndex = binding.count
            if (columnIndex == null || columnIndex < 0) {
                return list
            }
            // The top card always has item order 1, and the cells that follow are numbered from 2
            // by the same three-per-page formula.
            val topCard = ApplicationEventSlotInfo(EventPlacement.홈_이벤트일본향세로형_노출, binding.eventCard, binding.eventCard, columnIndex + 1, 1, -1) {
                ApplicationEventSlotInfo.addWidgetInfo(it, binding.timestamp, binding.widgetType)
            }
            list.add(topCard)
            // viewPager 하위에 하나의 recycler 가 있다고 가정.
            (binding.viewPager.getChildAt(0) as? RecyclerView)?.apply {
                val rowCount = childCount
                if (rowCount > 0) {
                    repeat(rowCount) { row ->
                        val columnView = getChildAt(row)
                        val rowViewHolder = getChildViewHolder(columnView);
                        val rowIndex = rowViewHolder.adapterPosition
                        columnView as ViewGroup
                        val count = columnView.childCount
                        if (count > 0) {
                            repeat(count) { column ->
                                val child = columnView.getChildAt(column)
                                if (child is ItemHolder) {
                                    val slot = ApplicationEventSlotInfo(EventPlacement.홈_이벤트일본향세로형_노출, child, child, columnIndex + 1, rowIndex * 3 + column + 2, -1) {
                                        ApplicationEventSlotInfo.addWidgetInfo(it, binding.timestamp, binding.widgetType)
                                    }
                                    list.add(slot)
                                }
                            }
                        }
                    }
                }
            }
            return list
        }

        override fun getViewPager(): ViewPager2 =
            binding.viewPager
    }

    // The row's horizontal list is exposed as a NestedRecyclerHolder. Each attached row item that
    // is both an EventItemBinding holder and an ItemHolder becomes a slot.
    private class EventGroupViewHolder(parent: ViewGroup) :
        BindingViewHolder<WidgetEventBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_event_group_view, parent, false)
        ), NestedRecyclerHolder {

        /**
         * Slot order comes from each item's own binding rather than from its adapter position.
         * Widget order is count + 1.
         */
        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            val list = mutableListOf<ApplicationEventSlotInfo>()
            val columnIndex = binding.count
            if (columnIndex == null || columnIndex < 0) {
                return list
            }
            val recycler = binding.eventList
            val rowCount = recycler.childCount
            if (rowCount > 0) {
                repeat(rowCount) { row ->
                    val columnView = recycler.getChildAt(row)
                    val rowViewHolder = recycler.getChildViewHolder(columnView);
                    // An item is reported only when its holder is a BindingViewHolder whose
                    // binding is an EventItemBinding, that binding's maxCount is non-null, and the
                    // holder is also an ItemHolder.
                    if (rowViewHolder is BindingViewHolder<*>) {
                        rowViewHolder.binding?.apply {
                            (this as? EventItemBinding)?.let {
                                // The item order is maxCount + 1, so maxCount 0 gives order 1. The
                                // check of at least 0 admits maxCount values from -1 upward.
                                val count = it.maxCount?.plus(1)
                                if (count != null && count >= 0) {
                                    if (rowViewHolder is ItemHolder) {
                                        // Unlike the pager holders, the row's ViewHolder and its
                                        // item view are passed as two separate arguments.
                                        val slot = ApplicationEventSlotInfo(EventPlacement.홈_이벤트가로형_노출, rowViewHolder, columnView, columnIndex + 1, count, -1) {
                                            ApplicationEventSlotInfo.addWidgetInfo(it, binding.timestamp, binding.widgetType)
                                        }
                                        list.add(slot)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return list
        }

        /**
         * Gives NestedRecyclerHolder the inner event list, the same recycler that getSlotInfos
         * walks.
         */
        override val recyclerView: RecyclerView
            get() = binding.eventList
    }

    // Walks the inner recycler like EventGroupViewHolder, but uses its own placement and takes the
    // widget id from updatedAt.
    private class ZzimsViewHolder(parent: ViewGroup) :
        BindingViewHolder<HomeWidgetListBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_zzims_view, parent, false)
        ), NestedRecyclerHolder {

        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            val list = mutableListOf<ApplicationEventSlotInfo>()
            // This holder reads its index from binding.count and its id from updatedAt, as bindZzims
            // sets them.
            val columnIndex = binding.count
            if (columnIndex == null || columnIndex < 0) {
                return list
            }
            val recycler = binding.recyclerView
            val rowCount = recycler.childCount
            if (rowCount > 0) {
                repeat(rowCount) { row ->
                    val columnView = recycler.getChildAt(row)
                    // This is the same recycler as the recycler variable above, reached again
                    // through the binding.
                    val rowViewHolder = binding.recyclerView.getChildViewHolder(columnView);
                    if (rowViewHolder is BindingViewHolder<*>) {
                        rowViewHolder.binding?.apply {
                            (this as? EventItemBinding)?.let {
                                val count = it.maxCount?.plus(1)
                                if (count != null && count >= 0) {
                                    if (rowViewHolder is ItemHolder) {
                                        // Widget info is built from updatedAt and widgetType,
                                        // which bindZzims sets to the item id and the item's
                                        // widget type.
                                        val slot = ApplicationEventSlotInfo(EventPlacement.홈_내가찜한시술_노출, rowViewHolder, columnView, columnIndex + 1, count, -1) {
                                            ApplicationEventSlotInfo.addWidgetInfo(it, binding.updatedAt, binding.widgetType)
                                        }
                                        list.add(slot)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return list
        }

        override val recyclerView: RecyclerView
            get() = binding.recyclerView
    }

    // This holder has no slot-reporting interface, so rows in the A layout produce no exposure
    // slots from this adapter.
    private class EventGroupAViewHolder(parent: ViewGroup) :
        BindingViewHolder<HomeWidgetBinding2>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_event_group_view_a, parent, false)
        )

    private class CleanClinicViewHolder(parent: ViewGroup) :
        BindingViewHolder<HomeWidgetBinding3>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_event_group_view_clean_clinic, parent, false)
        )

    // Japan horizontal group. Items must carry a JapanEventWidgetBinding, and their order comes
    // from its count rather than maxCount.
    private class JapanEventGroupViewHolder(parent: ViewGroup) :
        BindingViewHolder<JapanEventListBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.japan_event_group_widget_view, parent, false)
        ), NestedRecyclerHolder {

        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            val list = mutableListOf<ApplicationEventSlotInfo>()
            val columnIndex = binding.count
            if (columnIndex == null || columnIndex < 0) {
                return list
            }
            val recycler = binding.recyclerView
            val rowCount = recycler.childCount
            if (rowCount > 0) {
                repeat(rowCount) { row ->
                    val columnView = recycler.getChildAt(row)
                    val rowViewHolder = recycler.getChildViewHolder(columnView);
                    if (rowViewHolder is BindingViewHolder<*>) {
                        rowViewHolder.binding?.apply {
                            (this as? JapanEventWidgetBinding)?.let {
                                // The item order is count + 1, so a stored count of 0 gives order
                                // 1. A null count skips the item.
                                val count = it.count?.plus(1)
                                if (count != null && count >= 0) {
                                    if (rowViewHolder is ItemHolder) {
                                        val slot = ApplicationEventSlotInfo(EventPlacement.홈_이벤트일본향가로형_노출, rowViewHolder, columnView, columnIndex + 1, count, -1) {
                                            ApplicationEventSlotInfo.addWidgetInfo(it, binding.timestamp, binding.widgetType)
                                        }
                                        list.add(slot)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return list
        }

        override val recyclerView: RecyclerView
            get() = binding.recyclerView
    }

    // The eval layout has no slot-reporting interface, so this holder only carries the binding.
    private class EvalViewHolder(parent: ViewGroup) :
        BindingViewHolder<HomeBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_eval_review_view, parent, false)
        )

    // Reports the treatment grid inside the pager as slots, with no top card. Each slot's event
    // body also carries the currently selected hashtag.
    private class FavoriteTreatmentViewHolder(parent: ViewGroup) :
        BindingViewHolder<HomeBinding2>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_favorite_treatment, parent, false)
        ), ViewPagerSlotSource {

        /**
         * Same page walk as EventViewHolder, but cells start at order 1 because there is no top
         * card before them.
         */
        override fun getSlotInfos(): List<ApplicationEventSlotInfo> {
            val list = mutableListOf<ApplicationEventSlotInfo>()
            val columnIndex = binding.count
            if (columnIndex == null || columnIndex < 0) {
                return list
            }

            // viewPager 하위에 하나의 recycler 가 있다고 가정.
            (binding.viewPager.getChildAt(0) as? RecyclerView)?.apply {
                val rowCount = childCount
                if (rowCount > 0) {
                    repeat(rowCount) { row ->
                        val columnView = getChildAt(row)
                        val rowViewHolder = getChildViewHolder(columnView);
                        val rowIndex = rowViewHolder.adapterPosition
                        columnView as ViewGroup
                        val count = columnView.childCount
                        if (count > 0) {
                            repeat(count) { column ->
                                val child = columnView.getChildAt(column)
                                if (child is ItemHolder) {
                                    // The lambda runs when the event body is built, not when the
                                    // slot is listed, so it picks up the selection current at that
                                    // time. Its properties are added before the widget id and
                                    // type.
                                    val hashtagLambda : (JsonObject) -> Unit = {
                                        val viewModel = binding.viewModel
                                        viewModel?.apply {
                                            val selectedTreatment = selectedTreatment.value
                                            val hashtagLabel = selectedTreatment?.label
                                            // indexOf returns -1 when the selection is null or not
                                            // in the list, and the check below then skips the
                                            // order property.
                                            val hashtagOrder = treatmentList.value?.indexOf(selectedTreatment)
                                            if(!hashtagLabel.isNullOrBlank()) {
                                                it.addProperty("hashtagLabel", hashtagLabel)
                                            }
                                            if(hashtagOrder != null && hashtagOrder >= 0) {
                                                // The order is stored 1-based, so the third
                                                // treatment in the list (index 2) is sent as 3.
                                                it.addProperty("hashtagOrderInPlacement", hashtagOrder + 1)
                                            }
                                        }
                                        ApplicationEventSlotInfo.addWidgetInfo(it, binding.timestamp, binding.widgetType)
                                    }
                                    // Page 0 cell 0 gets order 1, and page 1 cell 2 gets 1*3+2+1 =
                                    // 6. The widget order is count + 1, from the position stored
                                    // in bindFavoriteTreatment.
                                    val slot = ApplicationEventSlotInfo(EventPlacement.홈_고민설문_노출, child, child, columnIndex + 1, rowIndex * 3 + column + 1, -1, extraBodyFieldCreator = hashtagLambda)
                                    list.add(slot)
                                }
                            }
                        }
                    }
                }
            }
            return list
        }

        override fun getViewPager(): ViewPager2 =
            binding.viewPager
    }

    private class ConcernBodyPartViewHolder(parent: ViewGroup) :
        BindingViewHolder<ConcernSearchBinding>(
            LayoutInflater.from(parent.context).inflate(R.layout.home_concern_body_part_widget_view, parent, false)
        )

    // Used for error and unknown view types. onBindViewHolder has no branch for it, so it shows
    // the empty view it was given.
    private class EmptyViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Besides the model fields, the binding gets two listeners, both forwarding to the view model.
    // The first goes in through setCategory and the second through setSortOption.
    // JapanEventGroupViewHolder.getSlotInfos reads count, timestamp and widgetType back from this
    // binding.
    private fun bindJapanEventGroup(viewHolder: JapanEventGroupViewHolder, position: Int) {
        val item = getItem(position) as WidgetEventGroup
        val binding = viewHolder.binding
        binding.setTimestamp(item.id)
        binding.setTitle(item.title.highlightNickname())
        binding.setFooterText(item.label)
        binding.setEventId(item.eventGroupId)
        binding.setRegionName(item.summary)
        binding.setEvents(item.eventGroupList)
        binding.setCount(position)
        binding.setHeaderText(item.cardSearchType)
        binding.setSearchKeyword(item.queryString)
        binding.setPageId(item.id)
        binding.setWidgetType(item.widgetType)
        /**
         * Every argument reported by the track listener is passed straight to openEventGroup in
         * the same order.
         */
        binding.setCategory(OnEventTrackListener { itemId: Long, title: String, placement: String?, timestamp: Long, order: Int, label: String?, hashtagLabel: String? ->
            viewModel.openEventGroup(itemId, title, placement, timestamp, order, label, hashtagLabel)
        })
        /**
         * A null item name is passed as an empty string. The click placement is fixed to the Japan
         * horizontal click constant, whatever placement the item has.
         */
        binding.setSortOption(OnEventClickListener { itemHolder, itemId, itemName, timestamp, order, itemOrder, event, widgetType ->
            viewModel.clickEventGroupItem(itemId, itemName ?: "", timestamp, order, itemOrder, event, itemHolder, EventPlacement.홈_이벤트일본향가로형_클릭, widgetType)
        })
    }

    // Each view-type value must be unique, because onCreateViewHolder matches on the value alone.
    // Only VIEW_TYPE_ERROR is visible outside this class.
    companion object {
        /**
         * View type for NaviWidget rows.
         */
        private const val VIEW_TYPE_NAVI = 100

        /**
         * 평가 리뷰 2
         */
        private const val VIEW_TYPE_EVAL_REVIEW = 200

        /**
         * TV 3
         */
        private const val VIEW_TYPE_VIDEO = 300

        /**
         * 세로형 이벤트 4
         */
        private const val VIEW_TYPE_EVENT_LIST = 400

        /**
         * 리뷰 목록 5
         */
        private const val VIEW_TYPE_REVIEW_LIST = 500

        /**
         * 이벤트 그룹 7
         */
        private const val VIEW_TYPE_EVENT_GROUP = 700

        /**
         * 공지 배너 8
         */
        private const val VIEW_TYPE_NOTICE_BANNER = 800

        /**
         * 나의 현재 컨설팅상태
         */
        private const val VIEW_TYPE_MY_CONSULTATION = 900

        /**
         * View type for WidgetFavoriteTreatment rows, which use the FavoriteTreatmentViewHolder
         * layout and its hashtag-aware slot reporting.
         */
        private const val VIEW_TYPE_FAVORITE_TREATMENT = 1700

        /**
         * 추천 시술 그룹 목록
         */
        private const val VIEW_TYPE_RECOMMEND_OPERATION_GROUPS = 1200

        /**
         * 일본향 이벤트 세로형
         */
        private const val VIEW_TYPE_JAPAN_EVENT_LIST = 1300

        /**
         * 일본향 이벤트 가로형
         */
        private const val VIEW_TYPE_JAPAN_EVENT_GROUP = 1400

        /**
         * 이벤트 그룹 A안 15
         */
        private const val VIEW_TYPE_EVENT_GROUP_A = 1500

        /**
         * 클린 클리닉 이벤트 16
         */
        private const val VIEW_TYPE_CLEAN_CLINIC = 1600

        /**
         * 관심부위 찾기
         */
        private const val VIEW_TYPE_CONCERN_NAVIGATOR = 1900

        /**
         * 내가 찜한 시술 18
         */
        private const val VIEW_TYPE_ZZIMS = 1800

        /**
         * 위젯 에러
         */
        const val VIEW_TYPE_ERROR = 0
    }
}
