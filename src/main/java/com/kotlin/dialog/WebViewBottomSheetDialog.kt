/*
 * Bottom sheet hosting the app's WebView. It binds the URL and the JavaScript manager, closes
 * itself when the WebView's dialog manager asks, and applies the peek-height adjustment once the
 * page reports loaded.
 */
package com.kotlin.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.ui.BaseBottomSheetDialog
import com.kotlin.web.data.manager.JavascriptManager
import com.kotlin.web.ui.widget.WebView
import app.databinding.WebBinding

class WebViewBottomSheetDialog(
    context: Context,
    url: String?,
    javascriptManager: JavascriptManager? = null
) : BaseBottomSheetDialog<WebBinding>(context, R.style.BottomSheetTransparent) {

    init {
        findViewById<WebView>(ViewIds.webView)!!.dialogManager.finishWebView = {
            dismiss()
        }
        findViewById<WebView>(ViewIds.webView)!!.javascriptManager = javascriptManager
        binding.setUrl(url)
        // The context must be an AppCompatActivity, or this cast throws. The activity serves as
        // the lifecycle owner for the page-loaded observer.
        val lifecycleOwner = context as AppCompatActivity
        findViewById<WebView>(ViewIds.webView)!!.pageLoaded.observe(lifecycleOwner) {
            onLoadingChanged(this, it)
        }
    }

    private fun onLoadingChanged(dialog: WebViewBottomSheetDialog, loaded: Boolean) {
        // Only a true loaded value triggers applyPeekHeightOnShow on the binding root.
        if (loaded) {
            applyPeekHeightOnShow(dialog.binding.root)
        }
    }

    override val layoutResId get() = R.layout.webview_bottom_sheet
}
