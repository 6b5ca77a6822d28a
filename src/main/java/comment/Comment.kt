/*
 * Holds an analytics event payload naming the entity a comment belongs to; Gson writes each field
 * under the snake_case key given.
 */
package comment

import app.analytics5.AmplitudeEventPayload
import app.user.role.UserRole
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.EntityType
import com.kotlin.model.MemberManager

data class Comment(
    @Expose
    @SerializedName("parent_id")
    private val parentId: Long,
    @Expose
    @SerializedName("parent_type")
    private val parentType: EntityType,
    @Expose
    @SerializedName("parent_writer_type")
    private val parentWriterType: UserRole?
) : AmplitudeEventPayload() {
    /**
     * Read once at construction, so it holds the signed-in user's id then, or null; declared in
     * the body, it is left out of equals and copy.
     */
    @Expose
    @SerializedName("member_id")
    private val memberId: Long? = MemberManager.user?.id
}
