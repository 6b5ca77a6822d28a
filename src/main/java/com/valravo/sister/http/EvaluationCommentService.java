/*
 * Retrofit endpoints for an evaluation's comments: listing them with extra query parameters passed
 * as a map, and deleting one comment by evaluation id and comment id.
 */
package com.valravo.sister.http;

import com.valravo.sister.model.ResultModel;
import com.kotlin.model.Comment;
import com.kotlin.model.ResponseListModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface EvaluationCommentService {
    @GET("eval/{id}/comment")
    Observable<ResponseListModel<Comment>> getEvaluationComments(@Path("id") Long id, @QueryMap Map<String, String> query);

    @DELETE("eval/{id}/comment/{cid}")
    Observable<ResultModel> deleteEvaluationComment(@Path("id") Long id, @Path("cid") Long cid);
}
