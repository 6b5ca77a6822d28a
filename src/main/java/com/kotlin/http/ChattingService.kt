package com.kotlin.http

import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.chatting.Chatting
import com.kotlin.model.chatting.ChattingReadRequest
import com.kotlin.model.chatting.ChattingRejectRequest
import com.kotlin.model.chatting.ChattingRequest
import com.kotlin.model.chatting.ChattingVisitRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * 상담 채팅 API
 */
interface ChattingService {

    /**
     * 채팅 메시지를 보냄
     */
    @POST("cons-chat/{roomId}/msg")
    fun sendMessage(
        @Path("roomId") roomId: String,
        @Body body: ChattingRequest
    ): Single<ResultModel>

    /**
     * 채팅을 거절함
     */
    @POST("cons-chat/{roomId}/reject")
    fun rejectChatting(
        @Path("roomId") roomId: String,
        @Body body: ChattingRejectRequest
    ): Single<ResultModel>

    /**
     * 채팅을 확인함
     */
    @POST("cons-chat/{roomId}/visit")
    fun visitChatting(
        @Path("roomId") roomId: String,
        @Body body: ChattingVisitRequest
    ): Single<ResultModel>

    /**
     * 채팅 메시지를 번역함
     */
    @PUT("cons-chat/{roomId}/translate/{msgId}")
    fun translateMessage(
        @Path("roomId") roomId: String,
        @Path("msgId") msgId: String
    ): Single<ResponseModel<Chatting>>

    /**
     * 채팅을 읽음
     */
    @PUT("cons-chat/{roomId}/read")
    fun markChattingRead(
        @Path("roomId") roomId: String,
        @Body body: ChattingReadRequest
    ): Single<ResultModel>
}
