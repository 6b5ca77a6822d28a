/*
 * A ja/ko string pair whose localized property re-checks for Locale.JAPAN on every read, else ko.
 */
package app.remoteconfig

import com.google.gson.annotations.Expose
import com.kotlin.util.LocaleUtils
import java.util.Locale

data class JpText(
    @Expose
    val ja: String,
    @Expose
    val ko: String,
) {
    val localized: String
        get() = if (LocaleUtils.getCurrentLocale() == Locale.JAPAN) ja else ko
}
