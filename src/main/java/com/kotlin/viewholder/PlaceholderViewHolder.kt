/*
 * Holds a freshly created empty View, for rows that need a holder but display nothing.
 */
package com.kotlin.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(context: Context) : RecyclerView.ViewHolder(View(context))
