/*
 * Displays a password as mask characters, as many as the source has. Every index and every
 * subsequence maps to the mask character.
 */
package app.animation

import android.text.method.PasswordTransformationMethod
import android.view.View

class MaskedPasswordTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        return MaskedSequence(source)
    }

    private class MaskedSequence(private val s: CharSequence?) : CharSequence {
        override val length: Int get() = maskedLength()

        fun maskChar(index: Int): Char = '\u25CF' // Mask character
        fun maskedLength(): Int = s?.length ?: 0

        override fun get(index: Int): Char = maskChar(index)
        /**
         * A null source yields an empty string; otherwise the result has the requested length,
         * made of mask characters only.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = s?.subSequence(startIndex, endIndex)?.let { sub -> String(CharArray(sub.length) { maskChar(startIndex + it) }) } ?: ""
    }
}
