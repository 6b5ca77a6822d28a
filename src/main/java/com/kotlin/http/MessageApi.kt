/*
 * Retrofit calls for direct messages: sending, push, blocking, read marks, unread count, profile
 * refresh and chat-room deletion. Most return an RxJava Observable, while read marking and the
 * unread count return a Single.
 */
package com.kotlin.http

import com.valravo.sister.model.ResultModel
import com.kotlin.model.Member
import com.kotlin.model.MessageBlockRequest
import com.kotlin.model.MessageBlockSingleResultModel
import com.kotlin.model.MessageProfileRefreshRequest
import com.kotlin.model.MessagePushRequest
import com.kotlin.model.MessageReadRequest
import com.kotlin.model.MessageRequest
import com.kotlin.model.MessageRoomDeleteRequest
import com.kotlin.model.ResponseModel
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface MessageApi {

    @POST("msg")
    fun postMessage(@Body messageRequest: MessageRequest) : Observable<ResultModel>

    @PUT("msg/push")
    fun pushMessage(@Body pushRequest : MessagePushRequest) : Observable<ResultModel>

    @PUT("msg/block")
    fun updateMessageBlock(@Body blockRequest : MessageBlockRequest) : Observable<MessageBlockSingleResultModel>

    /**
     * Returns com.kotlin.model.ResultModel, written out in full because the imported ResultModel
     * used by the other calls is a different class.
     */
    @PUT("msg/read")
    fun markMessageRead(@Body request: MessageReadRequest): Single<com.kotlin.model.ResultModel>

    /**
     * The unread count arrives as an Int inside ResponseModel.
     */
    @GET("msg/unreadcnt")
    fun getUnreadCount(): Single<ResponseModel<Int>>


    /**
     * getBlockedMembers and updateMessageBlock share the msg/block path and are split by GET and
     * PUT.
     */
    @GET("msg/block")
    fun getBlockedMembers() : Observable<ResponseModel<List<Member>>>

    @PUT("msg/refreshprofile")
    fun refreshMessageProfile(@Body request: MessageProfileRefreshRequest): Observable<ResultModel>

    @PUT("msg/deletechat")
    fun deleteChatRoom(@Body request: MessageRoomDeleteRequest): Observable<ResultModel>

}
