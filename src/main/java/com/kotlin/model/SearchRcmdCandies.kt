package com.kotlin.model

import com.google.gson.annotations.Expose

/**
 * The suggestions the server gives for a keyword.
 */
data class SearchRcmdCandies(
    @Expose val candies: List<SearchRcmd>,
)
