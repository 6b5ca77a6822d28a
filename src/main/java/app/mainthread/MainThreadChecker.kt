/*
 * Checks that the caller runs on the main looper, and otherwise reports the wrong thread to the
 * observer.
 */
package app.mainthread

import android.os.Looper
import androidx.annotation.RestrictTo
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

internal object MainThreadChecker {
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun checkMainThread(observer: Observer<*>): Boolean {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // onSubscribe must come before onError, so an empty disposable is passed first;
            // callers should stop when false is returned.
            observer.onSubscribe(Disposables.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return false
        }
        return true
    }
}
