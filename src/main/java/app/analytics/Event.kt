/*
 * Holds one event's identifiers, hospital details and tag summaries as an immutable record.
 * toAppboyProperties turns it into an AppboyProperties bag for Braze, with one BrazePropertyKey
 * per field. The nullable text fields are passed to setStringProperty as they are.
 */
package app.analytics

import analytics.BrazeModel
import analytics.BrazePropertyKey
import analytics.setLongProperty
import analytics.setStringProperty
import com.appboy.models.outgoing.AppboyProperties

data class Event(
    val id: Long,
    val title: String?,
    val hospitalId: Long,
    val hospitalName: String?,
    val hospitalCountry: String?,
    val treatmentCategoryTagList: String?,
    val treatmentList: String?,
    val opTagList: String?,
    val operationType: String?,
) : BrazeModel() {
    /**
     * Builds a new properties object on each call, so callers never share one. The two Long fields
     * go through setLongProperty and the seven nullable strings go through setStringProperty.
     */
    fun toAppboyProperties(): AppboyProperties {
        val properties = AppboyProperties()
        properties.setLongProperty(BrazePropertyKey.event_id, id)
        properties.setStringProperty(BrazePropertyKey.event_title, title)
        properties.setLongProperty(BrazePropertyKey.hospital_id, hospitalId)
        properties.setStringProperty(BrazePropertyKey.hospital_name, hospitalName)
        properties.setStringProperty(BrazePropertyKey.hospital_country, hospitalCountry)
        properties.setStringProperty(
            BrazePropertyKey.treatment_category_tag_list,
            treatmentCategoryTagList
        )
        properties.setStringProperty(BrazePropertyKey.treatment_list, treatmentList)
        properties.setStringProperty(BrazePropertyKey.op_tag_list, opTagList)
        properties.setStringProperty(BrazePropertyKey.operation_type, operationType)

        return properties
    }
}
