/*
 * Builds a static map image URL centred and marked at one coordinate, at fixed zoom 18, in the
 * current locale's language, with the size given as widthxheight, for example 300x200.
 */
package com.kotlin.util

import com.valravo.sister.R
import com.kotlin.model.Resource

object MapUrlBuilder {
    /**
     * static map url 생성
     */
    fun buildStaticMapUrl(lat: Float, lng: Float, width: Int, height: Int): String {
        val mapBaseUrl = StringBuilder(Resource.getString(R.string.google_maps_base_url))
            .append("?center=$lat,$lng")
            .append("&language=${LocaleUtils.getCurrentLocale().language}")
            .append("&zoom=18")
            .append("&size=${width}x$height")
            .append("&markers=$lat,$lng")
            .append("&key=${Resource.getString(R.string.GOOGLE_MAPS_API_KEY)}")
            .toString()
        return mapBaseUrl
    }
}
