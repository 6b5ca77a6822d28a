/*
 * Retrofit endpoints for zzim pages: listing them filtered by hospital country, and adding or
 * removing one page by id.
 */
package com.valravo.sister.http;

import com.kotlin.model.Event;
import com.kotlin.model.ResponseListModel;
import com.kotlin.model.ResponseModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ZzimService {
    @GET("page/zzim")
    Single<ResponseListModel<Event>> getZzimPages(@Query("hospitalCountry") String hospitalCountry, @QueryMap Map<String, String> query);

    /**
     * The old pair calls the same POST and DELETE paths as postZzimPage and deleteZzimPage and
     * differs only in returning an Observable instead of a Single.
     */
    @POST("page/{pid}/zzim")
    Observable<ResponseModel<Event>> oldPostZzimPage(@Path("pid") Long pid);
    @DELETE("page/{pid}/zzim")
    Observable<ResponseModel<Event>> oldDeleteZzimPage(@Path("pid") Long pid);

    @POST("page/{pid}/zzim")
    Single<ResponseModel<Event>> postZzimPage(@Path("pid") Long pid);
    @DELETE("page/{pid}/zzim")
    Single<ResponseModel<Event>> deleteZzimPage(@Path("pid") Long pid);
}
