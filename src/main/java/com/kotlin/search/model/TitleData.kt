/*
 * Heading row for a search tab. The count defaults to zero, and equality is by identity.
 */
package com.kotlin.search.model

import com.kotlin.search.value.SearchTabType

class TitleData(val type: SearchTabType, val title: String, val isClickable: Boolean, val count: Int = 0)
