package com.kotlin.web.data.model

/**
 * Events of the older bridge message {"event": ..., "data": ...} (WebViewResponse). eventStr is the
 * page's event string; one that matches none is UNKNOWN.
 */
enum class WebViewEventType(val eventStr: String) {
    IS_READY("isReady"),
    CLOSE("close"),
    DEEP_LINK("deepLink"),
    AMPLITUDE("amplitude"),
    AMPLITUDE_USER("amplitudeUser"),
    API("api"),
    BOTTOM_SHEET("bottomSheet"),
    CLOSE_WITH_ACTION("closeWithAction"),
    TOAST("toast"),
    APPS_FLYER_REVENUE("appsFlyerRevenue"),
    MAKE_A_CALL("makeACall"),
    COPY_TEXT("copyText"),
    UNKNOWN("unknown"),
}
