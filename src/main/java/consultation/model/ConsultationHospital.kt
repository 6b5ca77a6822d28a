/*
 * Describes the hospital and optional treatment menu, product or bundle ids of a consultation as
 * an Amplitude event payload, using snake_case Gson keys.
 */
package consultation.model

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.MeansType

data class ConsultationHospital(
    @Expose @SerializedName("hospital_id") private val hospitalId: Long,
    @Expose @SerializedName("hospital_name") private val hospitalName: String,
    private val consType: ConsultationType,
    private val meansType: MeansType,
    @Expose @SerializedName("treatment_menu_id") private val treatmentMenuId: Long? = null,
    @Expose @SerializedName("treatment_product_id") private val treatmentProductId: Long? = null,
    @Expose @SerializedName("treatment_menu_bundle_id") private val treatmentBundleId: Long? = null
) : AmplitudeEventPayload() {
    @Expose
    private val means = meansType.amplitudeName
}
