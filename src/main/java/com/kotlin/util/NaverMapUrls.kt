package com.kotlin.util

import com.valravo.sister.R
import com.kotlin.model.Resource
import h0.g_2
import h0.h_2
import logging.Logger2

class NaverMapUrls {

    companion object {

        /**
         * Both center and marker take longitude first, then latitude. In the marker position the
         * two are separated by an encoded space (%20).
         */
        private fun buildStaticMapUrl(latitude: Double, longitude: Double, width: Int, height: Int): String {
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

        /**
         * Every request carries the client id and secret from string resources as API gateway
         * headers.
         */
        private fun buildNaverHeaders(): h_2 {
            return h0.j_2.a_2()
                .b("X-NCP-APIGW-API-KEY-ID", Resource.getString(R.string.NAVER_CLIENT_ID))
                .b("X-NCP-APIGW-API-KEY", Resource.getString(R.string.NAVER_CLIENT_SECRET))
                .c()
        }

        /**
         * The URL and headers are rebuilt on every call; width and height go into w and h
         * unchanged.
         */
        fun getStaticMapRequest(
            latitude: Double,
            longitude: Double,
            width: Int,
            height: Int
        ): g_2 {
            val mapUrl = buildStaticMapUrl(latitude, longitude, width, height)
            Logger2.debug("naver static map url: $mapUrl")
            return g_2(mapUrl, buildNaverHeaders())
        }

    }

}
