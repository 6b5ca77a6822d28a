/*
 * Pairs a search keyword with an optional alias for Gson.
 */
package com.kotlin.model.search

import com.google.gson.annotations.Expose

data class SearchAlias(
    @Expose
    val keyword: String,
    @Expose
    val alias: String?
)
