package app.animation

import android.graphics.Bitmap
import com.google.common.base.Charsets
import java.security.MessageDigest
import k0.u

data class GlideImageRatioTransformer(
    val maxImageRatio: Float,
) : k0.e_2() {
    /**
     * Fixed bytes fed to the cache key digest.
     */
    private val keyBytes = "com.kotlin.viewutil.GlideImageRatioTransformer".toByteArray(Charsets.UTF_8)

    override fun b(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun c(pool: d0.e_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // With maxImageRatio 2.0, a 300x100 bitmap (3.0) takes u.e and a 200x100 one (2.0) takes
        // u.b, since equal is not above.
        return if (maxImageRatio < aspectRatio(toTransform.width, toTransform.height)) {
            u.e(pool, toTransform, outWidth, outHeight)
        } else {
            u.b(pool, toTransform, outWidth, outHeight)
        }
    }

    /**
     * Always at least 1: longer side over shorter, so 300x100 and 100x300 both give 3.0.
     */
    private fun aspectRatio(width: Int, height: Int): Float {
        return if (width > height) {
            width.toFloat() / height
        } else {
            height.toFloat() / width
        }
    }
}
