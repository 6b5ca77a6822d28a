/*
 * Inflates stat_item_view into the given parent without attaching it, and wraps the view in an
 * ItemListBinding2 holder.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import app.databinding.ItemListBinding2

class StatsItemHolder(parent: ViewGroup) : BindingViewHolder<ItemListBinding2>(
    LayoutInflater.from(parent.context).inflate(R.layout.stat_item_view,
        parent, false)
)
