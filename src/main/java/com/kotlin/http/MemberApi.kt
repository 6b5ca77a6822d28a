/*
 * Declares the Retrofit calls for member accounts: sign-in and sign-up, profile and consent
 * updates, nickname checks, device registration, phone verification, loyalty wallet reads and
 * app-version settings. Paths are relative, so each one resolves against the base URL of the
 * Retrofit instance that builds this interface. Several endpoints appear twice, once returning an
 * RxJava Single and once as a suspend function, so callers can pick either style without changing
 * the request. Many updates share PUT member/{id}, and only the body type decides which fields the
 * server receives.
 */
package com.kotlin.http

import app.analytics.profile.DataLogMemberProfile
import app.concern.AreaOfConcernRequest
import app.member2.MemberBalance
import app.member2.MemberWelveVik
import app.nickname.NicknameRecommendation
import app.phone.verification.PhoneVerificationRequest
import com.kotlin.enumeration.AuthType
import com.kotlin.member.data.model.MemberPointEventPayload
import com.kotlin.model.ConfigModel
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.MemberProfileRequest
import com.kotlin.model.PasswordResetRequest
import com.kotlin.model.PushInfoRequest
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.SignInRequest
import com.kotlin.model.SignUpRequest
import com.kotlin.model.SignUpValidateRequest
import com.kotlin.model.TemporalPasswordRequest
import com.kotlin.model.UserTypeCheckResultModel
import com.kotlin.model.login.SignUpValidate
import com.kotlin.model.member.BlockMemberRequest
import com.kotlin.model.member.MemberCountryRequest
import com.kotlin.model.member.MemberFirstRequest
import com.kotlin.model.member.MemberInfo
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.model.member.MemberNameRequest
import com.kotlin.model.member.MemberOptionalRequest
import com.kotlin.model.member.MemberPhoneMarketingRequest
import com.kotlin.model.member.MemberProperty
import com.kotlin.model.member.MemberWithdrawRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MemberApi {

    @PUT("member/v2/logout")
    fun logout(): Single<ResultModel>

    /**
     * Same request as fetchMyInfo below; this form emits once through a Single, while the other
     * returns directly inside a coroutine.
     */
    @GET("member/v2/me")
    fun getMyInfo() : Single<ResponseModel<MemberInfo>>

    @GET("member/v2/me")
    suspend fun fetchMyInfo(): ResponseModel<MemberInfo>

    /**
     * The body type, not the path, is what separates this call from the other PUT member/{id}
     * methods, so the server sees only the fields that body class serializes.
     */
    @PUT("member/{id}")
    fun updateMemberProfile(
        @Path("id") id: Long,
        @Body body: MemberProfileRequest
    ): Single<ResponseModel<Member>>

    @PUT("member/{id}")
    fun updateMarketingConsent(
        @Path("id") id: Long,
        @Body body: MemberMarketingConsentRequest
    ): Single<ResponseModel<Member>>

    @PUT("member/{id}")
    fun updateMemberName(
        @Path("id") id: Long,
        @Body body: MemberNameRequest
    ) : Single<ResponseModel<Member>>

    @PUT("member/v2/password")
    fun changePassword(
        @Body request: PasswordResetRequest
    ) : Single<ResponseModel<MemberInfo>>

    @POST("member/v2/signup")
    fun signUp(@Body body: SignUpRequest): Single<ResponseModel<MemberInfo>>

    /**
     * Rx twin of checkNicknameDuplicate; the nickname travels as the nickName query parameter, and
     * the Boolean comes back inside ResponseModel.
     */
    @GET("member/v2/nickname/dup")
    fun checkNicknameDuplicateRx(@Query("nickName") nickName: String): Single<ResponseModel<Boolean>>

    @GET("member/v2/nickname/dup")
    suspend fun checkNicknameDuplicate(@Query("nickName") nickName: String): ResponseModel<Boolean>

    /**
     * Retrofit's string conversion turns authType into query text; for an enum without a custom
     * converter, that text is its toString result.
     */
    @GET("member/email/loginable")
    fun checkEmailLoginable(
        @Query("email") email: String,
        @Query("authType") authType: AuthType
    ): Single<ResponseModel<Boolean>>

    @POST("member/v2/login")
    fun signIn(@Body body: SignInRequest): Single<ResponseModel<MemberInfo>>

    @PUT("member/v2/find/pw")
    fun findPassword(@Body request: TemporalPasswordRequest): Single<ResultModel>

    @GET("member/v2/recent")
    fun getRecentMemberProperty(): Single<ResponseModel<MemberProperty>>

    @PUT("member/{id}")
    suspend fun updateMemberProfileSuspend(
        @Path("id") id: Long,
        @Body body: MemberProfileRequest
    ): ResponseModel<Member>

    /**
     * Shares PUT member/{id} with the profile updates, but sends a MemberWelveVik body and returns
     * a bare ResultModel with no Member payload.
     */
    @PUT("member/{id}")
    suspend fun updateMemberData(
        @Path("id") id: Long,
        @Body body: MemberWelveVik
    ): ResultModel

    @POST("member/v2/signup/validate")
    fun validateSignUp(@Body body: SignUpValidateRequest): Single<ResponseModel<SignUpValidate>>

    @PUT("member/{id}")
    fun updateMemberCountry(
        @Path("id") id: Long,
        @Body body: MemberCountryRequest
    ): Single<ResponseModel<Member>>

    @POST("member/block-member")
    suspend fun blockMember(@Body body: BlockMemberRequest): ResultModel

    @PUT("member/{id}")
    suspend fun updateMarketingConsentSuspend(
        @Path("id") id: Long,
        @Body body: MemberMarketingConsentRequest
    ): ResponseModel<Member>

    @POST("member/v2/signup")
    suspend fun signUpSuspend(@Body body: SignUpRequest): ResponseModel<MemberInfo>

    @PUT("member/{id}")
    suspend fun updatePhoneMarketingSuspend(
        @Path("id") id: Long,
        @Body body: MemberPhoneMarketingRequest
    ): ResponseModel<Member>

    @PUT("member/{id}")
    suspend fun updateMemberCountrySuspend(
        @Path("id") id: Long,
        @Body body: MemberCountryRequest
    ): ResponseModel<Member>

    @PUT("member/v2/{id}/agree-review-event-recommend")
    @FormUrlEncoded
    fun agreeReviewEventRecommend(
        @Path("id") id: Long,
        @Field("agree") agree: Boolean
    ): Single<ResponseModel<Member>>


    @GET("amplitude/profile")
    suspend fun getAmplitudeProfile():
            ResponseModel<DataLogMemberProfile>

    /**
     * Balance and point events both sit under the rewards loyalty-wallet path for the current
     * user, so no member id is passed.
     */
    @GET("rewards/user/me/loyalty-wallet/balance")
    suspend fun getLoyaltyWalletBalance():
            ResponseModel<MemberBalance>

    @GET("rewards/user/me/loyalty-wallet/point-events")
    suspend fun getLoyaltyPointEvents():
            ResponseModel<MemberPointEventPayload>
    /**
     * Register current device info to server.
     * @param request device info of this device.
     */
    @PUT("device")
    fun registerPushInfo(@Body request: PushInfoRequest): Single<ResultModel>

    /**
     * The body comes first so callers can pass only the body; the id default reads
     * MemberManager.user at each such call and throws if no user is set.
     */
    @PUT("member/{id}/first")
    suspend fun putMemberFirst(
        @Body body: MemberFirstRequest,
        @Path("id")id:Long = MemberManager.user!!.id)
    : ResultModel

    @PUT("member/{id}/first")
    fun putMemberFirstRx(
        @Body body: MemberFirstRequest,
        @Path("id")id:Long = MemberManager.user!!.id)
    : Single<ResultModel>

    @PUT("member/{id}/appreview")
    fun postAppReview(@Path("id")id:Long): Single<ResultModel>

    /**
     * Another PUT member/{id} variant; as with putMemberFirst, omitting id requires
     * MemberManager.user to be non-null.
     */
    @PUT("member/{id}")
    suspend fun registerAreaOfConcern(
        @Body body: AreaOfConcernRequest,
        @Path("id") id: Long = MemberManager.user!!.id)
            : ResultModel

    /**
     * Both identifiers go out as query parameters, and the reply is the UserTypeCheckResultModel
     * itself, not wrapped in ResponseModel.
     */
    @GET("device/member")
    fun getDeviceMember(
        @Query("deviceId") deviceId: String,
        @Query("drmId") drmId: String
    ): Single<UserTypeCheckResultModel>

    @POST("member/{id}/optional")
    fun postOptionalMember(@Path("id")
                           id:Long,
                           @Body body: MemberOptionalRequest)
    : Single<ResponseModel<Member>>

    /**
     * Withdrawal is a POST to member/{id}/delete carrying a MemberWithdrawRequest body, not an
     * HTTP DELETE.
     */
    @POST("member/{id}/delete")
    fun withdrawMember(
        @Path("id") id: Long,
        @Body body: MemberWithdrawRequest
    ): Single<ResultModel>


    /**
     * Single form of fetchAppVersion; both hit settings/app-version and wrap ConfigModel in
     * ResponseModel.
     */
    @GET("settings/app-version")
    fun getAppVersion(): Single<ResponseModel<ConfigModel>>


    /**
     * Register installed device info to server.
     * @param request device info of this device.
     */
    @POST("device/installed")
    fun registerInstalledDevice(@Body request: PushInfoRequest): Single<ResultModel>

    /**
     * verifyPhone and requestPhoneVerificationCode take the same PhoneVerificationRequest type and
     * differ only by path.
     */
    @POST("member/v2/verify-phone")
    suspend fun verifyPhone(@Body body: PhoneVerificationRequest): ResultModel

    @POST("member/v2/request-phone-verification-code")
    suspend fun requestPhoneVerificationCode(@Body body: PhoneVerificationRequest): ResultModel

    @GET("settings/app-version")
    suspend fun fetchAppVersion(): ResponseModel<ConfigModel>

    /**
     * targetLang is sent as the targetLang query parameter, and the results arrive in a
     * NicknameRecommendation.
     */
    @GET("member/v2/nickname/recommend")
    suspend fun getRecommendedNicknames(
        @Query("targetLang") targetLang: String
    ): ResponseModel<NicknameRecommendation>
}
