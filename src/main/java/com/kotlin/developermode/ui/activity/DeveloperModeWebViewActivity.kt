/*
 * Hosts the developer web view screen. onCreate binds a WebViewViewModel obtained through
 * ViewModelHelper, with an owner provider built on this activity, and observes its finish-activity
 * event with a callback that closes the screen. Back presses skip the default handler and go to
 * the custom WebView found by id, which decides what back does.
 */
package com.kotlin.developermode.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.ui.BaseActivity
import com.kotlin.developermode.viewmodel.WebViewViewModel
import com.kotlin.enumeration.ActivityType
import com.kotlin.web.ui.widget.WebView
import app.databinding.DeveloperModeBinding7
import viewmodelhelper.ViewModelHelper
import org.koin.androidx.viewmodel.ViewModelOwner

class DeveloperModeWebViewActivity : BaseActivity<DeveloperModeBinding7>() {

    override val layoutResId: Int
        get() = R.layout.activity_developer_mode_web_view

    override val activityType: ActivityType
        get() = ActivityType.DEVELOPER_MODE_WEB_VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen with back depends entirely on
        // handleBackPressed.
        findViewById<WebView>(ViewIds.webView).handleBackPressed()
    }

    private fun observeViewModel() {
        binding.setDeveloperViewModel(ViewModelHelper.getViewModel(this, null, null, WebViewViewModelProvider(this), WebViewViewModel::class, null).also {
            // The explicit lambda finishes this activity when the view model sends its finish
            // event, as openWebView does.
            it.observeFinishActivity(this) {finish()}
        })
    }

    /**
     * Lazy factory handed to ViewModelHelper, using this activity for both arguments of
     * ViewModelOwner.from.
     */
    private class WebViewViewModelProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
        override fun invoke(): ViewModelOwner {
            return ViewModelOwner.from(activity, activity)
        }
    }
}
