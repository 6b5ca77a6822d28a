/*
 * Carries one review and its hospital, and converts them into the property set attached to a Braze
 * event.
 */
package review

import analytics.BrazeModel
import analytics.BrazePropertyKey
import analytics.setLongProperty
import analytics.setStringProperty
import com.appboy.models.outgoing.AppboyProperties

data class Review(
    val reviewId: Long,
    val hospitalId: Long?,
    val hospitalName:String?
) : BrazeModel() {
    fun toAppboyProperties(): AppboyProperties {
        val properties = AppboyProperties()
        properties.setLongProperty(BrazePropertyKey.review_id, reviewId)
        // A missing hospital id is sent as 0 rather than left out.
        properties.setLongProperty(BrazePropertyKey.hospital_id, hospitalId ?: 0)
        properties.setStringProperty(BrazePropertyKey.hospital_name, hospitalName)

        return properties
    }
}
