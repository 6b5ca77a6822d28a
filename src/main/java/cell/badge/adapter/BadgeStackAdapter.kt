/*
 * Shows a horizontal set of badges, one TorroDex view per BadgeItem, from a mutable list that
 * replaceItems refills in place. Adapter-wide style, size, icons and clickability apply to every
 * badge, but an item's own style or icon wins over the adapter-wide value. Click and side-drawable
 * events report the holder's adapter position through the two listeners.
 */
package cell.badge.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.cell.component.badge.TorroDexStack
import com.valravo.sister.cell.element.badge.BadgeSideListener
import com.valravo.sister.cell.element.badge.TorroDex
import ui.listener.BadgeSelectListener
import ui.listener.BeforeAfterClickListener

class BadgeStackAdapter(
    val items: ArrayList<TorroDexStack.BadgeItem>,
) : RecyclerView.Adapter<BadgeStackAdapter.BadgeViewHolder>() {

    /**
     * Each of these setters calls notifyDataSetChanged, so changing any one rebinds every visible
     * badge.
     */
    var styleType: TorroDex.BadgeColor = TorroDex.BadgeColor.GRAY
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var appearanceType: TorroDex.AppearanceType = TorroDex.AppearanceType.MEDIUM
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var leftIconRes: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var rightIconRes: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var badgeClickable: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Listeners are copied into each holder when it is created, so they must be set before the
     * adapter creates holders to reach them.
     */
    var itemClickListener: BeforeAfterClickListener? = null
    var drawableClickListener: BadgeSelectListener? = null

    class BadgeViewHolder(
        val badge: TorroDex,
        private val itemClickListener: BeforeAfterClickListener?,
        private val drawableClickListener: BadgeSelectListener?
    ) : RecyclerView.ViewHolder(badge) {
        init {
            badge.setOnClickListener {
                // adapterPosition is read at click time, so it follows moves; it is
                // RecyclerView.NO_POSITION (-1) while the holder is unbound.
                itemClickListener?.onItemClick(adapterPosition)
            }
            badge.setDrawableClickListener(object : BadgeSideListener {
                override fun onSideChanged(position: BadgeSideListener.BadgeSide) {
                    drawableClickListener?.onBadgeSelected(adapterPosition, position)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val badge = TorroDex(parent.context)
        return BadgeViewHolder(badge, itemClickListener, drawableClickListener)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        val badge = holder.badge
        val item = items[position]
        badge.setBadgeClickable(this.badgeClickable)
        badge.appearanceType = this.appearanceType
        // An item with a null style falls back to the adapter's styleType, GRAY unless it was
        // changed.
        badge.setStyleType(item.style ?: this.styleType)

        // Badge level setting drawable
        val left = item.leftIcon ?: this.leftIconRes
        // For example, item leftIcon null with leftIconRes 0 sends 0 as the left drawable id.
        val right = item.rightIcon ?: this.rightIconRes

        badge.setCompoundDrawablesWithIntrinsicBounds(left, 0, right, 0)
        badge.text = item.text
    }

    fun replaceItems(newItems: List<TorroDexStack.BadgeItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
