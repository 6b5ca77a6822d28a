/*
 * A Glide bitmap transformation that fits images whose longer side exceeds maxImageRatio times the
 * shorter one, and center-crops the rest. The ratio goes into the disk cache key, and the data
 * class gives equals and hashCode over it, so different ratios are cached apart.
 */
package app.animation

import android.graphics.Bitmap
import com.google.common.base.Charsets
import java.security.MessageDigest
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

data class GlideImageRatioTransformer(
    val maxImageRatio: Float,
) : com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {
    /**
     * Fixed key prefix; the text of maxImageRatio follows it, so 2.0 and 2.5 hash differently.
     */
    private val keyBytes = "com.kotlin.viewutil.GlideImageRatioTransformer".toByteArray(Charsets.UTF_8)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
        messageDigest.update(maxImageRatio.toString().toByteArray(Charsets.UTF_8))
    }

    override fun transform(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // With maxImageRatio 2.0, a 300x100 bitmap (3.0) takes TransformationUtils.fitCenter and a 200x100 one (2.0) takes
        // TransformationUtils.centerCrop, since equal is not above.
        return if (maxImageRatio < aspectRatio(toTransform.width, toTransform.height)) {
            TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)
        } else {
            TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        }
    }

    /**
     * Longer side over shorter, so the result is at least 1 for either orientation: 100x300 gives
     * 3.0, just like 300x100.
     */
    private fun aspectRatio(width: Int, height: Int): Float {
        return if (width > height) {
            width.toFloat() / height
        } else {
            height.toFloat() / width
        }
    }
}
