/*
 * Payload for entering a hospital, serialized by Gson under the snake_case keys given in each
 * SerializedName. Only hospitalId is required, while the index, query and filter lists stay null
 * unless a caller supplies them.
 */
package hospital.request

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EnterHospitalRequest(
    @Expose @SerializedName("hospital_id") val hospitalId:Long,
    @Expose @SerializedName("hospital_name") val hospitalName:String?,
    @Expose @SerializedName("index") val clickedIndex: Int? = null,
    @Expose @SerializedName("q") val query: String? = null,
    @Expose @SerializedName(value = "filter_regions") val regions: List<String?>? = null,
    @Expose @SerializedName(value = "filter_operations") val operations: List<String?>? = null,
): AmplitudeEventPayload() {
    override fun toString(): String =
        "EnterRequestHospital(hospitalId=$hospitalId, hospitalName=$hospitalName, clickedIndex=$clickedIndex, query=$query, regions=$regions, operations=$operations)"
}
