/*
 * Builds the sign-up body from the form. newInstance picks the credential fields by the param's
 * type and takes nickname, birth year and sex from the profile. It takes the four marketing flags
 * from the consent. Credentials pass through to BaseSignRequest, and the remaining fields are
 * exposed to Gson.
 */
package com.kotlin.model

import com.google.gson.annotations.Expose
import com.kotlin.enumeration.AuthType
import com.kotlin.enumeration.Gender
import com.kotlin.localmodel.BaseSignUpParam
import com.kotlin.localmodel.EmailSignUpParam
import com.kotlin.localmodel.SnsSignUpParam
import com.kotlin.model.member.MemberMarketingConsentRequest

class SignUpRequest(
    authKey: String,
    authSecret: String?,
    authType: AuthType,
    payload: SnsOAuthPayload?,
    snsEmail: String?,
    @Expose val nickName: String,
    @Expose val birthYear: Int,
    @Expose val sex: Gender,
    @Expose val agreeMarketing: Boolean,
    @Expose val sendPushAd: Boolean,
    @Expose val agreeSms: Boolean,
    @Expose val agreeEmail: Boolean,
    @Expose val forceSignUp: Boolean,
    @Expose val userName: String? = null,
    @Expose val countryCode: String? = null,
    @Expose val phoneNum: String? = null,
    @Expose val passCode: String? = null
) : BaseSignRequest(authKey, authSecret, authType, payload, snsEmail) {

    companion object {
        /**
         * SNS sign-ups carry the payload and its email; email sign-ups carry the secret and the
         * phone details. A null consent agrees to no marketing channel.
         */
        fun newInstance(
            param: BaseSignUpParam?,
            profile: MemberProfileRequest,
            consent: MemberMarketingConsentRequest?
        ): SignUpRequest {
            // Each flag falls back to false on its own, so a consent object contributes whatever
            // flags it holds.
            val agreeMarketing = consent?.agreeMarketing ?: false
            val sendPushAd = consent?.sendPushAd ?: false
            val agreeSms = consent?.agreeSms ?: false
            val agreeEmail = consent?.agreeEmail ?: false
            // An SNS param sends an empty secret and takes its email from the payload; userName,
            // countryCode, phoneNum and passCode keep their null defaults.
            if (param is SnsSignUpParam) {
                return SignUpRequest(
                    param.authKey, "", param.authType, param.payload, param.payload.snsEmail,
                    profile.nickName, profile.birthYear, profile.sex,
                    agreeMarketing, sendPushAd, agreeSms, agreeEmail, param.forceSignUp
                )
            }
            // Any other param, or none, takes the email path, with no payload and no SNS email.
            // For example, a null param gives authKey "", secret "", authType EMAIL_PW,
            // forceSignUp false and null phone details.
            val emailParam = param as? EmailSignUpParam
            return SignUpRequest(
                param?.authKey ?: "", emailParam?.authSecret ?: "", param?.authType ?: AuthType.EMAIL_PW, null, null,
                profile.nickName, profile.birthYear, profile.sex,
                agreeMarketing, sendPushAd, agreeSms, agreeEmail, param?.forceSignUp ?: false,
                emailParam?.userName, emailParam?.countryCode, emailParam?.phoneNum, emailParam?.passCode
            )
        }
    }
}
