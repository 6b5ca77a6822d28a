/*
 * Builds the analytics payload of one consultation for the analytics layer. Every field is keyed
 * by @Expose and @SerializedName except the three enum properties. Their text forms are set in the
 * body under their own keys instead.
 */
package consultation.model

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.ConsultationType
import com.kotlin.enumeration.MeansType
import com.kotlin.enumeration.OperationType

/**
 * Analytics payload of a consultation asked for or completed, for an event or a hospital. Like
 * ConsultationHospital, means goes out as its amplitudeName; the enums go out by name.
 */
data class ConsultationEventData(
    @Expose @SerializedName("hospital_id") private val hospitalId: Long,
    @Expose @SerializedName("hospital_name") private val hospitalName: String?,
    @Expose @SerializedName("event_id") private val originId: Long,
    @Expose @SerializedName("event_title") private val title: String?,
    @Expose @SerializedName("fee") private val fee: Int,
    @Expose @SerializedName("amount") private val amount: Int,
    @Expose @SerializedName("rating") private val rating: Float,
    private val operationType: OperationType?,
    private val means: MeansType,
    @Expose @SerializedName("op_tag_list") private val treatmentOpTags: ArrayList<String>,
    @Expose @SerializedName("operation_tag_list") private val opTags: ArrayList<String>,
    private val consultationType: ConsultationType,
    @Expose @SerializedName("consultation_type_kr") private val consultationTypeKr: String? = null,
    @Expose @SerializedName("consultation_name") private val consultationName: String? = null,
    @Expose @SerializedName("recent_consultation_member_count") private val recentConsultationMemberCount: Int? = null,
    @Expose @SerializedName("recent_operation_member_count") private val recentOperatedMemberCount: Int? = null,
    @Expose @SerializedName("treatment_menu_id") private val treatmentId: Long? = null,
    @Expose @SerializedName("treatment_product_id") private val productId: Long? = null,
    @Expose @SerializedName("treatment_menu_bundle_id") private val bundleId: Long? = null,
) : AmplitudeEventPayload() {
    // Null when no operation type was given, otherwise the constant's name. Body fields are set at
    // construction, so copy() recomputes them, but equals and hashCode ignore them.
    @Expose @SerializedName("operation_type") private val operationTypeName = operationType?.name
    // Uses amplitudeName, not the enum name as the other two fields do.
    @Expose @SerializedName("means") private val meansName = means.amplitudeName
    // Kept apart from consultationTypeKr, which the caller passes in itself.
    @Expose @SerializedName("consultation_type") private val consultationTypeName = consultationType.name
}
