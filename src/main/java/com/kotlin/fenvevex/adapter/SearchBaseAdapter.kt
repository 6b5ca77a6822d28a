/*
 * Base for search adapters, requiring a way to empty all items.
 */
package com.kotlin.fenvevex.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class SearchBaseAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    abstract fun clearItems()
}
