/*
 * A ko/ja pair; displayText returns ja when LocaleUtils.isJapan() is true, otherwise ko, on each
 * read.
 */
package app.remoteconfig

import com.google.gson.annotations.Expose
import com.kotlin.util.LocaleUtils

/** 현지화된 텍스트 (ko/ja) */
data class PlaceholderText(
    @Expose
    val ko: String,
    @Expose
    val ja: String,
) {
    val displayText: String get() = if (LocaleUtils.isJapan()) ja else ko
}
