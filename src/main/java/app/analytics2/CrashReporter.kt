package app.analytics2

import com.valravo.sister.util.MainThread2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kotlin.enumeration.BuildType
import com.kotlin.model.Member
import com.kotlin.util.DeepLinkHandler
import logging.Logger2

/**
 * Firebase Crashlytics 래퍼
 */
object CrashReporter {

    /**
     * 예외 기록
     * debug 빌드인 경우 스택트레이스를 로그로 출력하고
     * 메시지를 표시한다.
     */
    fun recordException(e: Throwable) {
        // Firebase Crashlytics에 전달
        FirebaseCrashlytics.getInstance().recordException(e)
        // debug 빌드에서는 로그와 스택트레이스 출력
        if (BuildType.isDebuggable()) {
            // The exception has already gone to Crashlytics. Debug builds also print it and then
            // each stack frame as its own error line.
            Logger2.error(e.toString())
            for (element in e.stackTrace) {
                Logger2.error(element.toString())
            }
            MainThread2.post {
                // A null exception message shows as "NonFatalError: null".
                DeepLinkHandler.showMessage("NonFatalError: ${e.message}")
            }
        }
    }

    /**
     * 회원 정보로 Crashlytics 사용자 식별 설정
     */
    fun setUser(member: Member) {
        FirebaseCrashlytics.getInstance().setUserId(member.id.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("USER_NICK_NAME", member.getNickName())
    }
}
