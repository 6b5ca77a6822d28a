/*
 * Shows the remote config screen. onCreate fetches DeveloperModeViewModel2 through
 * ViewModelHelper, with an owner provider built on this activity. The also block attaches
 * finish-activity and toast observers before that same instance is set on the binding. No
 * navigation observer is attached, so this screen reacts only to those two kinds of event.
 */
package com.kotlin.developermode.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.developermode.viewmodel.DeveloperModeViewModel2
import com.kotlin.enumeration.ActivityType
import app.databinding.DeveloperModeBinding6
import viewmodelhelper.ViewModelHelper
import org.koin.androidx.viewmodel.ViewModelOwner

class DeveloperModeRemoteConfigActivity : BaseActivity<DeveloperModeBinding6>() {

    override val layoutResId: Int
        get() = R.layout.activity_developer_mode_remote_config

    override val activityType: ActivityType
        get() = ActivityType.DEVELOPER_MODE_REMOTE_CONFIG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // also returns the view model itself, so observing and binding happen on one instance in a
        // single expression.
        binding.setViewModel(ViewModelHelper.getViewModel(this, null, null, RemoteConfigViewModelProvider(this), DeveloperModeViewModel2::class, null).also {
            it.observeFinishActivity(this)
            it.observeToast(this)
        })
    }

    /**
     * Defers creating ViewModelOwner until the helper invokes it, using this activity
     * for both arguments.
     */
    private class RemoteConfigViewModelProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
        override fun invoke(): ViewModelOwner {
            return ViewModelOwner.from(activity, activity)
        }
    }
}
