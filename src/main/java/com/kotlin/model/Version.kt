/*
 * Carries four Int fields (tag, code, country, lang), each marked @Expose.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose

data class Version(
    @Expose
    val tag: Int,
    @Expose
    val code: Int,
    @Expose
    val country: Int,
    @Expose
    val lang: Int
)
