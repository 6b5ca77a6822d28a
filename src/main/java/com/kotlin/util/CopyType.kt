/*
 * Pairs each kind of copy with the ClipData label and the toast string resource that
 * ClipboardHelper shows afterwards.
 */
package com.kotlin.util

import com.valravo.sister.R

enum class CopyType(val label: String, val toastResId: Int) {
    TEXT("text", R.string.copy_finished),
    TEXT_TO_CLIPBOARD("text_to_clipboard", R.string.copy_to_clipboard),
    LINK("link", R.string.link_copy_finished),
    PURCHASE_NUMBER("text_to_clipboard", R.string.copied_purchase_number_toast_msg)
}
