/*
 * Draws a bitmap inline with text as an image span. The drawable is shifted vertically using the
 * paint's font metrics plus an optional baselineOffset. The span's width comes from the drawable's
 * bounds, while the line keeps the text's own metrics.
 */
package app.animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class CenteredImageSpan(context: Context, bitmap: Bitmap, private val baselineOffset: Int = 0) : ImageSpan(context, bitmap) {
    private var cachedDrawable: WeakReference<Drawable>? = null

    private fun loadDrawable(): Drawable? {
        // Reuses the drawable until it is garbage-collected, then fetches it again from
        // ImageSpan's drawable and caches the new one weakly.
        return cachedDrawable?.get() ?: drawable.also { cachedDrawable = WeakReference(it) }
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        loadDrawable()?.run {
            // save and restore keep the translate below from shifting whatever the canvas draws
            // after this span.
            canvas.save()
            // Centers the drawable vertically against the text height
            canvas.translate(x, (bottom - bounds.bottom + (intrinsicHeight - paint.fontMetricsInt.run { descent - ascent }) / 2 + baselineOffset).toFloat())
            draw(canvas)
            canvas.restore()
        }
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // With no drawable, the ImageSpan default size is used instead of the bounds' right edge.
        return loadDrawable()?.let { drawable ->
            drawable.bounds.also { bounds ->
                fm?.run {
                    // Copies the paint's metrics into fm, so the span reports the text's line
                    // height rather than one taken from the image.
                    ascent = paint.fontMetricsInt.ascent
                    descent = paint.fontMetricsInt.descent
                    top = paint.fontMetricsInt.top
                    bottom = paint.fontMetricsInt.bottom
                }
            }.right
        } ?: super.getSize(paint, text, start, end, fm)
    }
}
