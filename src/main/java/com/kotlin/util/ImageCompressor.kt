/*
 * Shrinks an image file to fit within a requested width and height, corrects its rotation from the
 * EXIF orientation, and writes the compressed result into an images folder under the app cache,
 * returning that File. compressToFile first reads only the source dimensions and computes a target
 * size that keeps the aspect ratio. It then decodes a subsampled bitmap, draws it scaled onto a
 * canvas of the target size, and rotates and compresses that result. The chainable setters change
 * the size, format and quality used by later compressToFile calls on the same instance.
 */
package com.kotlin.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import com.kotlin.extension.logIfDebuggable
import logging.Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageCompressor(
    private val context: Context
) {
    // 기본 가로 width 값 612
    private var requestWidth = 612f
    // 기본 세로 heigh 값 816
    private var requestHeight = 816f
    /**
     * Format passed to Bitmap.compress together with quality.
     */
    private var compressFormat = Bitmap.CompressFormat.JPEG
    // 압축 퀄리티 (품질)
    private var quality = 80

    // 캐시 폴더
    private var destinationDirectory: String = context.cacheDir.path + File.separator + "images"

    // 확장자를 제외한 파일명을 base64로 인코딩한 뒤 확장자를 다시 붙임
    private fun encodeFileName(fileName: String): String {
        // 확장자 변수 추가(차후 확장자 붙여주기 위한...)
        val extension = fileName.substringAfterLast('.', "")
        // 기존 확장자 제외 파일명 변수 추가(이후 base64 encoding 처리 후 확장자 add)
        val nameWithoutExtension = fileName.substringBeforeLast('.', fileName)

        // 기존 파일명 변수에 대해 base64 encoding처리(최대 250자)
        return Base64.encodeToString(nameWithoutExtension.toByteArray(), Base64.NO_WRAP).take(250).let { encodedName ->
                // 확장자가 빈 문자열이나 공백뿐인 문자열이 아닌 경우에만 인코딩된 이름에 확장자 덧붙이기
                if (extension.isNotBlank()) "$encodedName.$extension" else encodedName
            }
    }

    fun compressToFile(
        imageFile: File,
        compressedFileName: String = imageFile.name
    ): File {
        // The same input name always maps to the same encoded path, so compressing it again
        // overwrites the earlier file.
        val fullPath = "" + destinationDirectory + File.separator + encodeFileName(compressedFileName)
        var scaledBitmap: Bitmap? = null

        // With inJustDecodeBounds set, a BitmapFactory decode fills only outWidth and outHeight
        // without allocating pixels; the first decode depends on that.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // Creates the images directory when it is missing, because the FileOutputStream below
        // cannot create it.
        val parentDirectory = File(fullPath).parentFile?.takeIf {
            !it.exists()
        }?.run {
            mkdirs()
        }

        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(fullPath)
            ImageUtils.decodeBitmap(imageFile, options)

            var actualHeight = options.outHeight
            var actualWidth = options.outWidth

            Logger2.debug("actual width: $actualWidth, actual height: $actualHeight")
            Logger2.debug("request width: $requestWidth, request height: $requestHeight")

            var imgRatio = actualWidth.toFloat() / actualHeight.toFloat()
            var maxRatio = requestWidth / requestHeight

            // 이미지 비율 조정
            if (actualHeight > requestHeight || actualWidth > requestWidth) {
                // Images within both limits keep their size; otherwise one side is pinned to its
                // limit. A 1000x3000 source against 612x816 has ratio 0.33 < 0.75, so height
                // becomes 816 and width 0.272*1000 = 272. A 4000x3000 source has ratio 1.33 >
                // 0.75, so width becomes 612 and height 0.153*3000 = 459. Equal ratios take the
                // requested size exactly.
                if (imgRatio < maxRatio) {
                    imgRatio = requestHeight / actualHeight
                    actualWidth = (imgRatio * actualWidth).toInt()
                    actualHeight = requestHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    imgRatio = requestWidth / actualWidth
                    actualHeight = (imgRatio * actualHeight).toInt()
                    actualWidth = requestWidth.toInt()

                } else {
                    actualHeight = requestHeight.toInt()
                    actualWidth = requestWidth.toInt()
                }
            }
            
            Logger2.debug("resized width: $actualWidth, resized height: $actualHeight")

            // The sample size is computed from the bounds still held in options and the target
            // size, so this must happen before inJustDecodeBounds is cleared.
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, actualWidth, actualHeight)

            options.inJustDecodeBounds = false
            options.inTempStorage = ByteArray(16 * 1024)
            
            // This second decode returns pixels, and options.outWidth and outHeight now describe
            // the decoded bitmap, which the ratios below scale to the target size.
            var bmp = ImageUtils.decodeBitmap(imageFile, options)

            var resizedBitmap: Bitmap? = null
            try {
                // If allocation throws, the exception is logged and resizedBitmap stays null,
                // which skips both drawing and rotation.
                resizedBitmap = Bitmap.createBitmap(
                    actualWidth,
                    actualHeight,
                    Bitmap.Config.ARGB_8888
                )
            } catch (exception: Exception) {
                exception.logIfDebuggable()
            }

            val ratioX: Float = actualWidth / options.outWidth.toFloat()
            val ratioY: Float = actualHeight / options.outHeight.toFloat()
            val middleX: Float = actualWidth / 2.0f
            val middleY: Float = actualHeight / 2.0f

            val scaleMatrix = Matrix()
            // Drawing the bitmap centred on the middle point and scaling about that point makes it
            // fill the canvas. For a 2000x1500 decode into 612x459, ratioX is 0.306, and the left
            // edge at 306 - 1000 = -694 lands on 306 + (-1000)*0.306 = 0.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            if (resizedBitmap != null) {
                try {
                    val canvas = Canvas(resizedBitmap)
                    canvas.setMatrix(scaleMatrix)
                    canvas.drawBitmap(bmp!!, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
                    // The decoded bitmap is not needed once it has been drawn onto the canvas.
                    bmp.recycle()

                    var exif: ExifInterface? = null
                    try {
                        // Below Android Q the EXIF data is read by path; from Q on it is read
                        // through a read-only descriptor that use closes. An IOException leaves
                        // exif null, so no rotation is applied.
                        exif = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            ExifInterface(imageFile.absolutePath)
                        } else {
                            context.contentResolver.openFileDescriptor(Uri.fromFile(imageFile), "r")?.use {
                                ExifInterface(it.fileDescriptor)
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                    val matrix = Matrix()
                    // EXIF orientations 6, 3 and 8 rotate by 90, 180 and 270 degrees. Any other
                    // value, including the 0 default when the tag is missing, keeps the identity
                    // matrix, so resizedBitmap is only copied.
                    if (orientation == 6) {
                        matrix.postRotate(90f)
                    } else if (orientation == 3) {
                        matrix.postRotate(180f)
                    } else if (orientation == 8) {
                        matrix.postRotate(270f)
                    }
                    scaledBitmap = Bitmap.createBitmap(
                        resizedBitmap, 0, 0, resizedBitmap.width, resizedBitmap.height, matrix, true
                    )
                } catch (exception: Exception) {
                    exception.logIfDebuggable()
                }
            }

            // If any step above failed, scaledBitmap is still null and the !! throws out of the
            // method after the finally block closes the stream.
            scaledBitmap!!.compress(compressFormat, quality, fileOutputStream)
        } finally {
            // Runs on both success and failure, so the stream opened at the start is flushed and
            // closed.
            fileOutputStream?.flush()
            fileOutputStream?.close()
        }

        return File(fullPath)
    }

    /**
     * Each setter returns this so calls can be chained before compressToFile; it affects only
     * later calls on this instance.
     */
    fun setCompressFormat(compressFormat: Bitmap.CompressFormat): ImageCompressor {
        this.compressFormat = compressFormat
        return this
    }

    fun setRequestHeight(height: Float): ImageCompressor {
        requestHeight = height
        return this
    }

    fun setRequestWidth(width: Float): ImageCompressor {
        requestWidth = width
        return this
    }

    fun setQuality(quality: Int): ImageCompressor {
        this.quality = quality
        return this
    }

    companion object
}
