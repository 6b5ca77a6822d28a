/*
 * Lets the user narrow a total review search by gender and by subway or district location, then
 * hands the choice back to the screen that opened it. onCreate takes the caller id and any filter
 * cached under the passed key, using only its gender. restoreSelections then marks the gender
 * buttons and loads locations from StationCodeCache. The gender buttons and reset all go through
 * updateGenderButtons, which keeps the gender field and the selected states in step, and picked
 * locations return through onActivityResult. Apply rewrites StationCodeCache, posts a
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
import com.kotlin.enumeration.Gender
import com.kotlin.extension.toGenderAll
import com.kotlin.localmodel.TotalSearchFilterData
import com.kotlin.model.Code
import com.kotlin.model.MemberManager
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.StationCodeCache
import app.event.SearchFilterEvent
import app.event.TargetedEventBus
import app.searchfilter.SearchFilterType

class TotalSearchReviewFilterActivity : BaseActivity() {

    companion object

    /**
     * Chosen gender; null means no gender restriction and is shown on the all button.
     */
    private var gender: Gender? = null

    private var selectedSubways: MutableList<Code> = mutableListOf()
    private var selectedDistricts: MutableList<Code> = mutableListOf()

    /**
     * Target id for the SearchFilterEvent posted on apply; empty when the launching intent has no
     * caller id extra.
     */
    private var callerId: String = ""

    /**
     * Shows the hint text when nothing is selected. Otherwise it joins subway names, then district
     * names, with commas. It enlarges and bolds the first names.length characters, which line up
     * with the names only when selected_msg_format starts with them.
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
            spannable.setSpan(RelativeSizeSpan(1.14f), 0, names.length, 0)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, names.length, 0)

            findViewById<TextView>(ViewIds.locationSubTitle).text = spannable
        }
    }


    /**
     * Resets only local state; StationCodeCache keeps its codes until apply rewrites it.
     */
    private fun resetFilters() {
        updateGenderButtons(null)
        selectedSubways.clear()
        selectedDistricts.clear()
        updateLocationText()
    }

    /**
     * The field is stored before the buttons change. For a Gender value other than FEMALE or MALE,
     * the field still takes that value but the buttons keep their previous states.
     */
    private fun updateGenderButtons(gender: Gender?) {
        this.gender = gender

        when (gender) {
            null -> {
                findViewById<TextView>(ViewIds.sexAll).isSelected = true
                findViewById<TextView>(ViewIds.sexFemale).isSelected = false
                findViewById<TextView>(ViewIds.sexMale).isSelected = false
            }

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

            else -> {}
        }
    }

    private fun setResultIntent(){
        val intent = Intent().apply {
            // The field goes through toGenderAll before it is put into the result.
            putExtra("gender", gender.toGenderAll())
            putParcelableArrayListExtra("selectedSubways", ArrayList(selectedSubways))
            putParcelableArrayListExtra("selectedDistricts", ArrayList(selectedDistricts))
        }
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Replaces both lists with the cache contents, then logs them.
     */
    private fun loadSavedSelections() {
        selectedSubways = StationCodeCache.getSubwayCodes()
        selectedDistricts = StationCodeCache.getDistrictCodes()
        StationCodeCache.logLists()
    }

    /**
     * Must run after onCreate sets gender from the cached filter, since it re-applies that stored
     * value to the buttons.
     */
    private fun restoreSelections() {
        updateGenderButtons(gender)
        loadSavedSelections()
        updateLocationText()
    }

    override fun finish() {
        super.finish()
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

        // A null view matches no branch, so only the base handler runs.
        when (v?.id) {
            R.id.exit -> finish()
            R.id.reset -> resetFilters()
            R.id.sexAll -> updateGenderButtons(null)
            R.id.sexFemale -> updateGenderButtons(Gender.FEMALE)
            R.id.sexMale -> updateGenderButtons(Gender.MALE)

            R.id.goLocationSelect -> {
                AmplitudeLogger.clickSearchFilter(SearchTabType.REVIEW, SearchFilterType.Location)
                SearchNavigator(this).goLocationSelectWithFilter(
                    subwayList = ArrayList(selectedSubways),
                    districtList = ArrayList(selectedDistricts)
                )
            }
            R.id.apply -> {

                // The cache is wiped and refilled, so the next open of either filter screen loads
                // these selections.
                StationCodeCache.clearAll()

                selectedDistricts.forEach {
                    StationCodeCache.addDistrictCode(it)
                }
                selectedSubways.forEach {
                    StationCodeCache.addSubwayCode(it)
                }

                // This event carries no price range, and the result intent below has no cost extra
                // either.
                TargetedEventBus.post(
                    SearchFilterEvent(
                        targetId = callerId,
                        filter = TotalSearchFilterData(
                            gender = gender,
                            subways = selectedSubways,
                            districts = selectedDistricts,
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

        setContentView(R.layout.activity_total_search_review_filter)

        callerId = intent?.getStringExtra("keyEventBusCallerId") ?: ""
        val key = intent?.getStringExtra("keyAlreadySelectedFilter") ?: ""

        // With no TotalSearchFilterData cached under this key, the screen opens with no gender.
        val filterModel = ObjectCache.take(key) as TotalSearchFilterData?

        gender = filterModel?.gender

        val exit = findViewById<ImageView>(ViewIds.exit)
        val reset = findViewById<TextView>(ViewIds.reset)
        val apply = findViewById<TextView>(ViewIds.apply)

        val sexAll = findViewById<TextView>(ViewIds.sexAll)
        val sexFemale = findViewById<TextView>(ViewIds.sexFemale)
        val sexMale = findViewById<TextView>(ViewIds.sexMale)

        val goLocationSelect = findViewById<TextView>(ViewIds.goLocationSelect)

        // All seven views share this activity's onClick.
        listOf(exit, reset, apply, sexAll, sexFemale, sexMale, goLocationSelect).forEach {
            it.setOnClickListener(this)
        }

        // Runs after the listeners are set and the cached gender has been read.
        restoreSelections()

        val user = MemberManager.user
        // Hides the location picker for these users; cached location selections still go out on
        // apply.
        if (user.isJapanese) {
            findViewById<ConstraintLayout>(ViewIds.locationLayout).isVisible = false
        }

    }
}
