/*
 * Lets the user narrow a review search by gender, through three mutually exclusive buttons, and by
 * subway and district codes chosen on a separate location screen. onCreate reads the caller id and
 * the gender of a filter taken from ObjectCache, then refreshAll marks the gender button and
 * reloads locations from StationCodeCache. Gender clicks, reset and onActivityResult change the
 * held state only. Apply writes locations back to StationCodeCache, posts a SearchFilterEvent for
 * the caller id carrying gender and locations, sets a result Intent and closes.
 */
package com.kotlin.fenvevex.activity

import app.navigation.SearchNavigator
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
import com.kotlin.enumeration.Gender
import com.kotlin.extension.toGenderAll
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.localmodel.TotalSearchFilterData
import com.kotlin.model.Code
import com.kotlin.model.MemberManager
import com.kotlin.util.StationCodeCache
import app.searchfilter.SearchFilterType

class JPTotalSearchReviewFilterActivity : BaseActivity() {
    companion object {
        /**
         * Only results carrying this request code update the location lists.
         */
        const val REQ_CODE_SUBWAY = 153
        const val KEY_ALREADY_SELECTED_FILTER = "keyAlreadySelectedFilter"
        const val KEY_EVENT_BUS_CALLER_ID = "keyEventBusCallerId"
    }

    /**
     * null stands for all genders and selects the sexAll button.
     */
    private var gender: Gender?  = null
    private var selectedSubways = mutableListOf<Code>()
    private var selectedDistricts = mutableListOf<Code>()

