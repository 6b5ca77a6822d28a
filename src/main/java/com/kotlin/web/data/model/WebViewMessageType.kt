package com.kotlin.web.data.model

/**
 * Constant names must match the page's type strings exactly, including case. Renaming one makes
 * that message deserialize as unknown.
 */
enum class WebViewMessageType {
        // request Auth
        requestAuthToken,
        replyAuthToken,

        // request AB test
        requestABTest,
        replyABTest,

        // 클립보드 복사
        copyText,

        // 딥링크 이동
        goDeepLink,

        // 상담 요청
        normalConsultationRequested,
        chatConsultationRequested,
        callConsultationRequested,

        // 구매
        purchaseRequested,

        // 공유
        activateShare,

        // 찜/해제
        activateZzim,
        toggleZzim,

        checkChatConsultation,
        makeACall,

        // event logging
        recordAtEventCollector,
        recordAtBraze,
        recordAtAmplitude,

        // 웹뷰 실행
        goWebView,

        // 공유 텍스트 리스트
        shareTextList,

        // 웹뷰가 화면에 보여질때
        onAppear,

        // 서버로부터 Remote Config 요청
        requestRemoteConfig,
        replyRemoteConfig,

        // etc
        unknown,
}
