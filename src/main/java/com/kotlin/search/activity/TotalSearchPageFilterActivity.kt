/*
 * Lets the user narrow a total search by price and by subway or district location, then hands the
 * choice back to the screen that opened it. onCreate reads the caller id and any filter cached
 * under the passed key, then seeds the two-thumb slider through setPriceRange, which also loads
 * location selections from StationCodeCache. Slider moves run through updatePriceText, which maps
 * thumb positions to won and keeps priceRange current. Locations picked on the next screen come
 * back through onActivityResult. Apply writes the selections back to StationCodeCache, posts a
 * SearchFilterEvent to the caller and sets an activity result before closing.
 */
package com.kotlin.search.activity

import app.navigation.SearchNavigator
import app.analytics5.AmplitudeLogger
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
import androidx.core.view.isVisible
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.ObjectCache
import com.valravo.sister.util.StringUtils2
import com.kotlin.localmodel.TotalSearchFilterData
import com.kotlin.model.Code
import com.kotlin.model.MemberManager
import com.kotlin.search.value.CostRange
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.StationCodeCache
import app.event.SearchFilterEvent
import app.event.TargetedEventBus
import app.searchfilter.SearchFilterType
import io.apptik.widget.MultiSlider

class TotalSearchPageFilterActivity : BaseActivity() {

    companion object

    // 최대 금액 설정 상수
    private val maxPrice = 50_000_000L
    /**
     * Split point of the slider scale: positions 0 to 50 step by 10,000 won up to this value, and
     * positions above 50 step by 100,000 won from it.
     */
    private val priceMidpoint = 500_000L

    /**
     * Target id for the SearchFilterEvent posted on apply; stays empty when the launching intent
     * has no caller id extra.
     */
    private var callerId: String = ""

    /**
     * Latest range in won as computed by updatePriceText; read on apply for both the event and the
     * result intent.
     */
    private var priceRange: Pair<Long, Long> = 0L to maxPrice

    /**
     * These lists are reassigned wholesale from StationCodeCache or a returned intent, not only
     * changed in place.
     */
    private var selectedSubways: MutableList<Code> = mutableListOf()
    private var selectedDistricts: MutableList<Code> = mutableListOf()

    private fun setPriceRange(min: Long, max: Long) {
        // Negative bounds or a minimum above maxPrice return at once, so the thumbs, the price
        // text and the location selections are all left as they were.
        if (min < 0 || min > maxPrice || max < 0) {
            return
        }
        // Inverse of the updatePriceText mapping: a minimum of 1,200,000 gives 50 + 700,000 /
        // 100,000 = 57, and 300,000 gives 30.
        findViewById<MultiSlider>(ViewIds.seekBar).getThumb(0)
            .setValue(if (min <= priceMidpoint) (min / 10000).toInt() else 50 + ((min - priceMidpoint) / 100000).toInt())

        findViewById<MultiSlider>(ViewIds.seekBar).getThumb(1).setValue(
            when {
                max <= priceMidpoint -> (max / 10000).toInt()
                // Any maximum at or above maxPrice pins the upper thumb to 100, the no-limit
                // position.
                max >= maxPrice -> 100
                else -> 50 + ((max - priceMidpoint) / 100000).toInt()
            }
        )

        // Text and priceRange are rebuilt from the thumb values actually set, so they reflect the
        // slider's rounding: 1,250,000 lands on 57 and reads back as 1,200,000.
        updatePriceText(
            findViewById<MultiSlider>(ViewIds.seekBar).getThumb(0).value,
            findViewById<MultiSlider>(ViewIds.seekBar).getThumb(1).value
        )

        // 위치 텍스트 업데이트
        loadSavedSelections()
        updateLocationText()
    }

