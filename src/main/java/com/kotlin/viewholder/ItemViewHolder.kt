/*
 * Plain holder for any view, with no binding or click handling of its own.
 */
package com.kotlin.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
