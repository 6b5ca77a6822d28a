/*
 * Returns the receiver's own Koin when it is a KoinHolder, otherwise falls back to the global Koin
 * context.
 */
package app.koin

import android.content.ComponentCallbacks
import app.koin2.KoinHolder
import org.koin.core.context.GlobalContext
import org.koin.core.Koin

fun ComponentCallbacks.koinFrom(): Koin {
    return (this as? KoinHolder)?.koin
        ?: GlobalContext.get()
}
