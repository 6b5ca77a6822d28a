/*
 * Custom RelativeLayout that inflates its title-and-list layout into itself and sets up the
 * contained RecyclerView with a vertical LinearLayoutManager; no adapter is attached in this
 * class.
 */
package com.kotlin.member.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter

class MyPageTitleWithRecyclerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attr, defStyleAttr) {

    init {
        AppRouter(context)

        // Attaching to this view as root makes the inflated views its children, which the
        // following findViewById searches.
        LayoutInflater.from(context).inflate(R.layout.my_page_title_with_recycler_view, this, true)
        findViewById<RecyclerView>(ViewIds.item_recycler_view).apply {
            // With nested scrolling off, the list does not scroll on its own inside a scrolling
            // parent.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
        }
    }
}
