package com.kotlin.http

/**
 * The constants carry no status number. The matching code appears only in each comment.
 */
enum class HttpErrorCode {
    BAD_REQUEST, //400 프로토콜에러(잘못된 클라이언트 요청)
    UNAUTHORIZED, //401 프로토콜에러(인증되지 않은 요청에 리소스 요청)
    NOT_FOUND, //404 존재하지 않는 리소스 요청 오류
    INTERNAL_ERROR //500 서버 내부 오류
    ;
}
