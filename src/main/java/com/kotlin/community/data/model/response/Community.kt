/*
 * Holds one community post as deserialized with Gson, where only @Expose fields take part, and
 * carries it between Android components as a Parcelable. Like state lives in the mutable
 * thumbUpCount and hasThumbUp fields, which incrementThumbUp and decrementThumbUp change together.
 * writeToParcel and the private CommunityParcelCreator must handle the fields in the same order
 * and with the same presence flags, since the parcel holds no field names. Nested writer,
 * category, blind info and translation data are written and read by their own parcel code at fixed
 * points in that sequence.
 */
package com.kotlin.community.data.model.response

import android.os.Parcel
import android.os.Parcelable

import uimodel.CommunityUiModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.kotlin.localmodel.TranslateCacheData
import com.kotlin.member.data.model.Writer
import com.kotlin.model.BlindInfo
import com.kotlin.model.Identity
import com.kotlin.model.MemberManager
import com.kotlin.model.TranslatableInterface
import com.kotlin.model.TranslateResultAdapter
import com.kotlin.model.ensureTranslateCacheData

/**
 * Every constructor property, the var counters and translateCacheData included, takes part in the
 * generated equals and hashCode, so changing a like or comment count changes equality; an instance
 * should not be mutated while it is a key in a hash-based collection.
 */
