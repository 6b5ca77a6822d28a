/*
 * Holds a consultation widget record whose child index and label may be null; the consultation
 * itself is set later.
 */
package widget

import com.kotlin.model.consultation.Consultation

data class NaviWidgetMyConsultation(
    val id: Long,
    val title: String,
    val parentIndex: Int,
    val childIndex: Int?,
    val widgetLabel: String?
) {
    /**
     * Starts null and sits outside the generated equals, hashCode and copy.
     */
    var consultation: Consultation? = null
}
