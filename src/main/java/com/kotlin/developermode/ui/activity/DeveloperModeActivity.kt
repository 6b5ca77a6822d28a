/*
 * Hosts the developer mode menu screen. onCreate builds the navigator first and then binds the
 * view model, because the navigation observer passes each event to that navigator. The view model
 * comes from ViewModelHelper with a provider that uses this activity as owner. Its toast, finish
 * and navigation events are then observed against this activity.
 */
package com.kotlin.developermode.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.developermode.viewmodel.DeveloperModeViewModel
import com.kotlin.enumeration.ActivityType
import app.databinding.DeveloperModeBinding3
import ui.navigation.DeveloperNavigator
import viewmodelhelper.ViewModelHelper
import org.koin.androidx.viewmodel.ViewModelOwner

class DeveloperModeActivity : BaseActivity<DeveloperModeBinding3>() {

    override val layoutResId: Int
        get() = R.layout.activity_developer_mode

    override val activityType: ActivityType
        get() = ActivityType.DEVELOPER_MODE

    private lateinit var naviDelegation: DeveloperNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // naviDelegation is lateinit, so it has to be assigned before observeViewModel attaches
        // the callback that reads it.
        naviDelegation = DeveloperNavigator(this)
        observeViewModel()
    }

    private fun observeViewModel() {
        binding.viewModel = ViewModelHelper.getViewModel(this, null, null, DeveloperModeViewModelProvider(this), DeveloperModeViewModel::class, null)
        (binding.viewModel as DeveloperModeViewModel).also {
            it.observeToast(this)
            it.observeFinishActivity(this)
            it.observeNavigation(this) { naviDelegation.navigate(it) }
        }
    }

    /**
     * Passes this activity as both arguments of ViewModelOwner.from, and is only run when
     * ViewModelHelper invokes it.
     */
    private class DeveloperModeViewModelProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
        override fun invoke(): ViewModelOwner {
            return ViewModelOwner.from(activity, activity)
        }
    }
}
