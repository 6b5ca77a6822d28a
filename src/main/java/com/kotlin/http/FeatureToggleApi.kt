/*
 * Declares one Rx call that fetches a single feature toggle by its key.
 */
package com.kotlin.http

import com.kotlin.model.ResponseModel
import featuretoggle.FeatureToggle
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface FeatureToggleApi {
    @GET("v1/feature-toggles/{key}")
    fun getFeatureToggle(@Path("key") key: String): Single<ResponseModel<FeatureToggle>>
}
