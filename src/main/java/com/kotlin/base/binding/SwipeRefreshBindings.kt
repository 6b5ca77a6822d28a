/*
 * Shows the swipe-refresh spinner only while the pagination status is REFRESHING, and sets one
 * orange spinner colour on each bind.
 */
@file:JvmName("SwipeRefreshBindings")
package com.kotlin.base.binding

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valravo.sister.R
import com.kotlin.enumeration.PaginationStatus

@BindingAdapter("app:refreshing")
fun SwipeRefreshLayout.bindRefreshing(status: PaginationStatus) {
    isRefreshing = status == PaginationStatus.REFRESHING
    setColorSchemeResources(R.color.confident_orange)
}
