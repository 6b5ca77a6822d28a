package com.kotlin.model

import com.google.gson.annotations.Expose

/**
 * 아이디 로그인 요청 데이터 객체
 * @param loginId 아이디
 * @param loginPw 비밀번호
 */
data class IdLoginRequestModel(
    @Expose val loginId: String,
    @Expose val loginPw: String,
    @Expose val deviceModel: String? = null,
    @Expose val deviceVersion: String? = null,
)