    /**
     * Shows the hint when nothing is selected; otherwise it lists subway names first, then
     * district names, joined by commas.
     */
    private fun updateLocationText() {
        if (selectedSubways.isEmpty() && selectedDistricts.isEmpty()) {
            findViewById<TextView>(ViewIds.locationSubTitle).text =
                getString(R.string.subway_district_search_hint)
        } else {
            val allNames = mutableListOf<Code>()
            allNames.addAll(selectedSubways)
            allNames.addAll(selectedDistricts)
            val names = allNames.joinToString(", ") { it.codeName }

            val fullText = getString(R.string.selected_msg_format, names)
            val spannable = SpannableString(fullText)
            // Both spans cover indexes 0 to names.length, so they line up with the names only when
            // selected_msg_format puts the names at the very start.
            spannable.setSpan(RelativeSizeSpan(1.14f), 0, names.length, 0)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, names.length, 0)

            findViewById<TextView>(ViewIds.locationSubTitle).text = spannable
        }
    }

    /**
     * Maps thumb positions back to won: positions 20 and 60 give 200,000 and 500,000 + 10 ×
     * 100,000 = 1,500,000. Position 100 is taken as maxPrice and shown as the no-limit text
     * instead of a number.
     */
    private fun updatePriceText(minProgress: Int, maxProgress: Int) {
        val min =
            if (minProgress <= 50) minProgress * 10000L else priceMidpoint + (minProgress - 50) * 100_000L
        val max = when {
            maxProgress <= 50 -> maxProgress * 10_000L
            maxProgress == 100 -> maxPrice // 🌟 100: 최대한도 진짜 5천만 원!
            else -> priceMidpoint + (maxProgress - 50) * 100_000L
        }

        if (maxProgress == 100) {
            findViewById<TextView>(ViewIds.priceText).text =
                "₩ ${StringUtils2.formatLong(min)} ~ ₩ ${getString(R.string.no_limit)}"
        } else {
            findViewById<TextView>(ViewIds.priceText).text =
                "₩ ${StringUtils2.formatLong(min)} ~ ₩ ${StringUtils2.formatLong(max)}"
        }
        priceRange = min to max
    }

    /**
     * Only the full span from 0 to maxPrice counts as unfiltered.
     */
    private fun isPriceFiltered(min: Long, max: Long): Boolean {
        return min != 0L || max != maxPrice
    }

    /**
     * Clears only the slider and the local lists. StationCodeCache is untouched until apply, so
     * leaving after a reset keeps the cached locations.
     */
    private fun resetFilters() {
        findViewById<MultiSlider>(ViewIds.seekBar).resetThumbs()
        selectedSubways.clear()
        selectedDistricts.clear()
        updatePriceText(
            findViewById<MultiSlider>(ViewIds.seekBar).getThumb(0).value,
            findViewById<MultiSlider>(ViewIds.seekBar).getThumb(1).value
        )
        updateLocationText()
    }

    private fun setResultIntent(){
        val intent = Intent().apply {
            putParcelableArrayListExtra("selectedSubways", ArrayList(selectedSubways))
            putParcelableArrayListExtra("selectedDistricts", ArrayList(selectedDistricts))
            val min = priceRange.first
            val max = priceRange.second
            // An unfiltered range is sent as 0 to 0 rather than 0 to maxPrice.
            putExtra("costRange", if (isPriceFiltered(min, max)) CostRange(start = min, end = max) else CostRange(start = 0L, end = 0L))
        }
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Replaces both lists with whatever StationCodeCache returns.
     */
    private fun loadSavedSelections() {
        selectedDistricts = StationCodeCache.getDistrictCodes()
        selectedSubways = StationCodeCache.getSubwayCodes()
    }

    override fun finish() {
        super.finish()
        // No enter animation; the closing screen slides down.
        overridePendingTransition(0, R.anim.slide_out_down) // 닫힐 때 아래로
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for request code 153 that are RESULT_OK and carry data are handled; any
        // other result leaves the selections unchanged.
        if (requestCode == 153 && resultCode == Activity.RESULT_OK && data != null) {
            // 받은 데이터를 처리
            val subways: List<Code>? = data.getParcelableArrayListExtra("selectedSubways")
            val districts: List<Code>? = data.getParcelableArrayListExtra("selectedDistricts")

            // Clearing first means a missing or empty extra leaves that selection empty rather
            // than keeping the old one.
            selectedSubways.clear()
            selectedDistricts.clear()

            if (!subways.isNullOrEmpty()) {
                selectedSubways = subways.toMutableList()
            }

            if (!districts.isNullOrEmpty()) {
                selectedDistricts = districts.toMutableList()
            }

            updateLocationText()

        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        val safeV = v ?: return

        when (safeV.id) {
            R.id.exit -> finish()
            R.id.reset -> resetFilters()

            R.id.goLocationSelect -> {
                AmplitudeLogger.clickSearchFilter(SearchTabType.EVENT, SearchFilterType.Location)
                SearchNavigator(this).goLocationSelectWithFilter(
                    subwayList = ArrayList(selectedSubways),
                    districtList = ArrayList(selectedDistricts)
                )
            }
            R.id.apply -> {

                // The cache is wiped and refilled from the current lists, so the next filter
                // screen opened reads these selections through its loadSavedSelections.
                StationCodeCache.let {
                    it.clearAll()
                    selectedSubways.forEach { code ->
                        it.addSubwayCode(code)
                    }
                    selectedDistricts.forEach { code ->
                        it.addDistrictCode(code)
                    }
                }

                // The event carries the list objects themselves, while the result intent gets new
                // ArrayList copies.
                TargetedEventBus.post(
                    SearchFilterEvent(
                        targetId = callerId,
                        filter = TotalSearchFilterData(
                            subways = selectedSubways,
                            districts = selectedDistricts,
                            priceRange = priceRange
                        )
                    )
                )

                // The result is set before finish so that it is the one delivered to the caller.
                setResultIntent()
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_total_search_page_filter)

        callerId = intent?.getStringExtra("keyEventBusCallerId") ?: ""
        val key = intent?.getStringExtra("keyAlreadySelectedFilter") ?: ""

        // The nullable cast gives null when nothing is cached under the key, and the range then
        // falls back to 0 and maxPrice.
        val filterData = ObjectCache.take(key) as TotalSearchFilterData?
        
        val initialMin = filterData?.priceRange?.first ?: 0L
        val initialMax = filterData?.priceRange?.second ?: maxPrice

        val exit = findViewById<ImageView>(ViewIds.exit)
        val reset = findViewById<TextView>(ViewIds.reset)
        val apply = findViewById<TextView>(ViewIds.apply)

        val goLocationSelect = findViewById<TextView>(ViewIds.goLocationSelect)
        val seekBar = findViewById<MultiSlider>(ViewIds.seekBar)

        listOf(exit, reset, apply, goLocationSelect).forEach {
            it.setOnClickListener(this)
        }

        // Every thumb move recomputes priceRange and the price text.
        seekBar.setOnThumbValueChangeListener { slider, _, _, _ ->
            updatePriceText(slider.getThumb(0).value, slider.getThumb(1).value)
        }

        setPriceRange(initialMin, initialMax)

        val user = MemberManager.user
        // Hides the location picker for these users; selections loaded from StationCodeCache are
        // still sent on apply.
        if (user.isJapanese) {
            findViewById<ConstraintLayout>(ViewIds.locationLayout).isVisible = false
        }
    }
}
