/*
 * Image helpers that resolve a Uri to an existing file path, choose a power-of-two downsampling
 * factor, decode a file into a Bitmap and write a Bitmap to disk. calculateInSampleSize reads
 * outWidth and outHeight from the options it is given, and decodeBitmap decodes with whatever
 * options it receives.
 */
package com.kotlin.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.valravo.sister.App
import com.kotlin.extension.logIfDebuggable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    private val DATA_COLUMNS = arrayOf(MediaStore.Images.ImageColumns.DATA)

    @JvmStatic
    fun getPathFromUri(uri: Uri): String? {
        // A Uri whose path already names an existing file is returned directly; otherwise the
        // content resolver is asked for the file path column.
        val uriPath = uri.path ?: return null

        if (File(uriPath).exists()) {
            return uriPath
        }

        // Any exception, a null cursor or a stored path that does not exist on disk all give null.
        return runCatching {
            App.getInstance().contentResolver.query(uri, DATA_COLUMNS, null, null, null)?.use { cursor ->
                val imagePath: String? = cursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.DATA
                ).run {
                    cursor.moveToFirst()
                    cursor.getString(this).apply {
                        cursor.close()
                    }
                }

                if (imagePath != null && File(imagePath).exists()) {
                    imagePath
                } else {
                    null
                }
            }
        }.getOrNull()
    }

    /**
     * Returns 1 when the image fits. Example: 4000x3000 with 1000x750 requested gives halves of
     * 2000 and 1500; factor 2 still reaches 1000 and 750, so it doubles to 4, where 500 falls
     * short, and 4 is returned.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = 2
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Starting at 2, keep doubling while both halved dimensions divided by it
            // still reach the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight
                && halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    @Throws(IOException::class)
    fun saveBitmap(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int,
        destinationPath: String
    ): File {
        val parentDirPath = File(destinationPath).parentFile
        // Creates missing parent directories; a path with no parent is written as given, and
        // IOException from writing propagates to the caller.
        if (!(parentDirPath == null || parentDirPath.exists())) {
            parentDirPath.mkdirs()
        }
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(destinationPath)
            bitmap.compress(format, quality, fileOutputStream)
            fileOutputStream.close()
        } finally {
            fileOutputStream?.flush()
            fileOutputStream?.close()
        }
        return File(destinationPath)
    }

    fun decodeBitmap(imageFile: File, option: BitmapFactory.Options): Bitmap? {
        var sourceBitmap: Bitmap? = null
        try {
            // From Android 10 on, the file is read through a descriptor opened by the content
            // resolver, and earlier versions read it by path; any failure is logged and gives
            // null.
            sourceBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val parcelFileDescriptor = App.getInstance().contentResolver.openFileDescriptor(
                    Uri.fromFile(imageFile),
                    "r"
                )
                parcelFileDescriptor.use {
                    BitmapFactory.decodeFileDescriptor(
                        it?.fileDescriptor,
                        Rect(),
                        option
                    )
                }
            } else {
                BitmapFactory.decodeFile(
                    imageFile.absolutePath, option
                )
            }
        } catch (error: Throwable) {
            error.logIfDebuggable()
        }
        return sourceBitmap
    }
}
