/*
 * Input filter that replaces inserted text with the removeBlankChars output when the extension
 * reports it as blank; returning null keeps the typed input unchanged, per the InputFilter
 * contract.
 */
package app.animation

import android.text.InputFilter
import android.text.Spanned

import com.kotlin.extension.isBlankIncludingFiller
import com.kotlin.extension.removeBlankChars

class SequenceTransformFilter : InputFilter {


    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        source?:return null
        if (source.isBlankIncludingFiller()) {
            return source.removeBlankChars()
        }
        return null
    }


}
