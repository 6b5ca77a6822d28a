/*
 * Callback for a badge tap, with review index and tag index.
 */
package com.kotlin.home.ui.widget

interface TagClickListener {
    fun onTagClicked(reviewIndex: Int, tagIndex: Int)
}
