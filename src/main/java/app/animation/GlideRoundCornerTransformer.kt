package app.animation

import android.graphics.Bitmap
import com.google.common.base.Charsets
import java.security.MessageDigest
import k0.u

data class GlideRoundCornerTransformer(
    val maxImageRatio: Float,
    val cornerRadius: Int
) : k0.e_2() {
    private val keyBytes = "com.kotlin.viewutil.GlideRoundCornerTransformer".toByteArray(Charsets.UTF_8)

    override fun b(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun c(pool: d0.e_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // With maxImageRatio 2.0, a 300x100 bitmap (3.0) is returned untouched and only 2.0 or
        // less reaches u.n.
        return if (maxImageRatio < aspectRatio(toTransform.width, toTransform.height)) {
            toTransform
        } else {
            u.n(pool, toTransform, cornerRadius)
        }
    }

    /**
     * Longer side over shorter, so orientation does not matter; a zero side gives Infinity.
     */
    private fun aspectRatio(width: Int, height: Int): Float {
        return if (width > height) {
            width.toFloat() / height
        } else {
            height.toFloat() / width
        }
    }
}
