/*
 * Request body for a member's birth year, region, tag ids, motive, contact ids and photos, with
 * @Expose marking each serialized field.
 */
package com.kotlin.model.realmodel

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.Gender
import java.util.ArrayList

data class RealModelRequest(
    private val gender: Gender,
    @Expose
    val memberBirthYear: Int, // 멤버 생년
    @Expose
    val memberSido: String? = null,
    @Expose
    val treatmentCategoryTagIdList: ArrayList<Long>, // 태그목록
    @Expose
    val motive: String, // 동기
    @Expose
    val lineId: String? = null, // 라인아이디
    @Expose
    val kakaoId: String? = null, // 카카오아이디
    @Expose
    val memberCountry: String? = null,
) {
    @Expose
    private var photos: String? = null
    @Expose
    private val memberSex: Int = gender.value // 사용자 성별

    fun setUrlList(urlList: ArrayList<String>) {
        // Joins with joinToString's default ", " separator, e.g. [a, b] becomes "a, b"; photos
        // stays null until this is called.
        this.photos = urlList.joinToString()
    }
}
