/*
 * Declares two Retrofit calls: one loads the feature surveys for a named view, and one posts an
 * answer to a survey by its id.
 */
package com.kotlin.http

import com.kotlin.enumeration.FeatureSurveyViewName
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.featuresurvey.FeatureSurvey
import com.kotlin.model.featuresurvey.SurveyAnswerRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeatureSurveyApi {
    @GET("v1/feature-surveys")
    fun getFeatureSurveys(@Query("view_name") viewName: FeatureSurveyViewName): Single<ResponseModel<List<FeatureSurvey>>>

    /**
     * The answer goes in the request body and the survey id in the path.
     */
    @POST("v1/feature-surveys/{id}/surveys")
    fun submitSurveyAnswer(
        @Path("id") id: Long,
        @Body surveyAnswerRequest: SurveyAnswerRequest
    ): Single<ResultModel>
}
