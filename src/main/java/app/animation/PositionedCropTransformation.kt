/*
 * Glide bitmap transformation that scales the source to cover the output size, then shifts the
 * overflowing axis by a bias from 0 to 1, like a center crop with a movable anchor. transform
 * takes a reusable bitmap from the pool and cropToFit draws into it. If cropToFit did not use that
 * bitmap, transform puts it back in the pool. The biases also feed the disk cache key, equals and
 * hashCode, so instances with equal biases share cached results.
 */
package app.animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import androidx.annotation.FloatRange

import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class PositionedCropTransformation(context: Context,
                                           @FloatRange(from = 0.0, to = 1.0) private val horizontalBias: Float = 0f,
                                           @FloatRange(from = 0.0, to = 1.0) private val verticalBias: Float = 0f)
    : BitmapTransformation() {



    companion object {
        private val CACHE_KEY = "com.kotlin.viewutil.PositionedCropTransformation".toByteArray(Charset.forName("UTF-8"))
    }

    private fun Bitmap.getSafeConfig(): Bitmap.Config = this.config ?: Bitmap.Config.ARGB_8888

    /**
     * 按比例剪裁
     */
    private fun cropToFit(reuse: Bitmap?, toCrop: Bitmap?, width: Int, height: Int, horizontalBias: Float, verticalBias: Float): Bitmap? {
        toCrop?.also {
            // When the source already has the requested size it is returned untouched, which makes
            // transform hand the pool bitmap back.
            if (it.width == width && it.height == height) return it
            val matrix = Matrix()

            // 原图比目标更宽时按高度缩放，否则按宽度缩放
            val widthUp = (it.width * height > width * it.height)
            val (scale, translateX, translateY) =
                    if (widthUp) {
                        val scale = height / it.height.toFloat()
                        // Only the overflowing axis is shifted: for 200x100 into 100x100 the scale
                        // is 1, and a bias of 0.5 gives (100 - 200) * 0.5 = -50, which shows the
                        // middle. A bias of 0 keeps the left or top edge.
                        Triple(scale, (width - scale * it.width) * horizontalBias, 0f)
                    } else {
                        val scale = width / it.width.toFloat()
                        Triple(scale, 0f, (height - scale * it.height) * verticalBias)
                    }

            matrix.setScale(scale, scale)
            // 四舍五入
            matrix.postTranslate(translateX + 0.5f, translateY + 0.5f)

            val result = reuse ?: Bitmap.createBitmap(width, height, it.getSafeConfig())
            TransformationUtils.setAlpha(toCrop, result)
            Canvas(result).drawBitmap(it, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))

            return result
        }
        return null
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(CACHE_KEY)
        // Two 4-byte floats fill the 8-byte buffer, so different biases give different disk cache
        // keys.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(horizontalBias).putFloat(verticalBias).array())
    }

    override fun equals(other: Any?): Boolean =
            other is PositionedCropTransformation && other.horizontalBias == horizontalBias && other.verticalBias == verticalBias

    override fun hashCode(): Int =
            (CACHE_KEY.contentHashCode() * 31 + horizontalBias.hashCode()) * 31 + verticalBias.hashCode()


    override fun transform(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        val result: Bitmap = pool.get(outWidth, outHeight, toTransform.config
                ?: Bitmap.Config.ARGB_8888)

        val cropTo = cropToFit(result, toTransform, outWidth, outHeight, horizontalBias, verticalBias)

        if (result != cropTo) {
            pool.put(result)
        }
        return cropTo
    }


}
