/*
 * Holds the properties of a posted review as an Amplitude event payload, and Gson writes most
 * fields under snake_case keys.
 */
package app.review

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewPostRequest(
    @Expose
    val sex: String?,
    @Expose
    @SerializedName("hospital_id")
    val hospitalId: Long?,
    @Expose
    @SerializedName("hospital_name")
    val hospitalName: String?,
    @Expose
    @SerializedName("hospital_region")
    val hospitalRegion: String?,
    @Expose
    @SerializedName("hospital_country")
    val hospitalCountry: String?,
    @Expose
    @SerializedName("doctor_name")
    val doctorName: List<String>,
    @Expose
    val price: Long?,
    @Expose
    @SerializedName("op_tag")
    val opTag: List<String>,
    @Expose
    @SerializedName("operation_tag")
    val operationTag: List<String>,
    @Expose
    @SerializedName("free_tag")
    val freeTag: List<String>,
    @Expose
    @SerializedName("n_picture")
    val pictureCnt: Int?,
    @Expose
    @SerializedName("written_langs")
    val lang: List<String>?
) : AmplitudeEventPayload()
