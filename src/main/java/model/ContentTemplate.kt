/*
 * A content block with a title, a DetailContentType, a seq order number and an untyped content
 * payload.
 */
package model

import com.google.gson.annotations.Expose
import com.kotlin.event.japan.data.model.response.DetailContentType

data class ContentTemplate(
    @Expose
    val title: String?,
    @Expose
    val type: DetailContentType,
    @Expose
    val seq: Int,
    @Expose
    val content: Any?,
)
