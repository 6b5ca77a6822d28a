/*
 * Review widget holder declared as a plain class rather than a data class, so two instances
 * compare by identity even when all their fields match; review, treatment and operation tag start
 * null and are filled in after construction.
 */
package widget

import com.kotlin.model.Review
import com.kotlin.model.treatment.Treatment
import com.kotlin.review.data.model.response.ReviewOperationTag

class NaviWidgetReview(
    val id: Long,
    val title: String,
    val position: Int,
    val code: Int? = null,
) {
    var review: Review? = null
    var treatment: Treatment? = null
    var operationTag: ReviewOperationTag? = null
}
