/*
 * A slot source whose item contains its own nested list.
 */
package com.kotlin.impression

import androidx.recyclerview.widget.RecyclerView

interface NestedRecyclerHolder : SlotSource {
    val recyclerView : RecyclerView
}
