package blur

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.roundToInt

/**
 * Blurs a bitmap with three box-blur passes each way, which comes close to a Gaussian blur of the
 * given radius (in pixels, at most 25 like the platform blur). Returns a new bitmap.
 */
class BlurProcessor(private val context: Context) {

    fun blur(source: Bitmap, radius: Float): Bitmap {
        val r = radius.coerceIn(0f, 25f).roundToInt()
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        if (r > 0) repeat(3) {
            boxPass(pixels, w, h, r, horizontal = true)
            boxPass(pixels, w, h, r, horizontal = false)
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    private fun boxPass(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val line = IntArray(length)
        for (l in 0 until lines) {
            fun index(i: Int) = if (horizontal) l * w + i else i * w + l
            for (i in 0 until length) line[i] = pixels[index(i)]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                for (k in -r..r) {
                    val c = line[(i + k).coerceIn(0, length - 1)]
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = 2 * r + 1
                pixels[index(i)] = ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
