/*
 * Immutable data record tying an evaluation to its title, child index and optional widget label.
 */
package widget

import com.kotlin.model.Evaluation

data class NaviWidgetEvalReview(
    val id: Long,
    val title: String,
    val childIndex: Int,
    val evaluation: Evaluation,
    val widgetLabel: String?
)
