/*
 * Holds the analytics payload for a community post: sub tab, picture count and the language codes
 * of the given locales.
 */
package app.community.model

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Locale

data class CommunityPostRequest(
    @Expose
    @SerializedName("subtab") private val subTab: String?,
    @Expose
    @SerializedName("n_picture") private val pictureCnt: Int,
    private val locale: ArrayList<Locale>?
) : AmplitudeEventPayload() {
    @Expose
    private val lang = locale?.mapTo(ArrayList()) { it.language }
}
