/*
 * Lets the user narrow a total search by a price range, set on a two-thumb slider, and by subway
 * and district codes, chosen on a separate location screen. onCreate reads the caller id and a
 * filter taken from ObjectCache, positions the slider from the filter's price range and reloads
 * locations from StationCodeCache. Slider moves rewrite priceRange and its label, and
 * onActivityResult replaces the location lists. Apply writes the lists back to StationCodeCache,
 * posts a SearchFilterEvent for the caller id, sets a result Intent and closes the screen.
 */
package com.kotlin.fenvevex.activity

import app.navigation.SearchNavigator
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics5.JpEventTracker
import app.event.SearchFilterEvent
import app.event.TargetedEventBus
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.ObjectCache
import com.valravo.sister.util.StringUtils2
import com.kotlin.fenvevex.value.JPCostRange
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.localmodel.TotalSearchFilterData
import com.kotlin.model.Code
import com.kotlin.model.MemberManager
import com.kotlin.util.StationCodeCache
import io.apptik.widget.MultiSlider
import app.searchfilter.SearchFilterType

class JPTotalSearchPageFilterActivity : BaseActivity() {
    companion object {
        /**
         * Only results carrying this request code update the location lists.
         */
        const val REQ_CODE_SUBWAY = 153
        /**
         * Intent extra holding the ObjectCache key of the filter in effect when the screen opens.
         */
        const val KEY_ALREADY_SELECTED_FILTER = "keyAlreadySelectedFilter"
        /**
         * Intent extra holding the id passed as the first argument of every SearchFilterEvent this
         * screen posts.
         */
        const val KEY_EVENT_BUS_CALLER_ID = "keyEventBusCallerId"
    }

    /**
     * Upper price bound; a range ending here is shown as no limit and sits at slider position 100.
     */
    private val maxPrice: Long = 50000000
    /**
     * Price at slider position 50, where the step per position changes from 10,000 to 100,000.
     */
    private val priceStep: Long = 500000

    private var callerId: String = ""
    /**
     * Current range in won, rebuilt by updatePriceText on every slider change; 0 to maxPrice means
     * no price filter.
     */
    private var priceRange: Pair<Long, Long> = 0L to maxPrice
    private var selectedSubways = mutableListOf<Code>()
    private var selectedDistricts = mutableListOf<Code>()

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or unrelated results are ignored, so the current selection survives.
        if (requestCode == REQ_CODE_SUBWAY && resultCode == Activity.RESULT_OK && data != null) {
            val subways = data.getParcelableArrayListExtra<Code>("selectedSubways")
            val districts = data.getParcelableArrayListExtra<Code>("selectedDistricts")

            // Both lists are emptied first, so a list that comes back null or empty leaves that
            // selection empty rather than keeping the old one.
            selectedSubways.clear()
            selectedDistricts.clear()
            if (!subways.isNullOrEmpty()) selectedSubways = subways
            if (!districts.isNullOrEmpty()) selectedDistricts = districts

            updateLocationSubtitle()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == null) return

