/*
 * Gson model of one notification, with every field marked @Expose so it is included when Gson only
 * serializes exposed fields. getType turns the raw notiType string into a NotificationType2,
 * yielding null when it cannot. toString prints every field, including the private ones. isClicked
 * and isRead have no defaults and must always be supplied.
 */
package notification.model

import com.google.gson.annotations.Expose

data class NotificationItem(
    @Expose
    val id: Long = 0,
    @Expose
    private val createTime: Long = 0,
    @Expose
    val updateTime: Long = 0,
    @Expose
    private val notiType: String? = null,
    @Expose
    private val point: Long = 0,
    @Expose
    @JvmField
    var uri: String? = null,
    @Expose
    @JvmField
    var metadata: String? = null,
    @Expose
    val title: String? = null,
    @Expose
    val iconImage: String? = null,
    @Expose
    val message: String? = null,
    @Expose
    var isClicked: Boolean,
    @Expose
    private var isRead: Boolean
) {
    /**
     * Returns null instead of throwing: a null notiType fails at !!, and a name with no matching
     * constant fails in valueOf. Both are caught, so "COMMENT" gives COMMENT while "comment" or
     * null gives null.
     */
    fun getType() : NotificationType2? {
        var type : NotificationType2? = null
        try{
            type = NotificationType2.valueOf(this.notiType!!)
        }catch (ex : Exception){}

        return type
    }


    override fun toString(): String {
        return "Noti(id=$id, createTime=$createTime, updateTime=$updateTime, notiType=$notiType, point=$point, uri=$uri, metadata=$metadata, title=$title, iconImage=$iconImage, message=$message, isClicked=$isClicked, isRead=$isRead)"
    }

    /**
     * Constant names must match notiType exactly, because valueOf is case-sensitive.
     */
    enum class NotificationType2 {
        DEEPLINK, COMMENT, MENTION, THUMBUP, CS_REPLY, HOSPITAL, NOTICE, CUSTOM, AD
    }
}
