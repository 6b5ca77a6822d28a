/*
 * Gson model pairing a Long id with a URL read from homepage_url.
 */
package app.remoteconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JapanHomepageHospital(
    @Expose
    val id: Long,
    @Expose
    @SerializedName(value = "homepage_url")
    val homePageUrl: String,
)
