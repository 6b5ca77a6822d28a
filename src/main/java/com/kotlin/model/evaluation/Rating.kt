/*
 * Pairs an Int rate with a Long count, both exposed to Gson.
 */
package com.kotlin.model.evaluation

import com.google.gson.annotations.Expose

data class Rating(
    @Expose  val rate:Int,
    @Expose  val count:Long
)
