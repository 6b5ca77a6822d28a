/*
 * Sends a marketing-consent update for a member through the profile settings repository on the IO
 * dispatcher, wrapped in executeSilently. When a response comes back, its data becomes the current
 * member in MemberManager, while a null response leaves the stored member as it was.
 */
package com.kotlin.profile.usecase

import com.kotlin.base.coroutine.executeSilently
import com.kotlin.model.Member
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseModel
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.profile.data.repository.ProfileSettingRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject

class PutMemberConsentSilentUseCase {
    companion object {
        private val repository: ProfileSettingRepository by inject(ProfileSettingRepository::class.java)
        suspend operator fun invoke(id: Long, request: MemberMarketingConsentRequest) = withContext(
            Dispatchers.IO) {
            val response : ResponseModel<Member>? = executeSilently { repository.putMarketingConsent(id,request) }
            response?.let { MemberManager.setMember(it.data) }
        }
    }

}
