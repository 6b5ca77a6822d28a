/*
 * Holds the fields for the start of a consultation and turns them into Braze properties, using the
 * same keys as Consultation for the fields the two share.
 */
package consultation

import analytics.BrazeModel
import analytics.BrazePropertyKey
import analytics.setLongProperty
import analytics.setStringProperty
import com.appboy.models.outgoing.AppboyProperties

data class StartConsultation(
    val hospitalId: Long,
    val hospitalName: String?,
    val hospitalCountry: String?,
    val originId: Long,
    val operationType: String?,
    val consultationOrigin: String?,
) : BrazeModel() {
    /**
     * Returns a new property set built from six setter calls, with no title, tab or treatment
     * keys.
     */
    fun toAppboyProperties(): AppboyProperties {
        val appboyProperties = AppboyProperties()

        appboyProperties.setLongProperty(BrazePropertyKey.hospital_id, hospitalId)
        appboyProperties.setStringProperty(BrazePropertyKey.hospital_name, hospitalName)
        appboyProperties.setStringProperty(BrazePropertyKey.hospital_country, hospitalCountry)
        // originId goes under event_id, as in Consultation.
        appboyProperties.setLongProperty(BrazePropertyKey.event_id, originId)
        appboyProperties.setStringProperty(BrazePropertyKey.operation_type, operationType)
        appboyProperties.setStringProperty(BrazePropertyKey.origin, consultationOrigin)

        return appboyProperties
    }
}
