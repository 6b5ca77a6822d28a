/*
 * Defines WidgetReviewList, a HomeModel item holding a list of Review objects with an optional
 * summary title and summary.
 */
package home.widget2

import com.kotlin.home.data.model.enumeration.WidgetType
import com.kotlin.model.HomeModel
import com.kotlin.model.Review
import java.util.ArrayList

data class WidgetReviewList(
    override val id: Long,
    override val title: String,
    override val label: String? = null,
    val summaryTitle: String? = null,
    val summary: String? = null,
    val reviewList: ArrayList<Review>
) : HomeModel {
    /**
     * This lies outside equals and copy, and it must be assigned before it is read.
     */
    override lateinit var widgetType: WidgetType
}
