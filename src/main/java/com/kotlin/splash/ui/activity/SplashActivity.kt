/*
 * Shows the splash screen, picks its layout from a remote flag or the locale, and drives startup
 * from SplashViewModel. onCreate builds SplashInitializer and SplashWarmer with this activity,
 * then gets the view model scoped to this activity, starts its fetch and listens on two channels.
 * A SplashResult either closes the splash with a fade or shows a failure dialog, and dialog events
 * show update or server-inspection dialogs. Back press and the exit buttons built here end the
 * whole task with finishAffinity.
 */
package com.kotlin.splash.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.state2.PendingAction
import com.valravo.sister.R
import com.kotlin.base.observeDialog
import com.kotlin.base.ui.BaseActivity
import com.kotlin.dialog.UpdateDialogs
import com.kotlin.enumeration.ActivityType
import com.kotlin.splash.viewmodel.SplashInitializer
import com.kotlin.splash.viewmodel.SplashResult
import com.kotlin.splash.viewmodel.SplashViewModel
import com.kotlin.splash.viewmodel.SplashWarmer
import com.kotlin.splash.viewmodel.UpdateType
import com.kotlin.util.LocaleUtils
import app.analytics2.RemoteConfigStore
import app.databinding.IconDividerBinding
import extension.getViewModel

class SplashActivity : BaseActivity<IconDividerBinding>() {

    override val activityType = ActivityType.SPLASH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModels()
    }

    private fun initViewModels() {
        SplashInitializer(this)
        SplashWarmer(this)
        observeViewModel()
    }

    override val layoutResId: Int
        get() = when {
            // Checked first, so the remote flag wins even for a Japanese locale.
            RemoteConfigStore.revertSplashImg -> R.layout.activity_splash

            LocaleUtils.isJapan() -> R.layout.activity_splash_jp

            else -> R.layout.activity_new_splash
        }

    override fun onBackPressed() {
        finishAffinity()
    }

    private fun observeViewModel() {
        val splashViewModel = getViewModel(
            provider = ViewModelInitializer(this),
            viewModelKClass = SplashViewModel::class
        )

        splashViewModel.checkUpdateStateAndGetMe()
        splashViewModel.getUpdateState().observe(this, ::handleSplashState)
        // Update and server-inspection results come as dialog events instead of a state.
        splashViewModel.observeDialog(this, ::handleSplashDialog)
    }

    private fun handleSplashDialog(action: PendingAction) {
        when (action.type) {
            // If a factory returns null, no dialog appears, and the splash stays open because no
            // result follows a forced update.
            UpdateType.FORCE_UPDATE -> UpdateDialogs.createForceUpdateDialog(this)?.show()
            UpdateType.SOFT_UPDATE -> UpdateDialogs.createSoftUpdateDialog(this)?.show()
            UpdateType.SERVER_CHECK -> AlertDialog.Builder(this)
                .setMessage(action.data as String)
                .setPositiveButton(R.string.finish_app) { _, _ -> exitAppOnConfirm() }
                .show()
        }
    }

    private fun handleSplashState(splashResult: SplashResult?) {
        when (splashResult) {
            SplashResult.SUCCESS -> {
                finish()
                overridePendingTransition(0, R.anim.fade_out)
            }

            SplashResult.FAIL -> {
                AlertDialog.Builder(this)
                    .setMessage(R.string.data_not_avail_msg)
                    .setPositiveButton(R.string.finish_app) { _, _ -> exitAppOnConfirm() }
                    .show()
            }

            else -> Unit
        }
    }

    private fun exitAppOnConfirm() {
        finishAffinity()
    }
}
