/*
 * Shows keyword chips as gray TorroDex badges in a RecyclerView. Callers fill the list with
 * addChip or clearChips, and choose one adapter-wide ChipViewType with setViewType: TAG adds an
 * end exit icon to each badge, while any other type binds only the text. A tap on a badge's end
 * side goes to the click listener, with TAG or BADGE chosen by whether that end icon is present.
 * Each holder copies the listener when it is created, so the listener has to be set before the
 * rows are first laid out.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.cell.element.badge.BadgeSideListener
import com.valravo.sister.cell.element.badge.TorroDex
import com.kotlin.enumeration.ChipViewType
import com.kotlin.model.ChipData

/**
 *
 *  [ChipAdapter]
 *
 *  키워드 Badge ViewType으로 사용하는 Adapter
 *
 * */
class ChipAdapter : RecyclerView.Adapter<ChipAdapter.ChipViewHolder>() {

    /**
     * This is the live backing list, and getChips returns this same instance, so any change made
     * through it changes what the adapter binds.
     */
    private val chips = ArrayList<ChipData>()

    private var viewType: ChipViewType = ChipViewType.TAG

    fun setViewType(viewType: ChipViewType) {
        this.viewType = viewType
    }

    private var onChipClick: ((Int, ChipViewType) -> Unit)? = null

    fun setOnChipClickListener(listener: ((position: Int, chipViewType: ChipViewType) -> Unit)?) {
        onChipClick = listener
    }


    fun getChips(): ArrayList<ChipData> {
        return chips
    }

    /**
     * Chips are kept unique by exact name: adding a second chip named "a" is ignored even if its
     * other fields differ. Neither this method nor clearChips notifies the adapter, so the rows
     * update only once the adapter is notified.
     */
    fun addChip(chipData: ChipData) {
        if (!chips.any { it.name == chipData.name }) {
            chips.add(chipData)
        }
    }

    fun clearChips() {
        chips.clear()
    }

    override fun getItemCount(): Int {
        return chips.size
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        // The mode comes from the adapter-wide viewType, not the item's chipType, so every row is
        // bound the same way.
        if (viewType == ChipViewType.TAG) {
            holder.getBadge().setBadgeClickable(false)
            holder.getBadge()
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_review_exit_8dp, 0)
            holder.getBadge().text = chips[position].displayName
        } else {
            holder.getBadge().setBadgeClickable(false)
            holder.getBadge().text = chips[position].displayName
        }
    }

    /**
     * Item types follow the chipType ordinals, but onCreateViewHolder builds the same gray badge
     * for each of them.
     */
    override fun getItemViewType(position: Int) = chips[position].chipType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val torroDex = TorroDex(parent.context)
        torroDex.setStyleType(TorroDex.BadgeColor.GRAY)
        return ChipViewHolder(torroDex, onChipClick)
    }

    class ChipViewHolder(itemView: View, onChipClick: ((Int, ChipViewType) -> Unit)?) :
        RecyclerView.ViewHolder(itemView) {

        private val badge: TorroDex = itemView as TorroDex

        init {
            badge.setDrawableClickListener(object : BadgeSideListener {
                override fun onSideChanged(position: BadgeSideListener.BadgeSide) {
                    if (position == BadgeSideListener.BadgeSide.END) {

                        // 끝(end) compound drawable이 있으면 TAG, 없으면 BADGE
                        val clickType =
                            if (badge.compoundDrawablesRelative[2] != null) ChipViewType.TAG
                            else ChipViewType.BADGE

                        // adapterPosition is read at tap time, so it reflects any moves since
                        // binding; RecyclerView reports NO_POSITION (-1) while the holder has no
                        // position.
                        onChipClick?.invoke(adapterPosition, clickType)

                    }
                }
            })
        }

        fun getBadge(): TorroDex {
            return badge
        }
    }
}
