/*
 * Compresses local images to JPEG off the calling thread and shapes them for multipart upload.
 * Both pipelines drop images without a path, then run each file through ImageCompressor on the IO
 * scheduler. prepareImages emits image and compressed-file pairs, while uploadImages wraps each
 * compressed file as a form part. createTypeBody builds a text field from an enum name, and
 * getReadableFileSize only formats sizes for the log.
 */
package com.kotlin.util

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import com.kotlin.enumeration.ImageUploadType
import com.kotlin.model.Image
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

class ImageUploader(private val context: Context) {

    /**
     * Compresses every image that has a path and emits it paired with its compressed file.
     */
    fun prepareImages(images: List<Image>): Observable<Pair<Image, File>> {
        return Observable.fromIterable(images.filter { it.hasPath() })
            .map { Pair(it, File(it.path)) }
            .doOnNext { pair ->
                Logger.log("file list: $pair")
            }
            .concatMap { pair ->
                Observable.just(pair)
                    .observeOn(Schedulers.io())
                    .map { imagePair ->
                        Pair(
                            imagePair.first, ImageCompressor(context)
                                .setRequestWidth(REQUEST_WIDTH)
                                .setRequestHeight(REQUEST_HEIGHT)
                                .setQuality(COMPRESS_QUALITY)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFile(imagePair.second)
                        )
                    }
                    .doOnNext { imagePair ->
                        Logger.log("file length: ${getReadableFileSize(imagePair.second.length())}")
                    }
                    .map { imagePair -> Pair(imagePair.first, imagePair.second) }
            }
            .doAfterTerminate {
                // doAfterTerminate runs after either completion or an error, but not when the
                // subscriber disposes early.
                Logger.log("finish multi part body")
            }
    }

    /**
     * Compresses every image that has a path into a multipart part named "images",
     * with the file name Base64-encoded.
     */
    fun uploadImages(images: List<Image>): Observable<MultipartBody.Part> {
        // Every part uses the field name "images" and a multipart/form-data body made from the
        // compressed file, whose name is Base64-encoded with NO_WRAP so the form-data filename
        // holds no line breaks.
        return Observable.fromIterable(images.filter { it.hasPath() })
            .map { File(it.path) }
            .doOnNext { file ->
                Logger.log("file list: $file")
            }
            .concatMap { file ->
                Observable.just(file)
                    .observeOn(Schedulers.io())
                    .map { imageFile ->
                        ImageCompressor(context)
                            .setRequestWidth(REQUEST_WIDTH)
                            .setRequestHeight(REQUEST_HEIGHT)
                            .setQuality(COMPRESS_QUALITY)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .compressToFile(imageFile)
                    }
                    .doOnNext { compressed ->
                        Logger.log("file length: ${getReadableFileSize(compressed.length())}")
                    }
                    .map { compressed ->
                        Pair(
                            compressed,
                            RequestBody.create(
                                "multipart/form-data".toMediaTypeOrNull(),
                                compressed
                            )
                        )
                    }
                    .doOnNext { pair ->
                        Logger.log("file name: ${pair.first.name}")
                    }
                    .map { pair ->
                        MultipartBody.Part.createFormData(
                            "images",
                            Base64.encodeToString(
                                pair.first.name.toByteArray(),
                                Base64.NO_WRAP
                            ),
                            pair.second
                        )
                    }
            }
            .doAfterTerminate {
                Logger.log("finish multi part body")
            }
    }

    /**
     * Scales a byte count to the largest 1024-based unit: for 1536, log10(1536)/log10(1024) ≈ 1.06
     * truncates to 1, and 1536 / 1024 = 1.5 is formatted as "1.5 KB".
     */
    private fun getReadableFileSize(size: Long): String {
        // Zero and negative sizes return early because log10 of them is not finite.
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

    /**
     * Sends the enum constant's name, not an ordinal or label, as a form-data text body.
     */
    fun createTypeBody(imageUploadType: ImageUploadType): RequestBody {
        return RequestBody.create(
            MultipartBody.FORM, imageUploadType.name
        )
    }

    companion object {
        /**
         * JPEG quality 95 and a requested 750 by 750 size go to every ImageCompressor these
         * pipelines build.
         */
        private const val COMPRESS_QUALITY = 95
        private const val REQUEST_WIDTH = 750f
        private const val REQUEST_HEIGHT = 750f
    }
}
