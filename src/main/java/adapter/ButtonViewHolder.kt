/*
 * Inflates button_view_holder unattached to its parent for a RecyclerView row, as a holder typed
 * to ClickTextBinding.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ClickTextBinding
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder

class ButtonViewHolder(parent: ViewGroup) :
    BindingViewHolder<ClickTextBinding>(
        LayoutInflater.from(parent.context).inflate(R.layout.button_view_holder, parent, false)
    )
