/*
 * Declares Retrofit endpoints for translation and for locale settings. Translation is offered
 * twice on the same path, once as a suspend call that returns the response model directly and once
 * as an RxJava Single. Languages and countries come back as list responses.
 */
package com.kotlin.http

import com.google.gson.JsonElement
import com.kotlin.model.ResponseListModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.TranslateRequest
import com.kotlin.model.locale.Country
import com.kotlin.model.locale.Language

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TranslationApi {

    @POST("translate")
    suspend fun translateCoroutine(@Body request: TranslateRequest): ResponseModel<JsonElement>

    @POST("translate")
    fun translate(@Body request: TranslateRequest): Single<ResponseModel<JsonElement>>

    @GET("settings/langs")
    fun getLanguages(): Single<ResponseListModel<Language>>

    @GET("settings/countries")
    fun getCountries(): Single<ResponseListModel<Country>>

}
