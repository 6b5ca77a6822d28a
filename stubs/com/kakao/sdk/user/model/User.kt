// Stand-in for the Kakao SDK's user model (com.kakao.sdk:v2-user, not served by the registry): the fields the app
// reads.
package com.kakao.sdk.user.model

data class User(
    val id: Long?,
    val kakaoAccount: Account?
)

data class Account(
    val email: String?,
    val emailNeedsAgreement: Boolean?,
    val profile: Profile?
)

data class Profile(
    val nickname: String?,
    val thumbnailImageUrl: String?
)
