/*
 * A JSON-exposed language entry holding a code and a display name.
 */
package com.kotlin.model.locale

import com.google.gson.annotations.Expose

data class Language(
    @Expose
    val code: String,
    @Expose
    val name: String,
)
