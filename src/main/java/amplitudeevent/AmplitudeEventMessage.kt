package amplitudeevent

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose

/**
 * An analytics event that a web page hands to the app: {"event": {"name": ..., "properties": {...}}}.
 * properties may be left out.
 */
data class AmplitudeEventMessage(
    @Expose val event: Event
) {
    data class Event(
        @Expose val name: String,
        @Expose val properties: JsonElement?
    )
}
