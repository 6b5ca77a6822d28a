/*
 * Installs CrashHandler as the default uncaught exception handler once per process, and supplies
 * the unwrap step that CrashHandler applies to every throwable first.
 */
package app.crash

import retrofit2.HttpException

object CrashInstaller {
    private var installed = false

    fun install() {
        if (installed) return

        // Read before replacing it so CrashHandler can still delegate non-member crashes to it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        val crashHandler = CrashHandler.getInstance(defaultHandler)
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)

        installed = true
    }

    fun unwrap(throwable: Throwable): Throwable {
        if (throwable is HttpException) {
            // The response text becomes the message and the original HttpException is kept as the
            // cause.
            return Exception("${throwable.response()}", throwable)
        }

        return throwable
    }
}
