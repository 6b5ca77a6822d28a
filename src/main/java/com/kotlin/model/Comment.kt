/*
 * Parcelable comment model that Gson fills from JSON through the exposed fields, with a
 * translation override. addChild flattens a thread: each added child is marked as a child, and its
 * own children are moved up into this comment's list, so a thread stays one level deep. The
 * children and isChild fields are not parcelled, so they are lost after a parcel round trip. The
 * getters turn raw fields into display state: status codes, entity type from reviewId, and cached
 * translated text.
 */
package com.kotlin.model

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.valravo.sister.localmodel.CommentReplyData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.EntityType
import com.kotlin.localmodel.TranslateCacheData

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
@StabilityInferred(parameters = 0)
data class Comment(

    // 댓글 번호
    @JvmField
    @Expose
    val id: Long = 0,

    @Expose
    val writerId: Long = 0,   // 작성자의 회원 ID

    @Expose
    val writerNickName: String? = null,

    // 작성자의 회원 이름
    @JvmField
    @Expose
    val writerName: String? = null,

    @Expose
    val writerCountry: String? = null,

    @JvmField
    @Expose
    var contents: String? = null,

    @Expose
    val writerLevel: Int,

    // 작성 시간
    @JvmField
    @Expose
    val createTime: Long,

    // 수정 시간
    @Expose
    val updateTime: Long,

    // 피요청자의 회원 ID
    @Expose
    val calleeId: Long,

    @Expose
    val calleeNickName: String? = null,

    @Expose
    val calleePoint: Int,

    @Expose
    val calleeLevel: Int,

    // 상태 (2: 삭제, 3: 블라인드)
    @Expose
    var status: Int,

    @Expose
    val hospitalId: Long,

    @JvmField
    @Expose
    val replyCommentId: Long? = null,

    @Expose
    val isBest: Boolean? = null,

    @Expose
    var thumbUpCount: Long,

    @Expose
    var hasThumbUp: Boolean,

    @Expose
    val writerProfile: String? = null,

    @Expose
    val blindRequestDTO: BlindInfo? = null,

    @Expose
    val writerDoctorId: Long = 0L,

    @Expose
    private val reviewId: Long = 0L,

    @Expose
    val documentId: Long = 0L,

    @Expose
    val lang: String? = null,

    @JsonAdapter(TranslateResultAdapter::class)
    @SerializedName("translateResult")
    @Expose
    override var translateCacheData: TranslateCacheData? = null

) : Parcelable, TranslatableInterface {
    /**
     * Null until the first addChild. It holds the direct children and any grandchildren moved up
     * into it.
     */
    @IgnoredOnParcel
    var children: MutableList<Comment>? = null

    @IgnoredOnParcel
    var isChild = false

    /**
     * Empties the list but keeps the same list object. Does nothing when children is null.
     */
    private fun clearChild() {
        if (children == null) {
            return
        }
        children!!.clear()
    }

    /**
     * Example: A.addChild(B), where B holds [C, D], gives A.children = [B, C, D] and leaves B
     * empty. Null input is ignored, and duplicates are not checked.
     */
    fun addChild(childComment: Comment?) {
        if (childComment == null) {
            return
        }
        if (children == null) {
            children = ArrayList()
        }
        childComment.isChild = true
        children!!.add(childComment)
        if (childComment.childCount > 0) {
            children!!.addAll(childComment.children!!)
            childComment.clearChild()
        }
    }

    val childCount: Int
        get() = if (children == null) 0 else children!!.size

    /**
     * Any nonzero reviewId, including a negative one, means a review comment. Zero means a
     * document comment.
     */
    val entityType: EntityType
        get() {
            return if (reviewId != 0L) {
                EntityType.REVIEW_COMMENT
            } else {
                EntityType.DOCU_COMMENT
            }
        }

    /**
     * Uses the original contents unless the translation flag is set and translated text exists.
     */
    val transContentsOrOriginal: String?
        get() {
            return if (translateCache.hasTranslated && translateCache.translatedData != null) {
                translateCache.translatedData
            } else {
                contents
            }
        }

    val isBlinded: Boolean
        get() = status == 3

    val isDeleted: Boolean
        get() {
            return (status == 2)
        }

    /**
     * Returns false when no user is signed in.
     */
    val isMine: Boolean
        get() = MemberManager.getUser() != null && MemberManager.getUser()!!.id == writerId

    /**
     * A null, zero or negative replyCommentId means a top-level comment.
     */
    val isReply: Boolean
        get() = !(replyCommentId == null || replyCommentId < 1)

    val isWriterDoctor: Boolean
        get() = writerDoctorId > 0

    fun likeCountDown() {
        thumbUpCount--
        hasThumbUp = false
    }

    fun likeCountUp() {
        thumbUpCount++
        hasThumbUp = true
    }

    /**
     * Replies point to the top-level comment: replyCommentId 42 gives 42, while null or 0 gives
     * this comment's id.
     */
    fun makeReplyData(): CommentReplyData {
        return CommentReplyData(
            writerId,
            writerNickName,
            if (replyCommentId != null && replyCommentId > 0) replyCommentId else id
        )
    }

    /**
     * Status 2 makes isDeleted return true.
     */
    fun setStateDeleted() {
        status = 2
    }
}
