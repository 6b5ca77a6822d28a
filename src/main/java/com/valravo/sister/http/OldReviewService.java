/*
 * Retrofit endpoints for reviews. They cover listing by hospital, writer, tag list, search text
 * and other filters, plus best, picked and subscribed lists, subscribing, liking and unliking a
 * review, and uploading review photos. Most list calls return Observables, the two Sync variants
 * return Call objects, and the photo upload returns a Single. Fixed flags such as isNew=true are
 * written into the path strings, and extra parameters come through a QueryMap.
 */
package com.valravo.sister.http;

import com.kotlin.model.Image;
import com.kotlin.model.ResponseListModel;
import com.kotlin.model.ResponseModel;
import com.kotlin.model.ResultModel;
import com.kotlin.model.Review;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OldReviewService {
    /**
     * Here isNew is sent as a query argument instead of being fixed in the path.
     */
    @GET("review")
    Observable<ResponseListModel<Review>> getHospitalReviews(@Query("hid") long hid, @Query("isNew") boolean isNew, @QueryMap Map<String, String> query);

    @GET("review/best?isNew=true")
    Observable<ResponseListModel<Review>> getBestReviews();

    @GET("review/pick?isNew=true")
    Observable<ResponseListModel<Review>> getPickReviews(@Query("treatmentCategoryTagIdList") String opTagIdList, @Query("q") String q, @QueryMap Map<String, String> query);

    @GET("review/subscribe?isNew=true")
    Observable<ResponseListModel<Review>> getSubscribedReviews(@Query("treatmentCategoryTagIdList") String opTagIdList, @Query("q") String q, @QueryMap Map<String, String> query);

    /**
     * Returns a Call rather than an Observable, so the caller runs it itself with execute() or
     * enqueue().
     */
    @GET("review/subscribe?isNew=true")
    Call<ResponseListModel<Review>> getMySubscribedReviewsSync(@QueryMap Map<String, String> query);

    @GET("review?isNew=true")
    Call<ResponseListModel<Review>> getUserReviewsSync(@Query("writerId") Long userId, @QueryMap Map<String, String> query);

    @GET("review?isNew=true")
    Observable<ResponseListModel<Review>> getReviews(@Query("treatmentCategoryTagIdList") String opTagIdList,
                                                  @Query("sex") String sex, @Query("q") String q,
                                                  @Query("hid") Long hid, @Query("doctorId") Long doctorId, @Query("country") String country, @QueryMap Map<String, String> query);


    /**
     * Same endpoint and arguments as getReviews, but the tag list is sent under the opTagList key
     * instead of treatmentCategoryTagIdList.
     */
    @GET("review?isNew=true")
    Observable<ResponseListModel<Review>> getReviewsOld(@Query("opTagList") String opTagIdList,
                                                     @Query("sex") String sex, @Query("q") String q,
                                                     @Query("hid") Long hid, @Query("doctorId") Long doctorId, @Query("country") String country, @QueryMap Map<String, String> query);


    @POST("review/{id}/subscribe")
    Observable<ResultModel> postSubscribe(@Path("id") Long id);

    @POST("review/{reviewId}/thumbUp")
    Observable<ResponseModel<Review>> likeReview(@Path("reviewId") long reviewId);

    /**
     * The return type is com.valravo.sister.model.ResultModel, not the imported com.kotlin.model
     * one.
     */
    @DELETE("review/{reviewId}/thumbUp")
    Observable<com.valravo.sister.model.ResultModel> unlikeReview(@Path("reviewId") long reviewId);

    /**
     * Each map entry becomes one multipart part named by its key.
     */
    @Multipart
    @POST("review/new/upload")
    Single<ResponseListModel<Image>> uploadReviewPhotos(@PartMap Map<String, RequestBody> body);
}
