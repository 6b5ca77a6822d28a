/*
 * A Glide bitmap transformation that rounds corners by cornerRadius when the long-to-short side
 * ratio is at most maxImageRatio. More elongated bitmaps pass through unchanged. Both parameters
 * feed the disk cache key and the data class equality.
 */
package app.animation

import android.graphics.Bitmap
import com.google.common.base.Charsets
import java.nio.ByteBuffer
import java.security.MessageDigest
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

data class GlideRoundCornerTransformer(
    val maxImageRatio: Float,
    val cornerRadius: Int
) : com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {
    private val keyBytes = "com.kotlin.viewutil.GlideRoundCornerTransformer".toByteArray(Charsets.UTF_8)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
        // Packs the float's 4 bytes and then the int's 4 bytes into the 8-byte buffer, so a change
        // to either parameter changes the key.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(maxImageRatio).putInt(cornerRadius).array())
    }

    override fun transform(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // With maxImageRatio 2.0, a 300x100 bitmap (3.0) is returned untouched and only 2.0 or
        // less reaches TransformationUtils.roundedCorners.
        return if (maxImageRatio < aspectRatio(toTransform.width, toTransform.height)) {
            toTransform
        } else {
            TransformationUtils.roundedCorners(pool, toTransform, cornerRadius)
        }
    }

    /**
     * A square gives 1.0; a 0x100 bitmap gives infinity and is returned untouched, while 0x0 gives
     * NaN, which fails the comparison and gets rounded.
     */
    private fun aspectRatio(width: Int, height: Int): Float {
        return if (width > height) {
            width.toFloat() / height
        } else {
            height.toFloat() / width
        }
    }
}
