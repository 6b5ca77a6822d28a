package app.di

import app.operationgroup.OperationGroupLoader
import com.kotlin.developermode.viewmodel.DeveloperModeActivityManager
import com.kotlin.developermode.viewmodel.DeveloperModeViewModel
import com.kotlin.util.ImageUploader
import org.koin.dsl.module

val appServicesModule = module {
    single<OperationGroupLoader> {
        OperationGroupLoader(get())
    }

    single<ImageUploader> {
        ImageUploader(get())
    }

    // Registered only under DeveloperModeActivityManager, so requesting DeveloperModeViewModel
    // won't resolve this single instance.
    single<DeveloperModeActivityManager> {
        DeveloperModeViewModel(get())
    }
}
