package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * 로그인 결과를 담는 데이터 클래스(DTO)입니다.
 */
data class LoginResult @JvmOverloads constructor(
  val accessToken: AccessToken,
  val authenticationToken: AuthenticationToken? = null,
  val recentlyGrantedPermissions: Set<String>,
  val recentlyDeniedPermissions: Set<String>
)
