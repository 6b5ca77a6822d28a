/*
 * Binds one shared DefaultDispatcherProvider as the DispatcherProvider for the whole Koin
 * container.
 */
package app.di

import com.kotlin.base.coroutine.DefaultDispatcherProvider
import com.kotlin.base.coroutine.DispatcherProvider
import org.koin.dsl.module

val coroutineModule = module {
    single<DispatcherProvider> {
        DefaultDispatcherProvider()
    }
}
