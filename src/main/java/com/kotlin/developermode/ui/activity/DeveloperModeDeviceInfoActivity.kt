/*
 * Shows the device info screen. In onCreate it binds a DeviceInfoViewModel to the layout, fetched
 * through ViewModelHelper with an owner provider built on this activity. Unlike the menu, remote
 * config and web view screens, it subscribes to no toast, finish or navigation events, so the
 * layout only reads values from the view model.
 */
package com.kotlin.developermode.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.valravo.sister.R
import com.kotlin.base.ui.BaseActivity
import com.kotlin.developermode.viewmodel.DeviceInfoViewModel
import com.kotlin.enumeration.ActivityType
import app.databinding.DeveloperModeDeviceInfoBinding
import viewmodelhelper.ViewModelHelper
import org.koin.androidx.viewmodel.ViewModelOwner

class DeveloperModeDeviceInfoActivity : BaseActivity<DeveloperModeDeviceInfoBinding>() {

    override val layoutResId: Int
        get() = R.layout.activity_developer_mode_device_info

    override val activityType: ActivityType
        get() = ActivityType.DEVELOPER_MODE_DEVICE_INFO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // The view model is set on the binding without any observers, so events it might send are
        // not consumed here.
        binding.setViewModel(ViewModelHelper.getViewModel(this, null, null, DeviceInfoViewModelProvider(this), DeviceInfoViewModel::class, null))
    }

    /**
     * Built lazily from the activity, which fills both arguments of
     * ViewModelOwner.from.
     */
    private class DeviceInfoViewModelProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
        override fun invoke(): ViewModelOwner {
            return ViewModelOwner.from(activity, activity)
        }
    }
}
