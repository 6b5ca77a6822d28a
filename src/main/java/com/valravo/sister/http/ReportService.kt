package com.valravo.sister.http

import com.valravo.sister.model.ResultModel
import com.kotlin.enumeration.EntityType
import com.kotlin.report.data.model.enumeration.ReportReason
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface ReportService {
    /**
     * A null memo is left out of the form. skip also hides the target's content from the
     * reporter.
     */
    @FormUrlEncoded
    @POST("report/{entityType}/{targetId}")
    suspend fun postReportSuspend(
        @Path("entityType") entityType: EntityType,
        @Path("targetId") targetId: Long,
        @Field("reason") reason: ReportReason,
        @Field("memo") memo: String?,
        @Field("skip") skip: Boolean
    ): ResultModel
}
