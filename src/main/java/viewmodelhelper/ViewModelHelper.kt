package viewmodelhelper

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Resolves a Koin view model of clazz in the store of the owner that ownerProducer gives, with the
 * Koin scope of owner; state, when given, becomes the view model's default arguments.
 */
object ViewModelHelper {

    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> getViewModel(
        owner: ComponentCallbacks,
        qualifier: Qualifier?,
        state: (() -> Bundle)?,
        ownerProducer: () -> ViewModelOwner,
        clazz: KClass<T>,
        parameters: ParametersDefinition?
    ): T {
        val storeOwner = ownerProducer().storeOwner
        val extras = MutableCreationExtras(
            (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        )
        state?.let { extras[DEFAULT_ARGS_KEY] = it() }
        return resolveViewModel(clazz, storeOwner.viewModelStore, null, extras, qualifier, owner.getKoinScope(), parameters)
    }
}
