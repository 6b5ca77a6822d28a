/*
 * Declares Retrofit endpoints that each return an RxJava Single of ResultModel: one posts a share
 * of an entity, with its type, id and share type sent as query parameters, and the other marks a
 * push as viewed.
 */
package com.kotlin.http

import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.ShareType
import com.kotlin.model.ResultModel

import io.reactivex.Single

import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShareApi {
    
    @POST("share")
    fun shareEntity(@Query("entityType") entityType: EntityType,
                           @Query("entityId") id: Long,
                           @Query("shareType") shareType: ShareType): Single<ResultModel>

    @PUT("push/{id}/view")
    fun recordPushView(@Path("id") pushId: Long): Single<ResultModel>

}
