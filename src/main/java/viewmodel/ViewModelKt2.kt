/*
 * Extension on a_2 that passes all its arguments unchanged to resolveScopedViewModel. It adds
 * f().l(), evaluated on the receiver at every call, as the first argument.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import filter.ItemTypeFilter
import org.koin.core.a_2
import owner.HospitalViewModelProvider
import params.PaymentParams
import qualifier.Qualifier
import scopedviewmodel.resolveScopedViewModel

fun <T : ViewModel> a_2.resolveViewModel(
    qualifier: Qualifier?,
    parameters: (() -> Bundle)?,
    owner: () -> HospitalViewModelProvider,
    clazz: ItemTypeFilter<T>,
    extras: (() -> PaymentParams)?,
): T = resolveScopedViewModel(f().l(), qualifier, parameters, owner, clazz, extras)
