package app.clicks

import android.view.MenuItem
import androidx.annotation.CheckResult
import io.reactivex.Observable
import app.mainthread.a_2

/**
 * The handled function decides for each click whether to emit it and consume it.
 */
@CheckResult
fun MenuItem.clicks(handled: ((MenuItem) -> Boolean) = a_2): Observable<Unit> {
    return MenuItemClickObservable(this, handled)
}
