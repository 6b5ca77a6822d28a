/*
 * Backs the profile-setting flow by forwarding each request to MemberApi and returning its
 * ResponseModel as is. Sign-up, profile and country calls pass their response through a private
 * extension. Only on success, that extension updates local state before the response is returned:
 * sign-up logs the user in and records the auth type, and profile and country updates cache the
 * returned Member in MemberManager. The nickname, duplicate-check and marketing-consent calls
 * change nothing locally.
 */
package com.kotlin.profile.data.repository

import com.kotlin.http.MemberApi
import com.kotlin.model.Member
import com.kotlin.model.MemberProfileRequest
import com.kotlin.model.ResponseModel
import com.kotlin.model.SignUpRequest
import com.kotlin.model.member.MemberCountryRequest
import com.kotlin.model.member.MemberInfo
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.util.PrefsStore
import com.kotlin.util.UserSessionManager
import com.kotlin.model.MemberManager
import translation.RecommendedNicknameRequest
import app.nickname.NicknameRecommendation as RecommendedNicknameResponse

class DefaultProfileSettingRepository(
    private val memberService: MemberApi
) : ProfileSettingRepository() {

    override suspend fun signUpAndDoOnUserLogin(
        param: SignUpRequest
    ): ResponseModel<MemberInfo> {
        return memberService
            .signUpSuspend(param)
            .handleSignUpResult(param)
    }

    override suspend fun fetchUserInfo(
        param: RecommendedNicknameRequest
    ): ResponseModel<RecommendedNicknameResponse> {
        // Only targetLang from the request reaches the API, and the result is a nickname
        // recommendation response.
        return memberService.getRecommendedNicknames(param.targetLang)
    }

    override suspend fun checkNickname(name: String): ResponseModel<Boolean> {
        return memberService.checkNicknameDuplicate(name)
    }

    override suspend fun putUserProfile(
        id: Long,
        param: MemberProfileRequest
    ): ResponseModel<Member> {
        return memberService
            .updateMemberProfileSuspend(id, param)
            .handleMemberResult()
    }

    override suspend fun putUserCountry(
        id: Long,
        param: MemberCountryRequest
    ): ResponseModel<Member> {
        return memberService
            .updateMemberCountrySuspend(id, param)
            .handleMemberResult()
    }

    override suspend fun putMarketingConsent(
        id: Long,
        param: MemberMarketingConsentRequest
    ): ResponseModel<Member> {
        // Unlike putUserProfile and putUserCountry, this does not write the returned Member to
        // MemberManager.
        return memberService.updateMarketingConsentSuspend(id, param)
    }

    /**
     * Returns the same response through also. On failure nothing changes; on success the session
     * login runs before the auth type name is saved under LAST_LOGIN_AUTY_TYPE.
     */
    private fun ResponseModel<MemberInfo>.handleSignUpResult(request: SignUpRequest) =
        this.also { response ->
            if (response.isSucceeded) {
                UserSessionManager.doOnUserLogIn(response.data)
                PrefsStore.putString("LAST_LOGIN_AUTY_TYPE", request.authType.name)
            }
        }

    private fun ResponseModel<Member>.handleMemberResult() =
        this.also { response ->
            if (response.isSucceeded) {
                MemberManager.setMember(response.data)
            }
        }
}
