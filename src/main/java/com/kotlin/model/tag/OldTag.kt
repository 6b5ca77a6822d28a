/*
 * Holds one tag as Parcelable and Gson-exposed data, with parentOpTagId read from and written to
 * the JSON key "prOpTagInfoId".
 */
package com.kotlin.model.tag

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.kotlin.enumeration.TagType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OldTag @JvmOverloads constructor(

    @Expose
    val id: Long,

    /**
     * [TagType] 구분용.
     */
    @Expose
    val tagType: TagType,

    @Expose
    val tag: String,

    @Expose
    val transledTag: String?,

    /**
     * 최상위 부모 레벨의 대분류는 null, 나머지는 부모의 PrOpTagId 값 할당.
     */
    @Expose
    @SerializedName("prOpTagInfoId")
    var parentOpTagId: Long?,

    /**
     * 관심칸 추가 가능한 여부.
     */
    @Expose
    val canInteresting: Boolean = false,

    @Expose
    val hasDetail: Boolean = false,

    @Expose
    val seq: Int? = null,

) : Parcelable {

    /**
     * Declared in the body, so it is excluded from the parcel and from data-class equals, copy and
     * toString, and resets to false after unparcelling or copy.
     */
    @IgnoredOnParcel
    var isSelected: Boolean = false

    /**
     * Falls back to tag when transledTag is null, empty or whitespace only.
     */
    fun getDisplayTag() = if (transledTag.isNullOrBlank()) tag else transledTag
}
