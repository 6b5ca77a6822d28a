/*
 * Posts a phone authentication request for a member; memberId defaults to the current user's id,
 * which is null when no user is set.
 */
package com.kotlin.http

import com.kotlin.model.MemberManager
import com.kotlin.model.PhoneAuthRequest
import com.kotlin.model.ResultModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PhoneAuthApi {

    @POST("member/{id}/auth-phone")
    fun postAuthPhone(@Body request : PhoneAuthRequest, @Path("id") memberId: Long? = MemberManager.user?.id) : Single<ResultModel>
}
