/*
 * Builds a Glide request for a static map image centred on a coordinate and marked with a pin. The
 * URL starts from the base address in resources and adds a fixed zoom level, scale and format. The
 * request carries the client id and secret headers, which are read from resources on each call.
 */
package com.kotlin.util

import com.valravo.sister.R
import com.kotlin.model.Resource
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import logging.Logger2

class NaverMapUrls {

    companion object {

        private fun buildStaticMapUrl(latitude: Double, longitude: Double, width: Int, height: Int): String {
            // Longitude comes before latitude in both center and markers. center keeps a literal
            // space after the comma, while the marker position uses %20.
            val url = StringBuilder(Resource.getString(R.string.naver_map_base_url))
                .append("?crs=EPSG:4326")
                .append("&center=$longitude, $latitude")
                .append("&level=16")
                .append("&w=$width")
                .append("&h=$height")
                .append("&markers=type:d|size:mid|pos:$longitude%20$latitude")
                .append("&scale=2")
                .append("&format=jpg")
                .toString()
            return url
        }

        private fun buildNaverHeaders(): Headers {
            return LazyHeaders.Builder()
                .addHeader("X-NCP-APIGW-API-KEY-ID", Resource.getString(R.string.NAVER_CLIENT_ID))
                .addHeader("X-NCP-APIGW-API-KEY", Resource.getString(R.string.NAVER_CLIENT_SECRET))
                .build()
        }

        fun getStaticMapRequest(
            latitude: Double,
            longitude: Double,
            width: Int,
            height: Int
        ): GlideUrl {
            val mapUrl = buildStaticMapUrl(latitude, longitude, width, height)
            Logger2.debug("naver static map url: $mapUrl")
            // Glide sends these headers with the request. GlideUrl's cache key is the URL string,
            // so the headers do not affect caching.
            return GlideUrl(mapUrl, buildNaverHeaders())
        }

    }

}
