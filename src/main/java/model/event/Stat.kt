/*
 * Holds an event statistic read through Gson and builds its HTML-highlighted text by putting
 * values parsed from JSON into the {{key}} placeholders.
 */
package model.event

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import com.kotlin.event.normal.data.model.EventCategory
import com.kotlin.localmodel.GsonSingleTon

data class EventStat(
    @Expose
    val title: String,
    @Expose
    val category: EventCategory,
    @Expose
    private val description: String,
    @Expose
    private val values: JsonElement
) {
    // {{key}} 자리표시자를 강조된 값으로 치환
    fun buildDescription(): String {
        // HOSPITAL fills in the description, EVENT and CCTV_HOSPITAL fill in the title instead,
        // and any other category gives an empty string.
        return when (category) {
            EventCategory.HOSPITAL -> {
                var spannedDescription = description
                for ((key, value) in parseValues()) {
                    // Example: "Total {{n}}" with values {"n":"12"} becomes "Total <b><font
                    // color=#FF540F>12</font></b>", and a key that is missing from the text
                    // changes nothing.
                    spannedDescription = spannedDescription.replace("{{" + key + "}}", "<b><font color=#FF540F>$value</font></b>")
                }
                spannedDescription
            }
            EventCategory.EVENT, EventCategory.CCTV_HOSPITAL -> {
                var spannedDescription = title
                for ((key, value) in parseValues()) {
                    spannedDescription =
                        spannedDescription.replace("{{" + key + "}}", "<b><font color=#FF540F>$value</font></b>")
                }
                spannedDescription
            }

            else -> ""
        }
    }

    private fun parseValues(): HashMap<String, String> {
        // values is parsed again on every call and is read as a JSON object mapping strings to
        // strings.
        return GsonSingleTon.fromJson(values, EventStatValuesType().type)
    }

    private class EventStatValuesType : TypeToken<HashMap<String?, String?>?>()
}