        when (v.id) {
            R.id.exit -> finish()
            R.id.reset -> resetFilter()
            R.id.apply -> {
                // Replaces the cached codes with the current selection; loadSavedLocations reads
                // them back the next time the screen opens.
                StationCodeCache.clearAll()
                selectedSubways.forEach { StationCodeCache.addSubwayCode(it) }
                selectedDistricts.forEach { StationCodeCache.addDistrictCode(it) }

                // The event carries the live lists, while setResultData sends ArrayList copies.
                TargetedEventBus.post(
                    SearchFilterEvent(
                        callerId, TotalSearchFilterData(
                            subways = selectedSubways,
                            districts = selectedDistricts,
                            priceRange = priceRange
                        )
                    )
                )
                setResultData()
                finish()
            }

            R.id.goLocationSelect -> {
                JpEventTracker.clickSearchFilter(
                    SearchTab.EVENT, SearchFilterType.Location,
                )
                // New ArrayList copies are passed, so changes made on the location screen do not
                // touch these lists.
                SearchNavigator(this).goLocationSelectWithFilter(
                    ArrayList(selectedSubways), ArrayList(selectedDistricts)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jp_activity_total_search_page_filter)

        callerId = intent?.getStringExtra(KEY_EVENT_BUS_CALLER_ID) ?: ""

        // A missing extra means take is called with an empty key; a null result falls back to the
        // full 0 to maxPrice range.
        val filter = ObjectCache.take(
            intent?.getStringExtra(KEY_ALREADY_SELECTED_FILTER) ?: ""
        ) as TotalSearchFilterData?
        val initFrom = filter?.priceRange?.first ?: 0L
        val initTo = filter?.priceRange?.second ?: maxPrice

        findViewById<ImageView>(ViewIds.exit).setOnClickListener(this)
        findViewById<TextView>(ViewIds.reset).setOnClickListener(this)
        findViewById<TextView>(ViewIds.apply).setOnClickListener(this)
        findViewById<TextView>(ViewIds.goLocationSelect).setOnClickListener(this)

        findViewById<MultiSlider>(ViewIds.seekBar)
            .setOnThumbValueChangeListener { mSlider, thumb, thumbIndex, value ->
                onSliderChanged(mSlider, thumb, thumbIndex, value)
            }

        // Also loads saved locations and draws the subtitle, so it runs after the listeners are
        // attached.
        updatePriceSlider(initFrom, initTo)

        // Only the location row is hidden; cached locations are still loaded and sent on apply.
        if (MemberManager.user.isJapanese) {
            findViewById<ConstraintLayout>(ViewIds.locationLayout).visibility = View.GONE
        }
    }

    // Slider positions 0..50 step by 10,000 up to priceStep, positions above step by 100,000; 100 means no limit.
    private fun updatePriceSlider(
        initFrom: Long, initTo: Long,
    ) {
        // Requires 0 ≤ initFrom ≤ maxPrice and initTo ≥ 0; otherwise it returns before setting the
        // slider, the price text or the locations.
        if (initFrom < 0 || initFrom > maxPrice || initTo < 0) return

        // Example: 300,000 gives position 30; 1,250,000 gives 50 + 750,000 / 100,000 = 57, since
        // integer division drops the remainder.
        findViewById<MultiSlider>(ViewIds.seekBar).getThumb(0).setValue(
            if (initFrom <= priceStep) (initFrom / 10000).toInt()
            else (50 + (initFrom - priceStep) / 100000).toInt()
        )

        // Any initTo at or above maxPrice pins the upper thumb to 100, the no-limit position.
        findViewById<MultiSlider>(ViewIds.seekBar).getThumb(1).setValue(
            if (initTo <= priceStep) (initTo / 10000).toInt()
            else if (initTo >= maxPrice) 100
            else (50 + (initTo - priceStep) / 100000).toInt()
        )

        // Rebuilds priceRange from the thumb positions, so a price off the step grid rounds down,
        // e.g. 1,250,000 becomes 1,200,000.
        updatePriceText(
            findViewById<MultiSlider>(ViewIds.seekBar).getThumb(0).value,
            findViewById<MultiSlider>(ViewIds.seekBar).getThumb(1).value
        )
        loadSavedLocations()
        updateLocationSubtitle()
    }

    private fun updateLocationSubtitle() {
        if (selectedSubways.isEmpty() && selectedDistricts.isEmpty()) {
            findViewById<TextView>(ViewIds.locationSubTitle).text =
                getString(R.string.subway_district_search_hint)
        } else {
            val allSelectedItems = mutableListOf<Code>()
            allSelectedItems.addAll(selectedSubways)
            allSelectedItems.addAll(selectedDistricts)

            // Subway names come first, then district names, separated by commas.
            val displayText = allSelectedItems.joinToString(", ") { it.codeName }
            val spanText = SpannableString(getString(R.string.selected_msg_format, displayText))
            // Enlarges and bolds characters 0 until displayText.length, which covers the names
            // when selected_msg_format places them at its start.
            spanText.setSpan(RelativeSizeSpan(1.14f), 0, displayText.length, 0)
            spanText.setSpan(StyleSpan(Typeface.BOLD), 0, displayText.length, 0)
            findViewById<TextView>(ViewIds.locationSubTitle).text = spanText
        }
    }

    private fun updatePriceText(
        from: Int, to: Int,
    ) {
        // Inverse of the slider mapping: position 30 gives 300,000 and 57 gives 500,000 + 7 ×
        // 100,000 = 1,200,000; only the upper thumb maps 100 to maxPrice.
        priceRange = (if (from <= 50) from.toLong() * 10000 else priceStep + (from - 50) * 100000) to
            (if (to <= 50) to.toLong() * 10000 else if (to == 100) maxPrice else priceStep + (to - 50) * 100000)

        // At position 100 the upper bound is shown as the no-limit text instead of a number.
        if (to == 100) {
            findViewById<TextView>(ViewIds.priceText).text = "\u20A9 ${
                (StringUtils2.formatLong(priceRange.first))} ~ \u20A9 ${(getString(R.string.no_limit))}"
        } else {
            findViewById<TextView>(ViewIds.priceText).text =
                "\u20A9 ${(StringUtils2.formatLong(priceRange.first))} ~ \u20A9 ${(StringUtils2.formatLong(priceRange.second))}"
        }
    }

    /**
     * False only for exactly 0 to maxPrice, the range of a fully open slider.
     */
    private fun isPriceFiltered(from: Long, to: Long): Boolean {
        return !(from == 0L && to ==  maxPrice)
    }

    /**
     * Ignores which thumb moved and recomputes from both.
     */
    private fun onSliderChanged(mSlider: MultiSlider, thumb: MultiSlider.Thumb, thumbIndex: Int, value: Int) {
        updatePriceText(
            mSlider.getThumb(0).value,
            mSlider.getThumb(1).value
        )
    }

    private fun resetFilter() {
        // Thumbs return to their layout defaults, and priceRange is recomputed from them;
        // StationCodeCache keeps the old codes until apply.
        findViewById<MultiSlider>(ViewIds.seekBar).resetThumbs()
        selectedSubways.clear()
        selectedDistricts.clear()

        updatePriceText(
            findViewById<MultiSlider>(ViewIds.seekBar).getThumb(0).value,
            findViewById<MultiSlider>(ViewIds.seekBar).getThumb(1).value,
        )
        updateLocationSubtitle()
    }

    private fun setResultData() {
        Intent().apply {
            putParcelableArrayListExtra("selectedSubways", ArrayList(selectedSubways))
            putParcelableArrayListExtra("selectedDistricts", ArrayList(selectedDistricts))
            // An unfiltered range is sent as JPCostRange(0, 0), not as 0 to maxPrice.
            priceRange.let { (from, to) ->
                putExtra(
                    "costRange",
                    if (isPriceFiltered(from, to)) JPCostRange(from, to) else JPCostRange(0, 0)
                )
            }
            setResult(Activity.RESULT_OK, this)
        }
    }

    private fun loadSavedLocations() {
        // Overwrites both lists with whatever StationCodeCache holds, discarding any selection
        // made before this call.
        selectedDistricts = StationCodeCache.getDistrictCodes()

        selectedSubways = StationCodeCache.getSubwayCodes()
    }
}
