/*
 * Drives the category screen's list, handling four row kinds: the category grid (CategoryWraps),
 * event rows (EventWrap), an empty row and a sort bar. The row kind is encoded as the item class's
 * index in CategoryData's sealed subclasses and decoded again when holders are created. Event rows
 * pick a Japanese or a regular holder from MemberManager.user.isJapanese. Clicks, likes, sorting
 * and paging go to the shared CategoryViewModel, and every committed list change is reported back
 * to it.
 */
package com.kotlin.category.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.category.model.CategoryData
import com.kotlin.category.model.CategoryWraps
import com.kotlin.category.model.Empty
import com.kotlin.category.model.EventWrap
import com.kotlin.category.model.Sort
import com.kotlin.category.ui.ItemClickListener
import com.kotlin.category.viewholder.CategoryEmptyViewHolder
import com.kotlin.category.viewholder.CategoryEventItemViewHolder
import com.kotlin.category.viewholder.CategorySortViewHolder
import com.kotlin.category.viewholder.JapanCategoryEventItemViewHolder
import com.kotlin.category.viewmodel.CategoryViewModel
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.search.view.SearchFilterDialog
import app.databinding.SortCheckBoxBinding

class CategoryAdapter(private val viewModel: CategoryViewModel) : ListAdapter<CategoryData, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<CategoryData>() {
    /**
     * Only event rows can be judged unchanged, by equality; every other row always reports changed
     * contents, so grid, empty and sort rows are rebound on each diff they survive.
     */
    override fun areContentsTheSame(oldItem: CategoryData, newItem: CategoryData): Boolean {
        return when (oldItem) {
            is EventWrap -> oldItem == newItem
            else -> false
        }
    }

