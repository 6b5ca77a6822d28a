/*
 * Declares a Koin module of app-wide singletons whose constructor arguments are resolved from the
 * container by type through get().
 */
package app.di

import app.operationgroup.OperationGroupLoader
import com.kotlin.developermode.viewmodel.DeveloperModeActivityManager
import com.kotlin.util.ActivityTracker
import com.kotlin.util.ImageUploader
import org.koin.dsl.module

val appServicesModule = module {
    single<OperationGroupLoader> {
        OperationGroupLoader(get())
    }

    single<ImageUploader> {
        ImageUploader(get())
    }

    single<DeveloperModeActivityManager> {
        // The ActivityTracker object itself serves as the manager.
        ActivityTracker
    }
}
