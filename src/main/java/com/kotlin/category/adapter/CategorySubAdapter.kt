/*
 * Drives a mixed list of CategoryData rows: a category grid, event rows, an empty row and a sort
 * bar. Each row's view type is the index of its class among CategoryData's sealed subclasses, and
 * onCreateViewHolder maps that index back to a holder. Event rows forward clicks to the view model
 * and post a collector event. Binding the list's last event row asks the paging controller to
 * refresh. Sort taps open a dialog, and the choice made there is sent back to the view model.
 */
package com.kotlin.category.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.category.Displayable
import com.valravo.sister.R
import com.kotlin.category.model.Categories
import com.kotlin.category.model.CategoryData
import com.kotlin.category.model.Empty
import com.kotlin.category.model.EventWrap
import com.kotlin.category.model.Sort
import com.kotlin.category.ui.ItemClickListener
import com.kotlin.category.viewholder.CategoryEmptyViewHolder
import com.kotlin.category.viewholder.CategoryEventItemViewHolder
import com.kotlin.category.viewholder.CategorySortViewHolder
import com.kotlin.category.viewholder.JapanCategoryEventItemViewHolder
import com.kotlin.category.viewmodel.CategorySubViewModel
import com.kotlin.enumeration.SortTypeTotalSearch
import com.kotlin.eventcollector.EventPlacement
import com.kotlin.model.Event
import com.kotlin.model.MemberManager
import com.kotlin.search.view.SearchFilterDialog

