/*
 * Retrofit endpoints for member data, file upload, the code list, marking a push log as viewed,
 * and notifications. Member update, upload and notification calls return Observables, and the code
 * list returns a Single.
 */
package com.valravo.sister.http;

import notification.model.NotificationItem;

import com.valravo.sister.model.ResultModel;
import com.kotlin.model.Code;
import com.kotlin.model.Member;
import com.kotlin.model.ResponseListModel;
import com.kotlin.model.ResponseModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface UserService {
    /**
     * The whole map becomes the request body for the member with the given mid.
     */
    @PUT("member/{mid}")
    Observable<ResponseModel<Member>> putMember(@Path("mid") long mid, @Body Map<String, Object> intro);

    /**
     * The type travels as its own part beside the file parts, and all of them go in one multipart
     * request.
     */
    @Multipart
    @POST("upload")
    Observable<ResponseListModel<String>> upload(@Part("type") RequestBody type, @Part MultipartBody.Part[] part);

    @GET("code")
    Single<ResponseListModel<Code>> getCodes();

    @PUT("push/{pushLogId}/view")
    Observable<ResultModel> putPushCheck(@Path("pushLogId") long pushLogId);

    @GET("member/{memberId}")
    Observable<ResponseModel<Member>> getMemberById(@Path("memberId") Long memberId);

    @GET("notification")
    Observable<ResponseListModel<NotificationItem>> getNotification(@QueryMap Map<String, String> query);

    /**
     * Overloads the list call: a Long path id fetches one notification instead of a page.
     */
    @GET("notification/{id}")
    Observable<ResponseModel<NotificationItem>> getNotification(@Path("id") Long id);

}