    /**
     * Grid, empty and sort rows match any row of the same kind, and events match only on an equal
     * data id; any other CategoryData subclass throws, so a new row kind must be added here, in
     * getItemId and in onCreateViewHolder.
     */
    override fun areItemsTheSame(oldItem: CategoryData, newItem: CategoryData): Boolean {
        return when (oldItem) {
            is CategoryWraps -> newItem is CategoryWraps
            is EventWrap -> newItem is EventWrap && oldItem.data.id == newItem.data.id
            is Empty -> newItem is Empty
            is Sort -> newItem is Sort
            else -> throw IllegalStateException()
        }
    }
}) {

    // Events use their own id, and the three single-instance rows get the fixed ids -2, -3 and -4;
    // an unlisted kind throws.
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is CategoryWraps -> -2
            is EventWrap -> item.data.id
            is Empty -> -3
            is Sort -> -4
            else -> throw IllegalStateException()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the index of the item's class in CategoryData::class.sealedSubclasses,
        // which onCreateViewHolder indexes again, e.g. view type 1 decodes back to whichever
        // subclass sits second in that list.
        return CategoryData::class.sealedSubclasses.indexOf(getItem(position)::class)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryGridViewHolder -> holder.binding.apply {
                setViewModel(this@CategoryAdapter.viewModel)
            }
            is CategoryEventItemViewHolder -> {
                val item = getItem(position) as EventWrap
                holder.apply {
                    externalLabel = item.externalEventCategoryLabel
                    badgeLabel = item.badgeLabel
                    binding.apply {
                        setOnItemClick(object : ItemClickListener<Event> {
                            override fun onItemClick(event: Event) {
                                // The view model's click listener runs first; the analytics event
                                // is built only when the holder has at least one slot info.
                                viewModel.getEventClickListener().onItemClick(event)
                                getSlotInfos().firstOrNull()?.let {
                                    // makeEvent receives -1, -1 and one less than the holder's
                                    // adapter position, e.g. 2 for a row at adapter position 3.
                                    val application = it.itemHolder.makeEvent(
                                        -1,
                                        -1,
                                        adapterPosition - 1,
                                        EventPlacement.이벤트카테고리end_클릭
                                    )
                                    // makeEvent may return null; then no properties are added, but
                                    // setEventCollector is still called with that null.
                                    application?.apply {
                                        body.addProperty(
                                            "externalEventCategoryLabel",
                                            item.externalEventCategoryLabel
                                        )

                                        // badgeLabel is added only when non-null, while
                                        // externalEventCategoryLabel is always added.
                                        item.badgeLabel?.let { body.addProperty("badgeLabel", it) }
                                    }

                                    viewModel.setEventCollector(application)
                                }
                            }
                        })
                        // Favourite clicks go to the view model's like listener, the title is set
                        // to null and the favourite flag is always true for this row.
                        setOnFavoriteClick(viewModel.getEventLikeListener())
                        setEvent(item.data)
                        setTitle(null)
                        setFavorite(true)
                    }
                }
                // Binding the last event of the list requests the next page
                if (currentList.last {
                        it is EventWrap
                    } === item) {
                    viewModel.getPagingController().onLoadMore()
                }
            }
            is JapanCategoryEventItemViewHolder -> {
                val item = getItem(position) as EventWrap
                holder.apply {
                    externalLabel = item.externalEventCategoryLabel
                    badgeLabel = item.badgeLabel
                    binding.apply {
                        setPrimaryEvents(object : ItemClickListener<Event> {
                            override fun onItemClick(event: Event) {
                                viewModel.getEventClickListener().onItemClick(event)
                                getSlotInfos().firstOrNull()?.let {
                                    val application = it.itemHolder.makeEvent(
                                        -1,
                                        -1,
                                        adapterPosition - 1,
                                        EventPlacement.이벤트카테고리sub_클릭
                                    )
                                    application?.apply {
                                        body.addProperty(
                                            "externalEventCategoryLabel",
                                            item.externalEventCategoryLabel
                                        )

                                        item.badgeLabel?.let { body.addProperty("badgeLabel", it) }
                                    }

                                    viewModel.setEventCollector(application)
                                }
                            }
                        })
                        setSecondaryEvents(viewModel.getEventLikeListener())
                        setEvent(item.data)
                        setTitle(null)
                    }
                }
                if (currentList.last {
                        it is EventWrap
                    } === item) {
                    viewModel.getPagingController().onLoadMore()
                }
            }
            is CategorySortViewHolder -> holder.binding.apply {
                // The holder's binding is cast to SortCheckBoxBinding, so any other binding type
                // would throw ClassCastException here.
                val sortCheckBoxBinding = (this as SortCheckBoxBinding)
                sortCheckBoxBinding.setSortItemClickListener(
                    SortItemClickListener(
                        holder,
                        this@CategoryAdapter
                    )
                )
                sortCheckBoxBinding.setSortType(viewModel.getSortLiveData())
                // setChecked is true only for non-Japanese users; the wish-only toggle listener
                // and its live state are wired separately below.
                sortCheckBoxBinding.setChecked(!MemberManager.user.isJapanese)
                sortCheckBoxBinding.setItemClickListener(viewModel.getWishToggleListener())
                sortCheckBoxBinding.setCheckedState(viewModel.getFilterWishOnlyLiveData())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Decodes the view type from getItemViewType back into the sealed subclass; only the event
        // kind depends on the user, choosing the Japanese holder when
        // MemberManager.user.isJapanese is true, with the same EventPlacement in both.
        return when (CategoryData::class.sealedSubclasses[viewType]) {
            CategoryWraps::class -> CategoryGridViewHolder(parent)
            EventWrap::class -> if (MemberManager.user.isJapanese) JapanCategoryEventItemViewHolder(
                parent,
                EventPlacement.이벤트카테고리end_노출
            ) else CategoryEventItemViewHolder(
                parent,
                EventPlacement.이벤트카테고리end_노출
            )
            Empty::class -> CategoryEmptyViewHolder(parent)
            Sort::class -> CategorySortViewHolder(parent)
            else -> throw IllegalStateException()
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<CategoryData>,
        currentList: MutableList<CategoryData>
    ) {
        // The view model is notified after the superclass handles the change, once for each
        // committed list.
        super.onCurrentListChanged(previousList, currentList)
        viewModel.notifyEventListChanged()
    }

    // Opens the sort dialog from the sort row; the clicked value is ignored and the dialog lists
    // the view model's sort options.
    class SortItemClickListener(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: CategoryAdapter
    ) :
        ItemClickListener<SortTypeTotalSearch> {
        override fun onItemClick(search: SortTypeTotalSearch) {
            // Only a SortTypeTotalSearch selection reaches setSortType; any other selected value
            // is ignored.
            holder.itemView.context.let {
                SearchFilterDialog(
                    it,
                    SearchFilterDialog.SearchDialogWindow(
                        title = it.getString(R.string.sort),
                        data = adapter.viewModel.getSortOptions(),
                        onSelectListener = {
                            when (it) {
                                is SortTypeTotalSearch -> adapter.viewModel.setSortType(it)
                            }
                        })
                ).show()
            }
        }
    }
}
