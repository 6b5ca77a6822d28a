/*
 * Gives RecyclerView a holder for a typed view, cast to View.
 */
package app.animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<ViewType>(
    val view: ViewType
) : RecyclerView.ViewHolder(view as View)
