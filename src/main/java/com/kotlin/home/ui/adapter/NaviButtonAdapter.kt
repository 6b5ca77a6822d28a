/*
 * Shows a fixed list of navigation buttons, one data-bound view per WidgetButton. Each bind hands
 * the layout the row's button and the shared HomeViewModel. The adapter never changes its list.
 */
package com.kotlin.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valravo.sister.R
import com.kotlin.base.BindingViewHolder
import com.kotlin.home.viewmodel.HomeViewModel
import app.databinding.ImageTextBinding
import home.widget2.WidgetButton

class NaviButtonAdapter(
    private val itemList: ArrayList<WidgetButton>,
    private val vm: HomeViewModel,
): RecyclerView.Adapter<NaviButtonAdapter.NaviButtonViewHolder>() {
    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: NaviButtonViewHolder, position: Int) {
        holder.binding.apply {
            // The button object fills the layout's listener variable; this adapter sets no click
            // handler of its own.
            setListener(itemList[position])
            setViewModel(vm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NaviButtonViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.navi_button_view, parent, false)
            .let { NaviButtonViewHolder(it) }
    }

    class NaviButtonViewHolder(itemView: View): BindingViewHolder<ImageTextBinding>(itemView)
}
