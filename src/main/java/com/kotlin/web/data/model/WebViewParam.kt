/*
 * Parcelable settings for opening a web view, with a private base URL. Callers read the address
 * through getUrl, which joins that base with queryMap; bodyMap, payload and user travel unchanged.
 */
package com.kotlin.web.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class WebViewParam @JvmOverloads constructor(
    private val url: String,
    val type: WebViewType = WebViewType.NORMAL,
    val title: String? = null,
    val showToolbar: Boolean = true,
    val queryMap: HashMap<String, String> = hashMapOf(),
    val bodyMap: HashMap<String, String> = hashMapOf(),
    val payload: Serializable? = null,
    val user: WebViewUser = WebViewUser()
) : Parcelable {
    // Base URL followed by the query map as "?key=value&key=value".
    fun getUrl(): String {
        val query = StringBuilder(url)
        val entries = queryMap.entries.iterator()
        // With an empty queryMap no "?" is added, so the base URL comes back unchanged.
        if (entries.hasNext()) {
            query.append("?")
        }
        while (entries.hasNext()) {
            val (key, value) = entries.next()
            query.append(key)
            query.append("=")
            query.append(value)
            // The separator goes only between pairs: base "u" with {a=1, b=2} gives "u?a=1&b=2",
            // in the HashMap's iteration order.
            if (entries.hasNext()) {
                query.append('&')
            }
        }
        return query.toString()
    }
}
