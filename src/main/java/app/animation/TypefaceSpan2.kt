/*
 * Span that applies one typeface to both drawing and measuring, so layout matches what is drawn;
 * null clears the typeface.
 */
package app.animation

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan2(private val mTypeface: Typeface?) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = mTypeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = mTypeface
    }

}
