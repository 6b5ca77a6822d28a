/*
 * Implements the member repository by passing each call straight to MemberApi and returning the
 * service's response unchanged. Two calls add local side effects once the request returns:
 * registering areas of concern refreshes analytics user properties, and recording a member-first
 * event postpones the matching skip-time check. The app review update is sent for the current
 * MemberManager user id.
 */
package com.kotlin.member.data.repository

import app.concern.AreaOfConcernRequest
import com.kotlin.datalog.AnalyticsLogger
import com.kotlin.enumeration.SkipTimeType
import com.kotlin.http.MemberApi
import com.kotlin.member.data.model.MemberPointEventPayload
import com.kotlin.model.ConfigModel
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.member.BlockMemberRequest
import com.kotlin.model.member.MemberFirstRequest
import com.kotlin.model.member.MemberInfo
import com.kotlin.util.SkipTimeChecker
import app.member2.MemberBalance
import app.member2.MemberWelveVik
import app.phone.verification.PhoneVerificationRequest
import org.joda.time.DateTime

class DefaultMemberRepository(private val service: MemberApi) : MemberRepository() {

    /**
     * apply runs after the suspending request returns and yields the same ResultModel, so user
     * properties are refreshed whatever the result reports, as long as the call does not throw.
     */
    override suspend fun registerAreaOfConcern(areaOfConcern: List<String>): ResultModel = service.registerAreaOfConcern(AreaOfConcernRequest(areaOfConcern)).apply {
        AnalyticsLogger.setUserProperties()
    }

    override suspend fun fetchMemberInfo(): ResponseModel<MemberInfo> = service.fetchMyInfo()

    override suspend fun putMemberFirst(type: SkipTimeType): ResultModel = service.putMemberFirst(
        if (type == SkipTimeType.MEMBER_FIRST_EVENT_DETAIL) {
            MemberFirstRequest(DateTime.now().millis)
        } else {
            MemberFirstRequest(firstDocumentOpenTime = DateTime.now().millis)
        }
    ).apply {
        // Postponed with the same type that chose the timestamp field, without checking the
        // returned result.
        SkipTimeChecker.postpone(type)
    }

    override suspend fun blockMember(blockMember: BlockMemberRequest): ResultModel = service.blockMember(blockMember)

    override suspend fun fetchConfig(): ResponseModel<ConfigModel> = service.fetchAppVersion()

    /**
     * MemberManager.user must already be set, since its id addresses the update; the isHide flag
     * travels wrapped in MemberWelveVik.
     */
    override suspend fun putMemberAppReview(isHide: Boolean): ResultModel = service.updateMemberData(id = MemberManager.user.id, body = MemberWelveVik(isHide))

    override suspend fun fetchMemberBalance(): ResponseModel<MemberBalance> = service.getLoyaltyWalletBalance()

    override suspend fun getMemberPointEvent(): ResponseModel<MemberPointEventPayload> = service.getLoyaltyPointEvents()

    override suspend fun requestPhoneVerificationCode(request: PhoneVerificationRequest): ResultModel = service.requestPhoneVerificationCode(request)

    override suspend fun verifyPhone(request: PhoneVerificationRequest): ResultModel = service.verifyPhone(request)
}
