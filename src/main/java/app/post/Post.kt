/*
 * Post summary whose category id, view count and thumbs-up count are required; other fields
 * default to null and all carry Gson's @Expose.
 */
package app.post

import com.google.gson.annotations.Expose

data class Post(
    @Expose val title: String? = null,
    @Expose val titleImage: String? = null,
    @Expose val tagList: List<String>? = null,
    @Expose val categoryId: Long,
    @Expose val categoryName: String? = null,
    @Expose val viewCount: Int,
    @Expose val thumbUpCount: Int,
    @Expose val hasThumbUp: Boolean? = null
)
