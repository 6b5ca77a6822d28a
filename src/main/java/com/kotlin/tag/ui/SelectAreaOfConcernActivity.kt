/*
 * Screen that loads tags through a TagViewModel bound to its layout, and closes itself when the
 * view model signals finish or navigation. Tag loading is started before the finish, toast and
 * navigation observers are attached.
 */
package com.kotlin.tag.ui

import app.analytics5.AmplitudeLogger
import android.os.Bundle
import com.valravo.sister.R
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeNavigation
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.tag.TagViewModel
import app.databinding.TagBinding3
import viewmodelhelper.ViewModelHelper
import org.koin.androidx.viewmodel.ViewModelOwner

class SelectAreaOfConcernActivity : BaseActivity<TagBinding3>() {
    override val activityType: ActivityType
        get() = ActivityType.SELECT_AREA_OF_CONCERN

    override val layoutResId: Int
        get() = R.layout.activity_select_area_of_concern

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The analytics event is sent after the default back handling has run, always with the
        // fixed value "pass".
        AmplitudeLogger.trackFinishFavoriteView("pass")
    }

    private fun init() {
        // The owner lambda passes this activity as both the store owner and the state-registry
        // owner, so the view model is scoped to this screen.
        binding.tagViewModel = ViewModelHelper.getViewModel(
            this,
            null,
            null,
            { ViewModelOwner.from(this, this) },
            TagViewModel::class,
            null
        )
        val viewModel = binding.tagViewModel as TagViewModel
        viewModel.loadTags()
        viewModel.observeFinishActivity(this)
        viewModel.observeToast(this)
        // The lambda given for navigation finishes this activity instead of opening another
        // screen.
        viewModel.observeNavigation(this) { finish() }
    }
}
