/*
 * Exposes methods to page JavaScript through the WebView bridge, and each method passes its
 * argument unchanged to WebViewActivityViewModel. onBackPressed has no @JavascriptInterface
 * annotation, so only native code can call it.
 */
package com.kotlin.web.data.manager

import android.webkit.JavascriptInterface
import com.kotlin.web.viewmodel.WebViewActivityViewModel

class JavascriptManager(private val vm: WebViewActivityViewModel) {

    companion object {
        const val JP_CONSULTATION_BODY_KEY = "jpConsultationBody"
    }

    @JavascriptInterface
    fun postMessage(jsonString: String) {
        vm.postMessage(jsonString)
    }

    @JavascriptInterface
    fun postApi(jsonString: String) {
        vm.postApi(jsonString)
    }

    @JavascriptInterface
    fun closeWebView() {
        vm.closeWebView()
    }

    @JavascriptInterface
    fun postDeepLink(jsonString: String) {
        vm.postDeepLink(jsonString)
    }

    @JavascriptInterface
    fun showBottomSheet(jsonString: String) {
        vm.showBottomSheet(jsonString)
    }

    @JavascriptInterface
    fun clickAmplitudeEvent(jsonString: String) {
        vm.clickAmplitudeEvent(jsonString)
    }

    fun onBackPressed() {
        vm.onBackPressed()
    }
}
