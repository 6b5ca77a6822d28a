/*
 * Gives Koin a ViewModelOwner, so the view model lives in this activity's ViewModelStore and uses
 * its saved-state registry.
 */
package com.kotlin.splash.ui.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelInitializer(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(
            storeOwner = activity,
            stateRegistry = activity
        )
    }
}
