package com.kotlin.model

import android.text.SpannableString

/**
 * A title shown with its styling, which also keeps the plain text it was made from.
 */
class TitleValue(originalText: CharSequence, value: CharSequence) : SpannableString(value) {
    val originalText: String = originalText.toString()
}
