/*
 * Turns the URL typed on the developer web view screen into a WebViewParam. setUrl stores the raw
 * text. loadUrl parses it, adds an https scheme when needed, rewrites localhost to the emulator
 * host address and publishes the result through LiveData. If setUrl was never called, loadUrl
 * parses an empty string.
 */
package com.kotlin.developermode.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.web.data.model.WebViewParam

class WebViewViewModel : BaseViewModel() {
    private var currentTypedUrl: String = ""

    private val webViewParamLiveData: MutableLiveData<WebViewParam> =
        MutableLiveData()

    private fun withScheme(input: Uri): Uri {
        var url = input
        if (url.scheme.isNullOrBlank() ||
            url.schemeSpecificPart.orEmpty().matches("\\d+([/?#].*)?".toRegex())
        ) {
            // Rebuilds from currentTypedUrl rather than input, which holds because loadUrl passes
            // in the parse of that same field.
            url = Uri.parse("https://$currentTypedUrl")
        }
        return url
    }

    // localhost/127.0.0.1 -> 10.0.2.2 (에뮬레이터 기준)
    private fun replaceLocalhost(input: Uri): Uri {
        var uri = input
        if (isLocalhost(uri)) {
            val replaced = uri.toString()
                .replace("(localhost|127\\.0\\.0\\.1)".toRegex(), "10.0.2.2")
            uri = Uri.parse(replaced)
        }
        return uri
    }

    private fun isLocalhost(uri: Uri): Boolean {
        return uri.host == "localhost" || uri.host == "127.0.0.1"
    }

    fun openWebView() {
        // Sends the finish event that the web view activity observes and answers by closing
        // itself.
        sendFinishActivity(ActivityType.DEVELOPER_MODE_WEB_VIEW)
    }

    fun setUrl(url: String) {
        this.currentTypedUrl = url
    }

    fun getWebViewParam(): LiveData<WebViewParam> {
        return webViewParamLiveData
    }

    fun loadUrl() {
        val typedUri = Uri.parse(currentTypedUrl)
        val resolvedUri = replaceLocalhost(withScheme(typedUri))
        // Assigning value directly means loadUrl must be called on the main thread.
        webViewParamLiveData.value = WebViewParam(resolvedUri.toString())
    }
}
