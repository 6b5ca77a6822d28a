/*
 * Exposes a menu item's clicks as an Observable, passing the handled predicate straight to
 * MenuItemClickObservable.
 */
package app.clicks

import android.view.MenuItem
import androidx.annotation.CheckResult
import io.reactivex.Observable
import app.mainthread.AlwaysTrue

@CheckResult
fun MenuItem.clicks(handled: ((MenuItem) -> Boolean) = AlwaysTrue): Observable<Unit> {
    return MenuItemClickObservable(this, handled)
}