class CategorySubAdapter(
    private val viewModel: CategorySubViewModel
) : ListAdapter<CategoryData, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<CategoryData>() {
    override fun areContentsTheSame(
        oldItem: CategoryData,
        newItem: CategoryData
    ): Boolean {
        // Only event rows are compared by content. Any other pair returns false, so the grid,
        // empty and sort rows are rebound every time a new list is submitted.
        return oldItem is EventWrap && oldItem == newItem
    }
    

    /**
     * The grid, empty and sort rows are singletons matched by type alone. Events match by data id,
     * and an unknown subclass throws.
     */
    override fun areItemsTheSame(oldItem: CategoryData, newItem: CategoryData) : Boolean {
        return when (oldItem) {
            is Categories -> newItem is Categories
            is EventWrap -> newItem is EventWrap && oldItem.data.id == newItem.data.id
            is Empty -> newItem is Empty
            is Sort -> newItem is Sort
            else -> throw IllegalStateException()
        }
    }
}) {

    // The singleton rows get fixed ids -2, -3 and -4, and event rows reuse the event's own id.
    override fun getItemId(position: Int): Long {
        return when (val o = getItem(position)) {
            is Categories -> -2
            is EventWrap -> o.data.id
            is Empty -> -3
            is Sort -> -4
            else -> throw IllegalStateException()
        }
    }

    // For example, if Sort is the fourth sealed subclass, its type is 3. onCreateViewHolder
    // indexes the same list, so both methods depend on one subclass order.
    override fun getItemViewType(position: Int): Int = CategoryData::class.sealedSubclasses.indexOf(this.getItem(position)::class)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows match no branch and get nothing bound.
        when (holder) {
            is SubGridHolder->{
                holder.binding.setCategoryViewModel(viewModel) //카테고리뷰모델
            }
            is CategoryEventItemViewHolder -> {
                // The cast holds because this holder type is only created for EventWrap rows.
                val o = this.getItem(position) as EventWrap
                holder.externalLabel = o.externalEventCategoryLabel
                holder.binding.apply {
                    setOnItemClick(object : ItemClickListener<Event> { //아이템클릭
                        override fun onItemClick(item: Event) {
                            viewModel.eventClickListener.onItemClick(item) //뷰모델이벤트클릭메서드
                            // The collector event is built only when the holder has a slot info,
                            // and the index passed is the adapter position minus one.
                            val itemHolderSlotInfo=holder.getSlotInfos().firstOrNull()
                            if(itemHolderSlotInfo!=null){
                                itemHolderSlotInfo.itemHolder.makeEvent(-1,-1,holder.adapterPosition-1,EventPlacement.이벤트카테고리sub_클릭)?.apply {
                                    // The label fields are added to the event body, and badgeLabel
                                    // is added only when it is non-null.
                                    body.addProperty("externalEventCategoryLabel",o.externalEventCategoryLabel) //익스터널이벤트캐커리라벨
                                    o.badgeLabel?.let{ body.addProperty("badgeLabel",it)} //배지라벨도추가
                                }.also{
                                    viewModel.postCollectorEvent(it) //컬렉터
                                }
                            }
                        }
                    })
                    setOnFavoriteClick(viewModel.eventLikeListener)
                    setFavorite(true)
                    setTitle(null) //타이블
                    setEvent(o.data) //일벤트
                    // The identity check against the last EventWrap in currentList triggers paging
                    // once the final event row binds. Since this row is itself an EventWrap, last
                    // always finds an element here.
                    if (currentList.last{it is EventWrap }===o){ // 목록의 마지막 이벤트 아이템을 바인딩할 때
                        viewModel.pagingController.onRefresh()
                    }
                }
            }
            is JapanCategoryEventItemViewHolder ->{
                // This follows the same flow as the other event holder, with the click listener
                // set as primary events and the like listener as secondary events.
                val o = this.getItem(position) as EventWrap

                holder.externalLabel = o.externalEventCategoryLabel
                holder.binding.apply {
                    setPrimaryEvents(object : ItemClickListener<Event> { //프라이머리이벤츠
                        override fun onItemClick(item: Event) {
                            viewModel.eventClickListener.onItemClick(item)
                            val itemHolderSlotInfo=holder.getSlotInfos().firstOrNull()
                            if(itemHolderSlotInfo!=null){
                                itemHolderSlotInfo.itemHolder.makeEvent(-1,-1,holder.adapterPosition-1,EventPlacement.이벤트카테고리sub_클릭)?.apply {
                                    body.addProperty("externalEventCategoryLabel",o.externalEventCategoryLabel)
                                    o.badgeLabel?.let{ body.addProperty("badgeLabel",it)}
                                }.also{
                                    viewModel.postCollectorEvent(it)
                                }
                            }
                        }
                    })
                    setSecondaryEvents(viewModel.eventLikeListener) //섹컨더리이벤츠
                    setEvent(o.data)
                    setTitle(null)
                    if (currentList.last{it is EventWrap }===o){
                        viewModel.pagingController.onRefresh()
                    }
                }
            }
            is CategorySortViewHolder -> { //소트뷰홀더
                holder.binding.apply {
                    setSortItemClickListener(SortClickListener(holder,this@CategorySubAdapter))
                    setSortType(viewModel.sort)
                    // The checked state is the inverse of the user's isJapanese flag, and the
                    // wish-only state comes from the view model.
                    setChecked(!MemberManager.user.isJapanese) //멤버멘저일본인가
                    setItemClickListener(viewModel.refreshClickListener)
                    setCheckedState(viewModel.wishOnly)
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The event holder class is chosen from MemberManager.user.isJapanese when the holder is
        // created, and binding then dispatches on that holder class.
        return when(CategoryData::class.sealedSubclasses[viewType]){
            Categories::class ->  SubGridHolder(parent)
            EventWrap::class ->{
                if(MemberManager.user.isJapanese)
                    JapanCategoryEventItemViewHolder(parent,EventPlacement.이벤트카테고리sub_노출)
                else
                    CategoryEventItemViewHolder(parent,EventPlacement.이벤트카테고리sub_노출)
            }
            Empty::class -> CategoryEmptyViewHolder(parent)
            Sort::class -> CategorySortViewHolder(parent)
            else -> throw IllegalStateException()
        }
    }

    // Opens a SearchFilterDialog that lists the view model's sort options, and routes the dialog's
    // pick through selectSort.
    class SortClickListener(private val holder: RecyclerView.ViewHolder, private val adapter: CategorySubAdapter) :
        ItemClickListener<SortTypeTotalSearch> {
        override fun onItemClick(item: SortTypeTotalSearch) {
            val appContext=holder.itemView.context
            SearchFilterDialog(appContext, SearchFilterDialog.SearchDialogWindow(
                appContext.getString(R.string.sort), adapter.viewModel.getSortOptions(),
                { adapter.selectSort(it) })
            ).show()
        }

        /**
         * A chosen Displayable that is not a SortTypeTotalSearch is ignored; otherwise it is
         * passed to onSortSelected.
         */
        private fun CategorySubAdapter.selectSort(sort: Displayable) {
            (sort as? SortTypeTotalSearch)?.apply {
                viewModel.onSortSelected(this)
            }
        }
    }
}
