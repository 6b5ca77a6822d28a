package com.kotlin.search.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * 검색 adapter 에서 공통적으로 사용하는 method
 */
abstract class BaseSearchAdapter<T : RecyclerView.ViewHolder?> : RecyclerView.Adapter<T>() {
    /**
     * Implementations must empty their data and notify the RecyclerView.
     */
    abstract fun clearItems()
}
