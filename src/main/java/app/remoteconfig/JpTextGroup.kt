/*
 * Pairs a main text and a highlight text, each localized.
 */
package app.remoteconfig

import com.google.gson.annotations.Expose

data class JpTextGroup(
    @Expose
    val text: JpText,
    @Expose
    val highlightText: JpText,
)
