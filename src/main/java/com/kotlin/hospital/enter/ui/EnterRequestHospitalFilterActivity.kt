/*
 * Lets the user edit a hospital search filter across two tabs, region and operation, starting from
 * the filter passed in the launching intent. The view model is created, seeded with that filter,
 * and observed for toasts and for a finish signal. On finish, the view model's current filter is
 * placed in a RESULT_OK intent. The pager then opens on the tab that matches the incoming filter's
 * type.
 */
package com.kotlin.hospital.enter.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.content.Intent
import android.os.Parcelable
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import app.animation.TabPagerAdapter
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.enter.model.EnterRequestHospitalFilter
import com.kotlin.hospital.enter.viewmodel.HospitalFilterViewModel
import com.kotlin.view.FontTabLayout
import app.databinding.EnterButtonsBinding
import app.region.SearchAxis
import viewmodelhelper.ViewModelHelper
import org.koin.androidx.viewmodel.ViewModelOwner

class EnterRequestHospitalFilterActivity : BaseActivity<EnterButtonsBinding>() {

    override val layoutResId: Int get() = R.layout.activity_enter_request_hospital_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    private fun initialize() {
        initViewModel()
        setupViewPager()
    }

    /**
     * Read from the intent on each access; the !! makes a missing "filter" extra throw, so callers
     * must always supply one.
     */
    private val filterFromIntent
        get() = intent.getParcelableExtra<EnterRequestHospitalFilter>("filter")!!

    private fun setupViewPager() {
        TabPagerAdapter(supportFragmentManager).apply {
            addFragment(getString(R.string.position), EnterRequestHospitalRegionFilterFragment())
            addFragment(getString(R.string.op_tag_name), EnterRequestHospitalOperationFilterFragment())
        }.let {
            findViewById<ViewPager>(ViewIds.viewPager).adapter = it
            findViewById<FontTabLayout>(ViewIds.tabLayout).setupWithViewPager(findViewById(ViewIds.viewPager))
            // Tab positions follow the order of the addFragment calls above: region is 0, operation is 1.
            when(filterFromIntent.type) {
                SearchAxis.REGION -> findViewById<ViewPager>(ViewIds.viewPager).currentItem = 0
                SearchAxis.OPERATION -> findViewById<ViewPager>(ViewIds.viewPager).currentItem = 1
                else -> {}
            }

        }

    }

    private fun initViewModel() {
        binding.viewModel = ViewModelHelper.getViewModel(
            this,
            null,
            null,
            { ViewModelOwner.from(this, this) },
            HospitalFilterViewModel::class,
            null
        )
            .apply {

                // Up to API 23 the filter is applied after a short delay.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // Inside apply, this one-argument call is the view model's own applyFilter.
                    // The delayed branch below reaches the same method through the activity's
                    // two-argument helper.
                    applyFilter(filterFromIntent)
                }else {
                    Handler().postDelayed({ applyFilter(this, this@EnterRequestHospitalFilterActivity) }, 100)
                }

                observeToast(this@EnterRequestHospitalFilterActivity)
                // The lambda only sets the result. The "filter" extra it returns is what
                // EnterRequestHospitalListActivity passes to filterHospitals when the value is
                // non-null.
                observeFinishActivity(this@EnterRequestHospitalFilterActivity) {
                    Intent().apply {
                        putExtra("filter", getFilter().value as Parcelable?)
                    }.also {
                        setResult(Activity.RESULT_OK, it)
                    }
                }
            }
    }

    /**
     * Lets the delayed Runnable reach the view model and the intent's filter through explicit
     * arguments.
     */
    private fun applyFilter(viewModel: HospitalFilterViewModel, activity: EnterRequestHospitalFilterActivity) {
        viewModel.applyFilter(activity.filterFromIntent)
    }

    override val activityType: ActivityType
        get() = ActivityType.ENTER_REQUEST_HOSPITAL_FILTER

}
