/*
 * Retrofit endpoint that fetches a single post by its string id, wrapped in a ResponseModel.
 */
package com.valravo.sister.http;

import app.post.Post;

import com.kotlin.model.ResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PostService {
    @GET("post/{id}")
    Observable<ResponseModel<Post>> getPost(@Path("id") String id);
}
