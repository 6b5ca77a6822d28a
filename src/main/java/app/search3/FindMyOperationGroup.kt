/*
 * Gson-serialisable analytics payload describing an operation group, with the group's name and id
 * required and part, concern and label optional.
 */
package app.search3

import app.analytics5.AmplitudeEventPayload
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FindMyOperationGroup(
    @SerializedName("operation_group") @Expose private val operationGroupName: String,
    @SerializedName("operation_group_id") @Expose private val operationGroupId: Int,
    @Expose private val part: String? = null,
    @SerializedName("part_id") @Expose private val partId: Long? = null,
    @Expose private val concern: String? = null,
    @SerializedName("concern_id") @Expose private val concernId: Long? = null,
    @SerializedName("widget_label") @Expose private val label: String? = null
) : AmplitudeEventPayload()
