/*
 * Small helpers that look up a child's adapter position and the view type at a position. A
 * negative position or a missing adapter yields -1.
 */
package app.animation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

object RecyclerUtils {




    /**
     * 获取view在RecyclerView中相应的position
     */
    fun getChildPosition(recyclerView: RecyclerView, view: View): Int {
        return recyclerView.getChildAdapterPosition(view)
    }


    /**
     *  获取相应位置的view type
     */
    fun getItemViewType(recyclerView: RecyclerView, position: Int): Int {
        if (position < 0) {
            return -1
        }
        val adapter = recyclerView.adapter
        return adapter?.getItemViewType(position) ?: -1
    }

}
