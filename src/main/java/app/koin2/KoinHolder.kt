/*
 * Gives implementers the global Koin container, read again on every access.
 */
package app.koin2

import org.koin.core.context.GlobalContext
import org.koin.core.Koin

public interface KoinHolder {
    public val koin: Koin
        get() = GlobalContext.get()
}
