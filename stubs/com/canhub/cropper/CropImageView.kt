// Stand-in for the CanHub image cropper (com.canhub.cropper, not served by the registry): an image view that holds
// a crop rectangle and a rotation over its bitmap and writes the cropped, rotated image to a file. It has no
// drag handles: the crop window changes through cropRect, and each change is reported to the listener.
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * With no customOutputUri the cropped bitmap is only returned and uriContent stays null, whereas
 * CanHub's view writes it to a cache file and returns that Uri; isAutoZoomEnabled is only stored,
 * since nothing here zooms.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var bitmap: Bitmap? = null
    private var cropWindowChangedListener: OnSetCropWindowChangeListener? = null
    private var cropImageCompleteListener: OnCropImageCompleteListener? = null

    var isAutoZoomEnabled = true

    var rotatedDegrees = 0
        set(value) {
            field = ((value % 360) + 360) % 360
            imageMatrix = Matrix().apply { setRotate(field.toFloat()) }
        }

    val wholeImageRect: Rect?
        get() = bitmap?.let { Rect(0, 0, it.width, it.height) }

    var cropRect: Rect? = null
        get() = field ?: wholeImageRect
        set(value) {
            field = value?.let { Rect(it).apply { wholeImageRect?.let { whole -> intersect(whole) } } }
            cropWindowChangedListener?.onCropWindowChanged()
        }

    override fun setImageBitmap(bm: Bitmap?) {
        bitmap = bm
        super.setImageBitmap(bm)
        resetCropRect()
    }

    fun resetCropRect() {
        cropRect = null
        rotatedDegrees = 0
    }

    fun setOnCropWindowChangedListener(listener: OnSetCropWindowChangeListener?) {
        cropWindowChangedListener = listener
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        cropImageCompleteListener = listener
    }

    fun croppedImageAsync(
        saveCompressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        saveCompressQuality: Int = 90,
        customOutputUri: Uri? = null,
    ) {
        val source = bitmap ?: return
        val rect = cropRect ?: Rect(0, 0, source.width, source.height)
        val rotation = rotatedDegrees
        val whole = wholeImageRect
        Thread {
            val result = try {
                val matrix = Matrix().apply { setRotate(rotation.toFloat()) }
                val cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height(), matrix, true)
                customOutputUri?.let { uri ->
                    context.contentResolver.openOutputStream(uri)!!.use { cropped.compress(saveCompressFormat, saveCompressQuality, it) }
                }
                CropResult(cropped, customOutputUri, null, rect, whole, rotation)
            } catch (e: Exception) {
                CropResult(null, null, e, rect, whole, rotation)
            }
            post { cropImageCompleteListener?.onCropImageComplete(this, result) }
        }.start()
    }

    class CropResult(
        val bitmap: Bitmap?,
        val uriContent: Uri?,
        val error: Exception?,
        val cropRect: Rect?,
        val wholeImageRect: Rect?,
        val rotation: Int,
    ) {
        val isSuccessful get() = error == null
    }

    fun interface OnSetCropWindowChangeListener {
        fun onCropWindowChanged()
    }

    fun interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: CropResult)
    }
}
