package com.kotlin.listeners

/**
 * Receives the position of the clicked item. Its range is set by the caller.
 */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
