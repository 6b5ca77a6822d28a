/*
 * Data-binding adapters for the hospital filter screen: one RecyclerView of selectable filter
 * items in wrapping flex rows, and two lists of filter groups for operations and regions. Each
 * reuses an existing adapter of the right type by swapping its data and calling
 * notifyDataSetChanged, and creates one on the first bind. setOperationFilters and
 * setRegionFilters differ only in the SearchAxis handed to FilterGroupAdapter. Null inputs bind as
 * empty collections.
 */
package hospital.enter.binding

import android.graphics.Rect
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.region.SearchAxis
import com.google.android.flexbox.FlexboxLayoutManager
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterItem
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilterParentItem
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel
import com.kotlin.util.DeepLinkHandler
import hospital.enter.adapter.FilterGroupAdapter
import hospital.enter.adapter.FilterItemAdapter

object FilterBindingAdapters {

    // 1. filter sub items
    @BindingAdapter("app:viewModel", "app:subOperations", "app:filterType")
    @JvmStatic
    fun RecyclerView.setSubOperations(
        viewModel: HospitalFilterViewModel,
        list: List<EnterRequestHospitalFilterItem>?,
        filterType: SearchAxis
    ) {
        val items = list ?: emptyList()
        val currentAdapter = adapter as? FilterItemAdapter
        if (currentAdapter != null) {
            currentAdapter.items = items
            currentAdapter.notifyDataSetChanged()
        } else {
            // The flex layout manager and spacing decoration are installed only when the adapter
            // is first created, so repeated binds neither replace the layout manager nor stack
            // offsets.
            val layoutManager = FlexboxLayoutManager(context).apply {
                setFlexWrap(1)
                setFlexDirection(0)
                setJustifyContent(0)
            }

            // 아이템 간 간격 설정
            val itemDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // Every item gets the same right and bottom offset with no position check, so
                    // the last item in a row and the last row also carry the gap.
                    outRect.right = DeepLinkHandler.dpToPx(8)  // 가로 간격
                    outRect.bottom = DeepLinkHandler.dpToPx(8) // 세로 간격
                }
            }

            addItemDecoration(itemDecoration)
            this.layoutManager = layoutManager

            // setHasStableIds runs inside apply, before the adapter is assigned, because
            // RecyclerView rejects that call once the adapter has observers.
            adapter = FilterItemAdapter(viewModel, items, filterType).apply {
                setHasStableIds(true)
            }
        }
    }

    // 2. filter operations 메뉴
    @BindingAdapter("app:viewModel", "app:operations")
    @JvmStatic
    fun RecyclerView.setOperationFilters(
        viewModel: HospitalFilterViewModel,
        map: LinkedHashMap<EnterRequestHospitalFilterParentItem, List<EnterRequestHospitalFilterItem>>?
    ) {
        // A LinkedHashMap keeps groups in insertion order, so the menu lists them in the order the
        // map was filled.
        val value = map ?: LinkedHashMap()
        val currentAdapter = adapter as? FilterGroupAdapter
        if (currentAdapter != null) {
            currentAdapter.groups = value
            currentAdapter.notifyDataSetChanged()
        } else {
            adapter = FilterGroupAdapter(viewModel, value, SearchAxis.OPERATION).apply {
                setHasStableIds(true)
            }
        }
    }

    // 3. filter regions 메뉴
    @BindingAdapter("app:viewModel", "app:regions")
    @JvmStatic
    fun RecyclerView.setRegionFilters(
        viewModel: HospitalFilterViewModel,
        map: LinkedHashMap<EnterRequestHospitalFilterParentItem, List<EnterRequestHospitalFilterItem>>?
    ) {
        val value = map ?: LinkedHashMap()
        val currentAdapter = adapter as? FilterGroupAdapter
        if (currentAdapter != null) {
            currentAdapter.groups = value
            currentAdapter.notifyDataSetChanged()
        } else {
            adapter = FilterGroupAdapter(viewModel, value, SearchAxis.REGION).apply {
                setHasStableIds(true)
            }
        }
    }

}
