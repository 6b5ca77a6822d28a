/*
 * Wraps a hospital's id and nullable name as a Braze model and turns them into AppboyProperties
 * under the hospital id and name keys.
 */
package consultation.mapper

import com.appboy.models.outgoing.AppboyProperties
import analytics.BrazeModel
import analytics.BrazePropertyKey
import analytics.setLongProperty
import analytics.setStringProperty

data class Hospital(
    val id: Long,
    val name: String?
) : BrazeModel() {
    fun toAppboyProperties() = AppboyProperties().also {
        it.setLongProperty(BrazePropertyKey.hospital_id, id)
        it.setStringProperty(BrazePropertyKey.hospital_name, name)
    }
}
