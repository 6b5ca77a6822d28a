package app.mainthread

import android.os.Looper
import androidx.annotation.RestrictTo
import dj.c
import io.reactivex.r_2

internal object MainThreadChecker {
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun checkMainThread(observer: r_2<*>): Boolean {
        // Off the main looper, the observer is subscribed before onError, as the observer contract
        // requires, and false tells the caller to stop.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(c.b())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
            return false
        }
        return true
    }
}
