package com.kotlin.splash.ui.activity

import androidx.activity.ComponentActivity
import provider.HospitalViewModelProvider

/**
 * Creates the provider on demand, with the activity as both host and ViewModel store owner.
 */
class ViewModelInitializer(
    private val activity: ComponentActivity
) : () -> HospitalViewModelProvider {

    override fun invoke(): HospitalViewModelProvider {
        return HospitalViewModelProvider.create(
            activity = activity,
            storeOwner = activity
        )
    }
}
