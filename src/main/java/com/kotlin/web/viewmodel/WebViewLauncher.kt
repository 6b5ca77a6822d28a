/*
 * Routes web view navigation events; only GO_CAMERA acts, opening image capture into a
 * PhotoManager output Uri, and it does nothing without a PhotoManager or a Uri.
 */
package com.kotlin.web.viewmodel

import android.content.Context
import com.valravo.sister.util.AppRouter
import com.kotlin.util.PhotoManager
import app.analytics3.NavigationEvent

class WebViewLauncher(val context: Context, private val data: PhotoManager? = null) {
    private fun openCamera() {
        data?.createCameraOutputUri()?.let {
            AppRouter.openImageCapture(context, it)
        }
    }

    fun goDetail(type: NavigationEvent, extra: Any? = null) {
        when (type) {
            NavigationEvent.GO_CAMERA -> openCamera()
            else -> {}
        }
    }
}
