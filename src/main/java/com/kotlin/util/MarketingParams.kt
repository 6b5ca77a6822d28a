/*
 * Saves three marketing parameters from an incoming map and returns them under new names for up to
 * one day after the last save. os_mt, os_moid and os_tpids come back as mediaType, mediaOriginId
 * and targetPageIds.
 */
package com.kotlin.util

object MarketingParams {

    fun getMarketingParams(): Map<String, String?> {
        // The default of 0 means nothing was ever saved, and that always counts as expired.
        val putTime = PrefsStore.getLong2("MARKETING_PARAM_PUT_TIME", 0)
        val map = LinkedHashMap<String, String?>()
        // Saved parameters expire after one day
        val isValid = System.currentTimeMillis() - putTime < 86400000
        if (!isValid) {
            return map
        }
        val mediaType = PrefsStore.getString2("MARKETING_PARAM_MEDIA_TYPE", "")
        val mediaOriginId = PrefsStore.getString2("MARKETING_PARAM_MEDIA_ORIGIN_ID", "")
        val targetPageIds = PrefsStore.getString2("MARKETING_PARAM_TARGET_PAGE_ID", "")
        // Blank stored values are left out, so the map may hold none, some or all three keys.
        if (!mediaType.isNullOrBlank()) {
            map["mediaType"] = mediaType
        }
        if (!mediaOriginId.isNullOrBlank()) {
            map["mediaOriginId"] = mediaOriginId
        }
        if (!targetPageIds.isNullOrBlank()) {
            map["targetPageIds"] = targetPageIds
        }
        return map
    }

    fun saveMarketingParams(params: Map<String, String?>?) {
        if (params == null || params.isEmpty()) {
            return
        }
        val mediaType = params["os_mt"]
        // A blank incoming value skips its write and leaves any earlier stored value in place, yet
        // the save time below is still refreshed.
        if (!mediaType.isNullOrBlank()) {
            PrefsStore.putString2("MARKETING_PARAM_MEDIA_TYPE", mediaType)
        }
        val mediaOriginId = params["os_moid"]
        if (!mediaOriginId.isNullOrBlank()) {
            PrefsStore.putString2("MARKETING_PARAM_MEDIA_ORIGIN_ID", mediaOriginId)
        }
        val targetPageIds = params["os_tpids"]
        if (!targetPageIds.isNullOrBlank()) {
            PrefsStore.putString2("MARKETING_PARAM_TARGET_PAGE_ID", targetPageIds)
        }
        // The save time is written for every non-empty map, even one with none of the three keys.
        PrefsStore.putLong2("MARKETING_PARAM_PUT_TIME", System.currentTimeMillis())
    }

}
