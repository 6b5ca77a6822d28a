/*
 * Holds a search tab type and a title. As a plain class, it compares by identity.
 */
package com.kotlin.search.model

import com.kotlin.search.value.SearchTabType

class SeeMoreData (val type: SearchTabType, val title: String)
