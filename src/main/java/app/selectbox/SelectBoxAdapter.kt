/*
 * Shows a list of strings as CellSelectBox rows in a RecyclerView, with at most one selected
 * position. The adapter keeps the ArrayList it was given, and setItems clears and refills that
 * same instance. A click runs onItemViewClick, which informs the optional listener and callback
 * and then selects the row. onBindViewHolder highlights whichever position equals
 * selectedPosition.
 */
package app.selectbox

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.cell.element.selectbox.CellSelectBox
import ui.listener.ItemClickListener

class SelectBoxAdapter(
    val list: ArrayList<String>
) : RecyclerView.Adapter<SelectBoxAdapter.SelectBoxViewHolder>() {

    /**
     * Null means no row is selected. The value changes only through selectItem and clearSelection,
     * and it is kept when setItems replaces the items.
     */
    var selectedPosition: Int? = null
        private set

    private var itemClickListener: ItemClickListener? = null

    // Position 위치 아이템 선택 처리
    fun selectItem(position: Int) {
        // clearSelection rebinds every row, so the previously selected row loses its highlight
        // before the new one is marked.
        clearSelection()
        selectedPosition = position
        notifyItemChanged(position)
    }

    fun setItems(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    private var itemSelectedCallback: ((ViewGroup, View, Int) -> Unit)? = null

    fun setItemSelectedCallback(itemSelectedFunction: ((ViewGroup, View, Int) -> Unit)) {
        itemSelectedCallback = itemSelectedFunction
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun clearSelection() {
        selectedPosition = null
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectBoxViewHolder, position: Int) {
        with(holder.selectBox) {
            text = list[position]
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Selection is tracked by position, not by text, so duplicate strings are still told
            // apart.
            isSelected = position == selectedPosition
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectBoxViewHolder {
        return SelectBoxViewHolder(CellSelectBox(parent.context)).also { holder ->
            holder.selectBox.setOnClickListener { view ->
                onItemViewClick(holder, parent, view)
            }
        }
    }

    private fun onItemViewClick(holder: SelectBoxViewHolder, parent: ViewGroup, view: View) {
        // adapterPosition accounts for pending adapter updates and is -1
        // (RecyclerView.NO_POSITION) when the holder is not bound.
        val position = holder.adapterPosition
        // The listener and the callback run before selectItem, so during these calls
        // selectedPosition still holds the earlier choice.
        itemClickListener?.onItemClick(parent, view, position)
        itemSelectedCallback?.invoke(parent, view, position)
        selectItem(position)
    }

    class SelectBoxViewHolder(val selectBox: CellSelectBox) : RecyclerView.ViewHolder(selectBox) {
    }
}
