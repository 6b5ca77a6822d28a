/*
 * Holds a consultation event and turns it into Braze properties; beyond StartConsultation's
 * fields, it also sends the origin name, the origin tab and the treatment fields.
 */
package consultation

import analytics.BrazeModel
import analytics.BrazePropertyKey
import analytics.setLongProperty
import analytics.setStringProperty
import com.appboy.models.outgoing.AppboyProperties

data class Consultation(
    val hospitalId: Long,
    val hospitalName: String?,
    val hospitalCountry: String?,
    val originId: Long,
    val originName: String?,
    val operationType: String?,
    val consultationOrigin: String?,
    val consultationOriginTab: String?,
    val treatmentCategoryTag: String?,
    val treatment: String?,
) : BrazeModel() {
    /**
     * Builds a new property set on each call, with one setter per field; several keys differ from
     * their field names.
     */
    fun toAppboyProperties(): AppboyProperties {
        val appboyProperties = AppboyProperties()

        appboyProperties.setLongProperty(BrazePropertyKey.hospital_id, hospitalId)
        appboyProperties.setStringProperty(BrazePropertyKey.hospital_name, hospitalName)
        appboyProperties.setStringProperty(BrazePropertyKey.hospital_country, hospitalCountry)
        // The origin's id and name go under the event keys, so originId 42 is sent as event_id 42.
        appboyProperties.setLongProperty(BrazePropertyKey.event_id, originId)
        appboyProperties.setStringProperty(BrazePropertyKey.event_title, originName)
        appboyProperties.setStringProperty(BrazePropertyKey.operation_type, operationType)
        // The tab goes under origin_type and the origin under origin; swapping these two lines
        // would swap what each key holds.
        appboyProperties.setStringProperty(BrazePropertyKey.origin_type, consultationOriginTab)
        appboyProperties.setStringProperty(BrazePropertyKey.origin, consultationOrigin)
        // Each of the two treatment values is sent as one string, though their keys name lists.
        appboyProperties.setStringProperty(BrazePropertyKey.treatment_category_tag_list, treatmentCategoryTag)
        appboyProperties.setStringProperty(BrazePropertyKey.treatment_list, treatment)

        return appboyProperties
    }
}
