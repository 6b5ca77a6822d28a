/*
 * Pairs a search tab with a title; as a plain class, it compares by reference.
 */
package app.search.model

import com.kotlin.fenvevex.value.SearchTab

class FenveVexTypedTitle(
    val type: SearchTab,
    val title: String
)
