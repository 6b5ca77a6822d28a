package app.koin2

import koin.setup.GlobalKoinHolder
import org.koin.core.Koin

public interface KoinHolder {
    /**
     * Implementers get the globally held Koin unless they override this getter.
     */
    public val koin: Koin
        get() = GlobalKoinHolder.get()
}
