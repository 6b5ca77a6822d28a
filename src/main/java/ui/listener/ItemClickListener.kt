/*
 * Callback for an item click, with its container, view and position.
 */
package ui.listener

import android.view.View
import android.view.ViewGroup

interface ItemClickListener {
    fun onItemClick(parent: ViewGroup, view: View, position:Int)
}
