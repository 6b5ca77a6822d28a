/*
 * Carries one detected face's box, outline, angles, tracking number, mask and spoof flags and a
 * float feature vector, and compares two faces by their feature vectors against a threshold.
 */
package ai.pelvenia.see

import android.graphics.Rect

class Face {

    val boundingBox: Rect

    val contour: Contour

    val mojo: ByteArray

    val feature: FloatArray

    val eulerAngle: EulerAngle

    val trackingID: Int

    val mask: Boolean

    val spoof: Boolean

    constructor(boundingBox: Rect, contour: Contour, mojo: ByteArray, feature: FloatArray, eulerAngle: EulerAngle, trackingID: Int, mask: Boolean, spoof: Boolean) {
        this.boundingBox = boundingBox
        this.contour = contour
        this.mojo = mojo
        this.feature = feature
        this.eulerAngle = eulerAngle
        this.trackingID = trackingID
        this.mask = mask
        this.spoof = spoof
    }

    companion object {

        @JvmStatic
        fun getCosineSimilarity(face1: Face, face2: Face): Float {
            val v1 = face1.feature
            val v2 = face2.feature
            val size = Math.min(v1.size, v2.size)
            val prod = List(size) { v1[it] * v2[it] }
            return prod.sum()
        }

        @JvmStatic
        fun isSame(face1: Face, face2: Face, threshold: Float = 0.365F): Boolean {
            return getCosineSimilarity(face1, face2) > threshold
        }
    }
}
