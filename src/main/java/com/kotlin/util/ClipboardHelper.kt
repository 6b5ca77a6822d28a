/*
 * Copies plain text to the system clipboard under the label of a CopyType, then shows that type's
 * toast message.
 */
package com.kotlin.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.valravo.sister.App

object ClipboardHelper {
    fun copyToClipboard(type: CopyType, data: String) {
        val clipboard = App.instance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(type.label, data)
        clipboard.setPrimaryClip(clip)
        AppUtil.showToast(type.toastResId)
    }
}
