package extension

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/**
 * Resolves the Koin view model of the given class in the store of the owner that provider gives.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ComponentActivity.getViewModel(
    provider: () -> ViewModelOwner,
    viewModelKClass: KClass<T>
): T = resolveViewModel(
    viewModelKClass,
    provider().storeOwner.viewModelStore,
    extras = defaultViewModelCreationExtras,
    scope = getKoinScope()
)
