/*
 * Compresses the given images and uploads each compressed file as its own multipart request.
 * Compression runs in a coroutine with async on Dispatchers.IO. Its Deferred result is turned into
 * a Single, so the uploads are built only after every file has been compressed. The per-file
 * upload calls are merged into one Observable of responses.
 */
package com.kotlin.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.IntRange
import com.kotlin.base.BaseViewModel
import com.kotlin.enumeration.ImageUploadType
import com.kotlin.extension.logIfDebuggable
import com.kotlin.http.ApiServices
import com.kotlin.model.ResponseListModel
import com.kotlin.util.ImageCompressor
import io.reactivex.Observable
import logging.Logger2
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.asSingle
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ImageUploadViewModel : BaseViewModel() {

    private fun compressImages(
        context: Context, files: List<File?>?, compressFormat: Bitmap.CompressFormat,
        width: Float, height: Float,
        @IntRange(from = 0, to = 100) quality: Int
    ): List<File> {
        val list: MutableList<File> = ArrayList()
        // A null or empty input returns an empty list at once, without building a compressor.
        if (files == null || files.isEmpty()) {
            return list
        }
        // One compressor is configured once and reused for every file.
        val compressor: ImageCompressor = ImageCompressor(context)
            .setCompressFormat(compressFormat)
            .setRequestWidth(width)
            .setRequestHeight(height)
            .setQuality(quality)

        for (file in files) {
            // Null entries are skipped.
            file ?: continue
            try {
                val compressedFile: File = compressor.compressToFile(file)
                Logger2.log("compressed file: " + compressedFile.length())
                list.add(compressedFile)
            } catch (e: Throwable) {
                e.logIfDebuggable()
            }
        }
        return list
    }

    private fun buildUploadObservable(imageUploadType: ImageUploadType, context: Context,
                                      list: List<File>): Observable<ResponseListModel<String>> {
        // Starting from empty means an empty list gives an Observable that completes with no
        // items; merged responses arrive in completion order, not file order.
        var observable = Observable.empty<ResponseListModel<String>>()

        for (file in list) {
            // The upload type's enum name is sent as a form field alongside each file.
            val partType = RequestBody.create(MultipartBody.FORM, imageUploadType.name)

            val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)

            val parts = arrayOf<MultipartBody.Part?>(MultipartBody.Part.createFormData("images",file.name,requestFile))

            val options = BitmapFactory.Options()

            // With only bounds decoded, decodeStream reads the image header into options without
            // allocating pixels; use closes the stream afterwards.
            options.inJustDecodeBounds = true

            val inputStream = context.contentResolver.openInputStream(Uri.fromFile(file))

            inputStream.use { BitmapFactory.decodeStream(it, null, options) }

            observable = observable.mergeWith(ApiServices.fileService
                       .uploadFileRx(partType, parts).toObservable())
        }
        return observable
    }

    fun uploadFiles(
        context: Context, imageUploadType: ImageUploadType, vararg fileList: File?
    ): Observable<ResponseListModel<String>> {
        // Files are re-encoded as JPEG at quality 100, with a requested width of 1080 and a height
        // of Float.MAX_VALUE.
        val deferredList: Deferred<List<File>> = async(Dispatchers.IO) {
            //先进行图片压缩，使用JPEG压缩格式，质量100
            compressImages(context, fileList.toList(), Bitmap.CompressFormat.JPEG, 1080.0f, Float.MAX_VALUE, 100)
        }

        return deferredList.asSingle(Dispatchers.IO)
            .flatMapObservable {
                //将压缩后的文件集合转换成上传图片的Observable
                buildUploadObservable(imageUploadType, context, it)
            }
    }
}
