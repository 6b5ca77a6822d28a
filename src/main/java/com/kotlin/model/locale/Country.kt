/*
 * A JSON-exposed country entry holding a code and a display name.
 */
package com.kotlin.model.locale

import com.google.gson.annotations.Expose

data class Country(
    @Expose
    val code: String,
    @Expose
    val name: String,
)