data class Community(
    @Expose override val id: Long,
    @Expose val status: Int,
    @Expose val writer: Writer?,
    @Expose val writerId: Long,
    @Expose val writerNickName: String?,
    @Expose val writerLevel: Int,
    @Expose val writerProfile: String?,
    @Expose val writerCountry: String?,
    @Expose val contents: String?,
    @Expose val thumbnail: String?,
    @Expose val photos: ArrayList<String>?,
    @Expose var thumbUpCount: Int,
    @Expose var commentCount: Int,
    @Expose var subscriberCount: Int,
    @Expose val createTime: Long,
    @Expose val updateTime: Long,
    @Expose var hasThumbUp: Boolean,
    @Expose var hasComment: Boolean,
    @Expose var hasSubscribed: Boolean,
    @Expose val category: CommunityCategory,
    @Expose val isBest: Boolean,
    @Expose val blindRequestDTO: BlindInfo?,
    @Expose val writerDoctorId: Long,
    @Expose val hasDoctorComment: Boolean,
    @Expose val lang: String?,
    @Expose
    @JsonAdapter(TranslateResultAdapter::class)
    @SerializedName(value = "translateResult")
    override var translateCacheData: TranslateCacheData?,
) : Parcelable, Identity, TranslatableInterface {
    /**
     * Computed on each read from ensureTranslateCacheData rather than stored as a constructor
     * field, so it is not written to the parcel.
     */
    override val translateCache get() = ensureTranslateCacheData()

    /**
     * Records a like by the current viewer, moving the count and the flag together, e.g. 4 likes
     * with hasThumbUp false become 5 with hasThumbUp true.
     */
    fun incrementThumbUp() {
        thumbUpCount++
        hasThumbUp = true
    }

    /**
     * Reverses incrementThumbUp, e.g. 5 likes with hasThumbUp true become 4 with hasThumbUp false;
     * the flag is set outright, not toggled.
     */
    fun decrementThumbUp() {
        thumbUpCount--
        hasThumbUp = false
    }

    fun createUiModel(): CommunityUiModel {
        return CommunityUiModel(this)
    }

    /**
     * True only for status 3; any other status value counts as not hidden.
     */
    val isHidden: Boolean get() = status == 3
    /**
     * With no signed-in user the left side is null, which never equals the Long writerId, so the
     * result is false.
     */
    val isWrittenByCurrentUser: Boolean
        get() = MemberManager.getUser()?.id == writerId

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the format that CommunityParcelCreator reads back; adding,
     * removing or reordering a write needs the same change there, or every later read lands on the
     * wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(status)
        // Each nullable nested object is preceded by an int flag, 0 for absent and 1 for present,
        // because the nested writeToParcel is called on a non-null value.
        if (writer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            writer.writeToParcel(parcel, flags)
        }
        parcel.writeLong(writerId)
        // writeString accepts null, so the nullable strings need no separate flag.
        parcel.writeString(writerNickName)
        parcel.writeInt(writerLevel)
        parcel.writeString(writerProfile)
        parcel.writeString(writerCountry)
        parcel.writeString(contents)
        parcel.writeString(thumbnail)
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null.
        parcel.writeStringList(photos)
        parcel.writeInt(thumbUpCount)
        parcel.writeInt(commentCount)
        parcel.writeInt(subscriberCount)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        // Booleans travel as the ints 1 or 0 and are read back as true for any non-zero value.
        parcel.writeInt(if (hasThumbUp) 1 else 0)
        parcel.writeInt(if (hasComment) 1 else 0)
        parcel.writeInt(if (hasSubscribed) 1 else 0)
        // category is non-null, so it is written with no presence flag and read unconditionally.
        category.writeToParcel(parcel, flags)
        parcel.writeInt(if (isBest) 1 else 0)

        if (blindRequestDTO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            blindRequestDTO.writeToParcel(parcel, flags)
        }
        parcel.writeLong(writerDoctorId)
        parcel.writeInt(if (hasDoctorComment) 1 else 0)
        parcel.writeString(lang)
        // Copied to a local because the property is a var, so smart casting it after the null
        // check would not compile.
        val translateCacheData = this.translateCacheData
        if (translateCacheData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            translateCacheData.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Community> = CommunityParcelCreator()

        private class CommunityParcelCreator : Parcelable.Creator<Community> {
            override fun createFromParcel(parcel: Parcel): Community {
                // Values are read in exactly the order writeToParcel wrote them; the inline
                // comments name the constructor parameter each read fills.
                return Community(
                    /* id = */ parcel.readLong(),
                    /* status = */ parcel.readInt(),
                    /* writer = */ if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reached only when the preceding flag was non-zero; the nested creator
                        // then consumes that object's own fields before reading continues.
                        Writer.CREATOR.createFromParcel(parcel)
                    },
                    /* writerId = */ parcel.readLong(),
                    /* writerNickName = */ parcel.readString(),
                    /* writerLevel = */ parcel.readInt(),
                    /* writerProfile = */ parcel.readString(),
                    /* writerCountry = */ parcel.readString(),
                    /* contents = */ parcel.readString(),
                    /* thumbnail = */ parcel.readString(),
                    /* photos = */ parcel.createStringArrayList(),
                    /* thumbUpCount = */ parcel.readInt(),
                    /* commentCount = */ parcel.readInt(),
                    /* subscriberCount = */ parcel.readInt(),
                    /* createTime = */ parcel.readLong(),
                    /* updateTime = */ parcel.readLong(),
                    /* hasThumbUp = */ parcel.readInt() != 0,
                    /* hasComment = */ parcel.readInt() != 0,
                    /* hasSubscribed = */ parcel.readInt() != 0,
                    /* category = */ CommunityCategory.CREATOR.createFromParcel(parcel),
                    /* isBest = */ parcel.readInt() != 0,
                    /* blindRequestDTO = */ if (parcel.readInt() == 0) {
                        null
                    } else {
                        BlindInfo.CREATOR.createFromParcel(parcel)
                    },
                    /* writerDoctorId = */ parcel.readLong(),
                    /* hasDoctorComment = */ parcel.readInt() != 0,
                    /* lang = */ parcel.readString(),
                    /* translateCacheData = */ if (parcel.readInt() == 0) {
                        null
                    } else {
                        TranslateCacheData.CREATOR.createFromParcel(parcel)
                    },
                )
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<Community?> {
                return arrayOfNulls(size)
            }
        }
    }
}
