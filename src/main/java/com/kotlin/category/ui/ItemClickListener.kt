/*
 * Callback that receives one clicked item of type T.
 */
package com.kotlin.category.ui

interface ItemClickListener<T> {
    fun onItemClick(item: T)
}
