/*
 * Shows the my-page screen. On create it builds the navigation, dialog and analytics delegates,
 * adds the toolbar menu, and then fetches the member through MyPageViewModel, sending that model's
 * toast, dialog, analytics and navigation events to the delegates. The view model is stored on the
 * binding so that onResume can call it again later. A static needRefresh flag, set from outside
 * through setNeedRefresh, decides on resume between a full refetch and a refresh of only the
 * header's member property. A successful result for request code 37500 is passed back to this
 * activity's caller before the activity finishes.
 */
package com.kotlin.mypage.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import com.kotlin.base.observeAmplitude
import com.kotlin.base.observeDialog
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.MemberManager
import com.kotlin.mypage.ui.widget.MyPageHeaderView
import com.kotlin.mypage.viewmodel.MyPageViewModel
import com.kotlin.view.Toolbar
import com.makeramen.roundedimageview.RoundedImageView
import app.databinding.MyPageBinding
import app.navigation4.BannerNavigator
import app.analytics3.NavigationEvent
import dialog.AccessDeniedHandler
import model.status.AccessErrorCode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import amplitude.AmplitudeDelegate

class MyPageActivity : BaseActivity<MyPageBinding>() {

    companion object {
        /**
         * The flag lives in the companion, so every instance shares it and it outlasts any one
         * activity; the first onResume that sees it true clears it.
         */
        private var needRefresh = false

        fun setNeedRefresh(flag: Boolean) {
            needRefresh = flag
        }
    }

    private lateinit var navigationDelegate: BannerNavigator
    private lateinit var dialogDelegate: AccessDeniedHandler
    private lateinit var amplitudeDelegate: AmplitudeDelegate

    override val activityType: ActivityType
        get() = ActivityType.MY_PAGE

    override val layoutResId: Int get() = R.layout.activity_my_page

    /**
     * The delegates are assigned before bindViewModel runs, because the observer lambdas there
     * read these lateinit fields.
     */
    private fun initDelegates() {
        navigationDelegate = BannerNavigator(this)
        dialogDelegate = AccessDeniedHandler(this)
        amplitudeDelegate = AmplitudeDelegate()

        setupToolbar()
        bindViewModel()
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(ViewIds.toolbar).inflateMenu(R.menu.menu_see_more)
        findViewById<Toolbar>(ViewIds.toolbar).setOnMenuItemClickListener(::onToolbarMenuItemClick)
    }

    /**
     * Every toolbar menu item opens member settings, since the clicked item is never checked;
     * returning true marks the click as handled.
     */
    private fun onToolbarMenuItemClick(menuItem: MenuItem): Boolean {
        AppRouter.openMemberSettings(this)
        return true
    }

    private fun bindViewModel() {
        val viewModel = getViewModel<MyPageViewModel>()
        viewModel.requestGetMe()
        viewModel.observeToast(this)
        // The cast succeeds only when event.type is an AccessErrorCode.
        viewModel.observeDialog(this) { event ->
            dialogDelegate.showDialog(event.type as AccessErrorCode, event.data)
        }
        viewModel.observeAmplitude(this) { entity -> amplitudeDelegate.logEvent(entity.type, entity.data) }
        viewModel.observeNavigation(this) { entity ->
            // Editing user info also receives the header's profile image and level views
            if (entity.type == NavigationEvent.GO_EDIT_USER_INFO) {
                val entityData = entity.data
                // Both views are looked up when the event arrives, so the header and its children
                // must be in the layout at that moment.
                val triple = Triple(
                    entityData,
                    findViewById<MyPageHeaderView>(ViewIds.headerView).findViewById<RoundedImageView>(ViewIds.userProfileImg),
                    findViewById<MyPageHeaderView>(ViewIds.headerView).findViewById<TextView>(ViewIds.userLevelTxt)
                )
                navigationDelegate.route(entity.type, triple)
            } else {
                navigationDelegate.route(entity.type, entity.data)
            }
        }
        // Storing the model on the binding is what lets onResume reach this same view model for a
        // refetch.
        binding.myPageViewModel = viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, and so is any request code other than 37500.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                37500 -> {
                    // Passes the event tab flag back to the caller
                    data?.let {
                        val intent = Intent()
                        intent.putExtra(
                            "moveEventTab",
                            it.getBooleanExtra(
                                "moveEventTab",
                                false
                            )
                        )
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDelegates()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            // If the binding holds no view model, no refetch happens, even though the flag has
            // already been cleared.
            binding.myPageViewModel?.requestGetMe()
        } else {
            // Without a refetch, only the header's new-consultation badge is renewed, from
            // MemberManager's refreshed property; the null check covers a layout that has no
            // header view.
            with(findViewById<MyPageHeaderView>(ViewIds.headerView)) {
                if (null != this) {
                    MemberManager.refreshMemberProperty()
                    updateProperty(MemberManager.property)
                }
            }
        }
    }
}
