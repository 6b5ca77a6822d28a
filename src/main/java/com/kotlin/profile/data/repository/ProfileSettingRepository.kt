/*
 * Declares the contract the profile-setting screen uses for sign-up, nickname lookups and member
 * updates, built on BaseRepository. Every call is a suspend function returning a ResponseModel, so
 * success and failure come back as data, and each implementation decides what local state, if any,
 * changes on success.
 */
package com.kotlin.profile.data.repository

import com.kotlin.model.Member
import com.kotlin.model.MemberProfileRequest
import com.kotlin.model.ResponseModel
import com.kotlin.model.SignUpRequest
import com.kotlin.model.member.MemberCountryRequest
import com.kotlin.model.member.MemberInfo
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.repository.BaseRepository
import translation.RecommendedNicknameRequest
import app.nickname.NicknameRecommendation as RecommendedNicknameResponse

abstract class ProfileSettingRepository : BaseRepository() {

    abstract suspend fun signUpAndDoOnUserLogin(param: SignUpRequest): ResponseModel<MemberInfo>

    /**
     * Takes a recommended-nickname request and yields a nickname recommendation response.
     */
    abstract suspend fun fetchUserInfo(param: RecommendedNicknameRequest): ResponseModel<RecommendedNicknameResponse>

    abstract suspend fun checkNickname(name: String): ResponseModel<Boolean>

    abstract suspend fun putUserProfile(
        id: Long,
        param: MemberProfileRequest
    ): ResponseModel<Member>

    abstract suspend fun putUserCountry(
        id: Long,
        param: MemberCountryRequest
    ): ResponseModel<Member>

    abstract suspend fun putMarketingConsent(
        id: Long,
        param: MemberMarketingConsentRequest
    ): ResponseModel<Member>

}
