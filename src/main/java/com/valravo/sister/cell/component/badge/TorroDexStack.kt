package com.valravo.sister.cell.component.badge

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import cell.badge.adapter.BadgeStackAdapter
import com.valravo.sister.cell.element.badge.TorroDex
import com.valravo.sister.cell.util.NonScrollFlexboxLayoutManager
import ui.listener.BeforeAfterClickListener

/**
 * Badges laid out in rows that wrap, without scrolling of their own.
 */
class TorroDexStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** A badge's text, with an optional colour and start/end icons that win over the stack's. */
    data class BadgeItem(
        val text: String,
        val style: TorroDex.BadgeColor? = null,
        @DrawableRes val leftIcon: Int? = null,
        @DrawableRes val rightIcon: Int? = null
    )

    private val badgeAdapter = BadgeStackAdapter(ArrayList())

    init {
        layoutManager = NonScrollFlexboxLayoutManager(context)
        isNestedScrollingEnabled = false
        adapter = badgeAdapter
    }

    /** A null list shows no badges; null names get none either. */
    fun setData(items: List<String?>?) {
        setDataWithItem(items.orEmpty().filterNotNull().map { BadgeItem(it) })
    }

    fun setDataWithItem(items: List<BadgeItem>) {
        badgeAdapter.replaceItems(items)
    }

    fun setOnItemClickListener(listener: BeforeAfterClickListener?) {
        badgeAdapter.itemClickListener = listener
        // The adapter hands listeners to new holders only; setting it again drops the old ones.
        adapter = badgeAdapter
    }
}
