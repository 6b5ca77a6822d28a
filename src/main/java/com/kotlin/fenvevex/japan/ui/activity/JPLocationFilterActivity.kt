/*
 * Hosts a tabbed region picker. onCreate fills a ViewPager2 from RegionPagerAdapter and links it
 * to the TabLayout. It then gets the JPLocationViewModel scoped to this activity and binds it to
 * the layout. When the view model's finish callback runs, the activity sets an OK result with the
 * stage it was launched from and the currently selected regions.
 */
package com.kotlin.fenvevex.japan.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.viewpager2.widget.ViewPager2
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kotlin.base.observeFinishActivity
import com.kotlin.base.ui.BaseActivity
import com.kotlin.enumeration.ActivityType
import com.kotlin.fenvevex.japan.data.model.SearchStage
import app.databinding.ContentTabsBinding
import region.adapter.RegionPagerAdapter
import app.fenvevex.location.JPLocationViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import viewmodelhelper.ViewModelHelper

class JPLocationFilterActivity : BaseActivity<ContentTabsBinding>() {

    private fun setupViewPager() {
        val pagerAdapter = RegionPagerAdapter(this)
        val viewPager = findViewById<ViewPager2>(ViewIds.viewPager)

        viewPager.adapter = pagerAdapter

        // Each tab's label is the adapter's title for the same position, and attach() creates the
        // tabs from the pager's pages.
        TabLayoutMediator(
            findViewById<TabLayout>(ViewIds.tabLayout),
            findViewById<ViewPager2>(ViewIds.viewPager)
        ) { tab, position ->
            pagerAdapter.run {
                tab.text = getTitle(position)
            }
        }.attach()

        // ViewPager 초기화 후 ViewModel 설정
        setupLocationViewModel()
    }

    private fun setupLocationViewModel() {
        val binding = binding
        // The owner passed here is this activity, so the view model lives in this activity's
        // ViewModelStore.
        val viewModel = ViewModelHelper.getViewModel(
            this,
            null,
            null,
            { ViewModelOwner.from(this, this) },
            JPLocationViewModel::class,
            null
        ).apply {
            // The block builds the result returned to the caller: the launch origin and the
            // selected regions as a parcelable list.
            observeFinishActivity(this@JPLocationFilterActivity) {
                val intent = Intent().apply {
                    putExtra("origin", origin)
                    putParcelableArrayListExtra("selectedRegionList", getSelectedRegions().value as ArrayList<out Parcelable>)
                }
                setResult(Activity.RESULT_OK, intent)
            }
            restoreSelections()
        }
        // Hands the view model to the layout's data binding.
        binding.setTabViewModel(viewModel)
    }

    /**
     * Read from the launch intent on each access; it is null when the extra is missing or is not a
     * SearchStage.
     */
    private val origin: SearchStage?
        get() {
            val intent = intent
            return intent.getSerializableExtra("origin") as? SearchStage
        }

    override val activityType: ActivityType
        get() = ActivityType.TOTAL_SEARCH_LOCATION_FILTER

    override val layoutResId get() = R.layout.jp_activity_location_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewPager()
    }

}
