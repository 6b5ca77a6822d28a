/*
 * Holds one conversation entry for a recipient, mapped to and from Firebase Realtime Database.
 * @Exclude keeps the helper methods and parentKey out of the stored fields. The check methods
 * compare entries field by field to find out what changed between two reads.
 */
package com.kotlin.model

import com.google.firebase.database.Exclude

class MessageUser {
    @Exclude
    public fun checkEqual(target: MessageUser): Boolean {
        return target.recipientMemberId == recipientMemberId
    }

    @Exclude
    public fun checkNicknameThumbnailDifferent(nickName: String, thumbnailImage: String): Boolean {
        val _title: String? = title
        val _thumbnailImage: String? = this.thumbnailImage

        // If either stored value is null, the entry counts as unchanged, so an entry without a
        // title or image never reports a difference.
        if (_title == null || _thumbnailImage == null) {
            return false
        }

        if (_title != nickName || _thumbnailImage != thumbnailImage) {
            return true
        }

        return false
    }

    @Exclude
    public fun checkOnlyPushFlagDifferent(target: MessageUser): Boolean {
        val _pushFlag: Boolean? = pushFlag
        val targetPushFlag: Boolean? = target.pushFlag

        if (_pushFlag == null || targetPushFlag == null) {
            return false
        }

        // True only when pushFlag alone changed: both flags are non-null and differ, while
        // recipient, last message and its time all match. For example, true to false with the same
        // message gives true.
        if (_pushFlag != targetPushFlag && recipientMemberId == target.recipientMemberId
                && lastMessage == target.lastMessage && lastMessageTime == target.lastMessageTime) {
            return true
        }

        return false
    }

    @Exclude
    fun withParentKey(parentKey: String?): MessageUser {
        // Sets the key on this same instance and returns it rather than a copy, so the call can be
        // chained.
        this.parentKey = parentKey
        return this
    }

    @get:Exclude
    var parentKey: String? = null

    var recipientMemberId: Long? = null
    var unreadCnt: Long? = null
    var lastMessage: String? = null
    var lastMessageTime: Long? = null
    var deleted: Boolean? = null
    var deletedTime: Long? = null
    var pushFlag: Boolean? = null
    var title: String? = null
    var thumbnailImage: String? = null
}
