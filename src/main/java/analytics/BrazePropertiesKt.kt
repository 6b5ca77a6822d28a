/*
 * Extension helpers that add a property to an AppboyProperties under a BrazePropertyKey constant's
 * name, so the key string matches the enum, for example "hospital_id".
 */
package analytics

import com.appboy.models.outgoing.AppboyProperties
import org.json.JSONObject

fun AppboyProperties.setLongProperty(propertyKey: BrazePropertyKey, value: Long) {
    this.addProperty(propertyKey.name, value)
}

fun AppboyProperties.setStringProperty(propertyKey: BrazePropertyKey, value: String?) {
    this.addProperty(propertyKey.name, value)
}

/** The JSON object backing these properties. */
val AppboyProperties.propertiesJson: JSONObject
    get() = forJsonPut()
