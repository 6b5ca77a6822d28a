/*
 * Callback for an image tap, given the position of the selected review.
 */
package com.kotlin.home.ui.widget

interface ImageClickListener {
    fun onClicked(position: Int)
}