    private var callerId: String = ""

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful reply to REQ_CODE_SUBWAY that has data replaces the location lists.
        if (requestCode == REQ_CODE_SUBWAY && resultCode == RESULT_OK && data != null) {
            val subways = data.getParcelableArrayListExtra<Code>("selectedSubways")
            val districts = data.getParcelableArrayListExtra<Code>("selectedDistricts")

            // Emptied first, so a null or empty list in the reply leaves that selection empty.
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
            R.id.exit ->{
                finish()
            }
            R.id.reset -> {
               resetFilter()
            }
            // Each gender button stores its value and reselects the buttons at once; nothing
            // leaves this screen until apply.
            R.id.sexFemale ->
                updateGenderButtons(Gender.FEMALE)

            R.id.sexMale ->
                updateGenderButtons(Gender.MALE)

            R.id.sexAll ->
                updateGenderButtons(null)
            R.id.apply -> {
                // The cache is cleared and refilled so it holds exactly the applied selection for
                // the next opening.
                StationCodeCache.clearAll()
                selectedDistricts.forEach { StationCodeCache.addDistrictCode(it) }
                selectedSubways.forEach { StationCodeCache.addSubwayCode(it) }

                // This event carries gender and locations only, with no price range.
                TargetedEventBus.post(
                    SearchFilterEvent(
                        callerId, TotalSearchFilterData(
                            gender = gender,
                            subways = selectedSubways,
                            districts = selectedDistricts
                        )
                    )
                )
                setResultData()
                finish()
            }

            R.id.goLocationSelect -> {
                JpEventTracker.clickSearchFilter(
                    SearchTab.REVIEW, SearchFilterType.Location,
                )
                SearchNavigator(this).goLocationSelectWithFilter(
                    ArrayList(selectedSubways), ArrayList(selectedDistricts)
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jp_activity_total_search_review_filter)

        callerId = intent?.getStringExtra(KEY_EVENT_BUS_CALLER_ID) ?: ""

        // The safe cast turns a missing key or an object of another type into null, so gender then
        // starts as all.
        val filter = ObjectCache.take(
            intent?.getStringExtra(KEY_ALREADY_SELECTED_FILTER) ?: ""
        ) as? TotalSearchFilterData

        // Only gender comes from the filter; locations come from StationCodeCache in refreshAll.
        gender = filter?.gender

        findViewById<ImageView>(ViewIds.exit).setOnClickListener(this)
        findViewById<TextView>(ViewIds.reset).setOnClickListener(this)
        findViewById<TextView>(ViewIds.apply).setOnClickListener(this)

        findViewById<TextView>(ViewIds.sexAll).setOnClickListener(this)
        findViewById<TextView>(ViewIds.sexFemale).setOnClickListener(this)
        findViewById<TextView>(ViewIds.sexMale).setOnClickListener(this)
        findViewById<TextView>(ViewIds.goLocationSelect).setOnClickListener(this)

        // Runs after the listeners are set and reads the gender buttons and the subtitle view.
        refreshAll()
        // Only the location row is hidden; cached locations still load and are sent on apply.
        if (MemberManager.user.isJapanese) {
            findViewById<ConstraintLayout>(ViewIds.locationLayout).visibility = View.GONE
        }
    }

    private fun updateLocationSubtitle() {
        if (selectedSubways.isEmpty() && selectedDistricts.isEmpty()) {
            findViewById<TextView>(ViewIds.locationSubTitle).text = getString(R.string.subway_district_search_hint)
        } else {
            val allSelectedItems = mutableListOf<Code>()
            allSelectedItems.addAll(selectedSubways)
            allSelectedItems.addAll(selectedDistricts)

            // Subway names come first, then district names, separated by commas.
            val displayText = allSelectedItems.joinToString(", ") { it.codeName }
            val spanText = SpannableString(getString(R.string.selected_msg_format, displayText))
            // Enlarges and bolds characters 0 until displayText.length, which covers the names
            // when selected_msg_format places them at its start.
            spanText.setSpan(RelativeSizeSpan(1.14F), 0, displayText.length, 0)
            spanText.setSpan(StyleSpan(Typeface.BOLD), 0, displayText.length, 0)
            findViewById<TextView>(ViewIds.locationSubTitle).text = spanText
        }
    }

    private fun resetFilter() {
        // Resets gender to all and clears both lists; StationCodeCache keeps the old codes until
        // apply.
        updateGenderButtons(null)
        selectedSubways.clear()
        selectedDistricts.clear()
        updateLocationSubtitle()
    }

    /**
     * Keeps the field and the buttons in step: FEMALE, MALE and null each leave exactly one of the
     * three buttons selected.
     */
    private fun updateGenderButtons(gender: Gender?) {
        this.gender = gender
        // Any other Gender value is stored but leaves the button states as they were.
        when (gender) {
            Gender.FEMALE -> {
                findViewById<TextView>(ViewIds.sexAll).isSelected = false
                findViewById<TextView>(ViewIds.sexFemale).isSelected = true
                findViewById<TextView>(ViewIds.sexMale).isSelected = false
            }
            Gender.MALE -> {
                findViewById<TextView>(ViewIds.sexAll).isSelected = false
                findViewById<TextView>(ViewIds.sexFemale).isSelected = false
                findViewById<TextView>(ViewIds.sexMale).isSelected = true
            }
            null -> {
                findViewById<TextView>(ViewIds.sexAll).isSelected = true
                findViewById<TextView>(ViewIds.sexFemale).isSelected = false
                findViewById<TextView>(ViewIds.sexMale).isSelected = false
            }
            else -> {}
        }
    }

    private fun setResultData() {
        Intent().apply {
            // The label reads the activity's gender field from inside the Intent's apply block.
            putExtra("gender", this@JPTotalSearchReviewFilterActivity.gender.toGenderAll())
            putParcelableArrayListExtra("selectedSubways", ArrayList(selectedSubways))
            putParcelableArrayListExtra("selectedDistricts", ArrayList(selectedDistricts))
            // The result carries gender and both location lists only.
            setResult(RESULT_OK, this)
        }
    }

    private fun loadSavedLocations() {
        selectedDistricts = StationCodeCache.getDistrictCodes()

        selectedSubways = StationCodeCache.getSubwayCodes()
        StationCodeCache.logLists()
    }


    /**
     * Order matters: the gender buttons are set first, then locations are loaded before the
     * subtitle is drawn from them.
     */
    private fun refreshAll() {
        updateGenderButtons(gender)
        loadSavedLocations()
        updateLocationSubtitle()
    }

}
