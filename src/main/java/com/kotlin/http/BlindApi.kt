/*
 * Restores blinded content by POSTing a BlindRestoreRequest body to blind/restore; the result
 * arrives once through an RxJava Single.
 */
package com.kotlin.http

import com.kotlin.model.BlindRestoreRequest
import com.kotlin.model.ResultModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface BlindApi {

    @POST("blind/restore")
    fun restoreBlind(@Body restoreRequest: BlindRestoreRequest): Single<ResultModel>
}
