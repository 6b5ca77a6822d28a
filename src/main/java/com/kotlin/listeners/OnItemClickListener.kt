/*
 * Single-method callback that receives the clicked item's position.
 */
package com.kotlin.listeners

fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}
