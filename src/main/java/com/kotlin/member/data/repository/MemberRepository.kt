/*
 * Declares the suspending member operations on top of BaseRepository: profile and config fetches,
 * member blocking, loyalty balance and point events, area-of-concern registration and phone
 * verification. Calls that only report an outcome return ResultModel, while calls that fetch data
 * return ResponseModel wrapping the payload.
 */
package com.kotlin.member.data.repository

import com.kotlin.enumeration.SkipTimeType
import com.kotlin.member.data.model.MemberPointEventPayload
import com.kotlin.model.ConfigModel
import com.kotlin.model.ResponseModel
import com.kotlin.model.ResultModel
import com.kotlin.model.member.BlockMemberRequest
import com.kotlin.model.member.MemberInfo
import com.kotlin.repository.BaseRepository
import app.member2.MemberBalance
import app.phone.verification.PhoneVerificationRequest

abstract class MemberRepository : BaseRepository() {

    abstract suspend fun fetchMemberInfo(): ResponseModel<MemberInfo>

    /**
     * The type decides which timestamp field is sent and which skip timer is postponed in
     * DefaultMemberRepository.
     */
    abstract suspend fun putMemberFirst(type: SkipTimeType): ResultModel

    abstract suspend fun blockMember(blockMember: BlockMemberRequest): ResultModel

    abstract suspend fun fetchConfig(): ResponseModel<ConfigModel>

    /**
     * Overrides cannot redeclare defaults, so a call with no argument passes true to every
     * implementation.
     */
    abstract suspend fun putMemberAppReview(isHide: Boolean = true): ResultModel

    abstract suspend fun registerAreaOfConcern(areaOfConcern: List<String>): ResultModel

    abstract suspend fun fetchMemberBalance(): ResponseModel<MemberBalance>

    abstract suspend fun getMemberPointEvent(): ResponseModel<MemberPointEventPayload>

    abstract suspend fun requestPhoneVerificationCode(request: PhoneVerificationRequest): ResultModel

    abstract suspend fun verifyPhone(request: PhoneVerificationRequest): ResultModel
}
