/*
 * An analytics payload for a click, serialized by Gson under the snake_case keys in its
 * @SerializedName annotations. @Expose marks each field for output when Gson is set to honor that
 * annotation.
 */
package app.model.event

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.EntityType
import com.kotlin.enumeration.OperationType
import java.util.ArrayList

/**
 * The last three properties default to null so callers can leave them out, and Gson drops null
 * fields unless serializeNulls is enabled.
 */
class ClickEvent(
    @Expose
    @SerializedName("eval_id")
    val evalId: Long,
    @Expose
    @SerializedName("member_id")
    val memberId: Long,
    @Expose
    @SerializedName("member_name")
    val memberName: String,
    @Expose
    @SerializedName("op_tag_list")
    val opTagList: ArrayList<String>?,
    @Expose
    @SerializedName("operation_tag_list")
    val operationTagList: ArrayList<String>?,
    @Expose
    @SerializedName("lang")
    val language: String?,
    @Expose
    @SerializedName("writer_country")
    val writerCountry: String,
    @Expose
    @SerializedName("target_entity_id")
    val targetEntityId: Long,
    @Expose
    @SerializedName("target_entity_type")
    val targetEntityType: EntityType?,
    @Expose
    @SerializedName("hospital_id")
    val hospitalId: Long?,
    @Expose
    @SerializedName("hospital_name")
    val hospitalName: String?,
    @Expose
    @SerializedName("index")
    val clickedIndex: Int? = null,
    @Expose
    @SerializedName("q")
    val query: String? = null,
    @Expose
    @SerializedName("photo_index")
    val photoIndex: Int? = null
) : AmplitudeEventPayload() {
    /**
     * Kept outside the constructor, so it is serialized as UNKNOWN unless setOperationType runs
     * before serialization.
     */
    @Expose
    @SerializedName("operation_type")
    private var operationType: OperationType = OperationType.UNKNOWN

    fun setOperationType(operationType: OperationType) { this.operationType = operationType }
}
