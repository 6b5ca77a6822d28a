/*
 * Routes uncaught exceptions on any thread. Each throwable is first passed through
 * CrashInstaller.unwrap, then its cause chain is searched for a MemberNotExistException. If one is
 * found, the throwable is logged and the main screen is reopened; otherwise it is handed to the
 * previous default handler. Either way the app is then killed. The companion keeps one shared
 * instance.
 */
package app.crash

import com.valravo.sister.App
import com.valravo.sister.util.AppRouter
import com.kotlin.exception.data.model.MemberNotExistException
import com.kotlin.util.DeepLinkHandler

class CrashHandler private constructor(
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val unwrapped = CrashInstaller.unwrap(throwable)

        // Collects the unwrapped throwable followed by each of its causes in order, so a
        // MemberNotExistException nested at any depth is still found; for an unwrapped
        // HttpException the list starts with the wrapper Exception, then the HttpException, then
        // its causes.
        val chain = buildList {
            var current: Throwable? = unwrapped
            while (current != null) {
                add(current)
                current = current.cause
            }
        }

        if (chain.any { it is MemberNotExistException }) {
            // 회원 미존재 예외는 기록한 뒤 앱 쪽에서 처리
            DeepLinkHandler.logFatalError(unwrapped)
            AppRouter.openMainClearTask(App.getInstance())
        } else {
            // 나머지 예외는 기존 기본 핸들러로 넘기기
            defaultHandler?.uncaughtException(thread, unwrapped)
        }

        // Runs after both branches, so the process is ended even when no default handler was
        // captured.
        DeepLinkHandler.killApp()
    }

    companion object Factory {
        private var instance: CrashHandler? = null

        /**
         * The handler passed in is stored only on the first call; later calls return the existing
         * instance and ignore their argument.
         */
        fun getInstance(defaultHandler: Thread.UncaughtExceptionHandler?): CrashHandler {
            if (instance == null) {
                instance = CrashHandler(defaultHandler)
            }
            return instance!!
        }
    }
}
