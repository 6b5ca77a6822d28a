/*
 * Declares a multipart upload to the upload endpoint in suspend and Rx forms, both replying with a
 * list of strings.
 */
package com.kotlin.http

import com.kotlin.model.ResponseListModel
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApi {
    /**
     * Retrofit skips a null type part, a null array and any null entry, so only the parts that are
     * present are sent.
     */
    @Multipart
    @POST("upload")
    suspend fun uploadFile(
        @Part("type") type: RequestBody?,
        @Part file: Array<MultipartBody.Part?>?
    ): ResponseListModel<String>

    @Multipart
    @POST("upload")
    fun uploadFileRx(
        @Part("type") type: RequestBody?,
        @Part file: Array<MultipartBody.Part?>?
    ): Single<ResponseListModel<String>>
}
