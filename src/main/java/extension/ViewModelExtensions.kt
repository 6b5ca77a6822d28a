package extension

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import viewmodelhelper.ViewModelHelper
import kotlin.reflect.KClass

/**
 * Resolves the Koin view model of the given class in the store of the owner that provider gives.
 */
fun <T : ViewModel> ComponentActivity.getViewModel(
    provider: () -> ViewModelOwner,
    viewModelKClass: KClass<T>
): T = ViewModelHelper.getViewModel(this, null, null, provider, viewModelKClass, null)
