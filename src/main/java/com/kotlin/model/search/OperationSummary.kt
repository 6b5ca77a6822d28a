/*
 * Summary of an operation: title, content and a replaceable video list.
 */
package com.kotlin.model.search

import com.google.gson.annotations.Expose

data class OperationSummary(
    @Expose
    val title: String,
    @Expose
    val content: String,
    @Expose
    var videoList: List<TreatmentSummaryVideo>
)
