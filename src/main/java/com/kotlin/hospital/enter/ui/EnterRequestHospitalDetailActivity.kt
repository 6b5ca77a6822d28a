/*
 * Shows one hospital's detail in a collapsing app bar above two tabs, hospital info and menu, and
 * hands its enter-request state back to the caller on back. The view model is created and bound
 * first. It loads the detail for the intent's hospitalId and exposes a selected index. When that
 * index arrives, the pager jumps to the menu tab and the menu fragment scrolls to it. As the app
 * bar collapses, the toolbar icon and title colours are blended by the scroll progress.
 */
package com.kotlin.hospital.enter.ui

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.valravo.sister.ViewIds
import app.animation.TabPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.valravo.sister.R
import com.kotlin.base.observeToast
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.hospital.enter.viewmodel.HospitalDetailViewModel
import com.kotlin.view.FontTabLayout
import app.databinding.HospitalEnterBinding6
import app.state2.OneShot
import viewmodelhelper.ViewModelHelper
import org.koin.androidx.viewmodel.ViewModelOwner

class EnterRequestHospitalDetailActivity : BaseActivity<HospitalEnterBinding6>() {
    /**
     * Both fragments are held as fields, so the adapter hosts the same menu fragment instance that
     * onResultReceived later scrolls.
     */
    private val infoFragment = EnterRequestHospitalInfoFragment()
    private val menuFragment = EnterRequestHospitalMenuFragment()
    private val menuTabIndex = 1

    override val layoutResId: Int get() = com.valravo.sister.R.layout.activity_enter_request_hospital_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    /**
     * LiveData delivers values only once the activity is started, which comes after onCreate has
     * also set up the pager, so onResultReceived finds the adapter in place.
     */
    private fun initialize() {
        initViewModel()
        setupToolbar()
        setupViewPager()
    }

    private fun initViewModel() {
        binding.setViewModel(ViewModelHelper.getViewModel(
            this,
            null,
            null,
            { ViewModelOwner.from(this, this) },
            HospitalDetailViewModel::class,
            null
        )
            .apply {
                loadHospitalDetail(hospitalId)
                observeResult(getSelectedIndex())
                observeToast(this@EnterRequestHospitalDetailActivity)
            })
    }

    private fun setupToolbar() {
        findViewById<AppBarLayout>(ViewIds.appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener(this::updateToolbarColors)
        )
        findViewById<Toolbar>(ViewIds.toolbar).apply {
            setTitleTextAppearance(this@EnterRequestHospitalDetailActivity, com.valravo.sister.R.style.T01H120LeftWhite)
            setNavigationOnClickListener(this@EnterRequestHospitalDetailActivity::onNavigationClick)
        }
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun setupViewPager() {
        TabPagerAdapter(supportFragmentManager).apply {
            addFragment(getString(com.valravo.sister.R.string.hospital_info), infoFragment)
            addFragment(getString(com.valravo.sister.R.string.menu), menuFragment)
        }.let {
            findViewById<ViewPager>(ViewIds.viewPager).adapter = it
            findViewById<FontTabLayout>(ViewIds.tabLayout).setupWithViewPager(findViewById(ViewIds.viewPager))
        }
    }

    private fun updateToolbarColors(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The scroll range is the collapsing layout's height less its minimum height; for example,
        // 600 - 168 gives 432 px.
        val totalScrollRange = findViewById<CollapsingToolbarLayout>(ViewIds.collapsingToolbarLayout).height - ViewCompat.getMinimumHeight(
            findViewById<CollapsingToolbarLayout>(
                ViewIds.collapsingToolbarLayout
            )
        )
        // verticalOffset runs from 0 when expanded down to minus the range, so with a range of 432
        // an offset of -216 gives a progress of 0.5, halfway between each pair of colours below.
        val progress = kotlin.math.abs(verticalOffset).toFloat() / totalScrollRange

        val fromColor = getColor(R.color.white)
        val white = getColor(R.color.white)


        val newTextColor = ColorUtils.blendARGB(white, getColor(com.valravo.sister.R.color.color_4c4c4c), progress)
        val newBoxColor = ColorUtils.blendARGB(fromColor, getColor(R.color.black), progress)

        // The navigation icon fades from white to grey, while the title fades from white to black.
        findViewById<Toolbar>(ViewIds.toolbar).apply {
            navigationIcon?.setColorFilter(newTextColor, PorterDuff.Mode.SRC_ATOP)

            setTitleTextColor(newBoxColor)
        }
    }

    private fun observeResult(data: LiveData<OneShot<Int>>) {
        data.observe(this) {
            onResultReceived(it)
        }
    }

    /**
     * Only a non-null value from take() moves the pager to the menu tab and scrolls the menu
     * fragment to that position.
     */
    private fun onResultReceived(it: OneShot<Int>) {
       it.take()?.let {
           findViewById<ViewPager>(ViewIds.viewPager).currentItem =  menuTabIndex
           menuFragment.scrollToPosition(it)
       }
    }

    private
    /**
     * Read from the launching intent on every access; it is -1 when there is no hospitalId extra.
     */
    val hospitalId
    get() = intent.getLongExtra("hospitalId", -1)

    override val activityType: ActivityType
        get() = ActivityType.ENTER_REQUEST_HOSPITAL_DETAIL

    /**
     * These extra keys are the ones EnterRequestHospitalListActivity reads in onActivityResult.
     * Setting the result and finish() both run inside the let, so both depend on a bound view
     * model.
     */
    override fun onBackPressed() {
        binding.viewModel?.let {
            Intent().apply {
                putExtra("enterRequestStateChanged", it.isEnterRequested())
                putExtra("hospital", it.getHospital().value as Parcelable?)
            }.also {
                setResult(Activity.RESULT_OK, it)
            }.run {
                finish()
            }
        }
    }
}
