/*
 * Declares Rx calls that send GET, POST, PUT or DELETE requests to any URL the caller gives, with
 * a JSON body where the method allows one.
 */
package com.kotlin.http

import com.google.gson.JsonElement
import com.kotlin.model.ResultModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface UrlRequestApi {
    @POST
    fun postUrl(
        @Url url: String, @Body jo: JsonElement
    ): Single<ResultModel>

    @HTTP(method = "DELETE", hasBody = true)
    fun deleteUrl(
        @Url url: String, @Body jo: JsonElement
    ): Single<ResultModel>

    @GET
    fun getUrl(
        @Url url: String
    ): Single<ResultModel>

    @PUT
    fun putUrl(
        @Url url: String, @Body jo: JsonElement
    ): Single<ResultModel>
}
