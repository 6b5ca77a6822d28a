/*
 * Runs a search filter screen that holds the selected subway codes, district codes and language
 * codes, and shows them on the view. start binds the view, subscribes to language clicks and
 * reloads earlier choices from StationCodeCache and LanguageList. onActivityResult replaces the
 * location choices with the picker's result. submitAction writes all three lists back to those
 * caches, hands copies to the view and closes the screen. stop clears the subscriptions held in
 * disposables.
 */
package com.kotlin.search.presenter

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.appcompat.app.AppCompatActivity
import app.analytics5.AmplitudeLogger
import com.valravo.sister.R
import com.kotlin.model.Code
import com.kotlin.model.Resource
import com.kotlin.presenter.CoroutinePresenter
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.LanguageList
import com.kotlin.util.StationCodeCache
import io.reactivex.Observable
import java.util.Locale
import app.searchfilter.SearchFilterType
import searchfilter.SearchFilterView2

class SearchPresenter(
    val view: SearchFilterView2,
    val searchTabType: SearchTabType,
) : CoroutinePresenter() {

    private val selectedSubways: MutableList<Code> = mutableListOf()
    private val selectedDistricts: MutableList<Code> = mutableListOf()
    private val searchWords: MutableList<String> = mutableListOf()

    /**
     * Both caches are cleared before refilling, so they match the current selection exactly
     * instead of growing across submits. The view receives new ArrayList copies, so changes to
     * them do not reach these lists.
     */
    val submitAction = {
        StationCodeCache.clearAll()
        selectedDistricts.forEach { StationCodeCache.addDistrictCode(it) }
        selectedSubways.forEach { StationCodeCache.addSubwayCode(it) }
        StationCodeCache.logLists()

        LanguageList.clearLangs()
        searchWords.forEach { LanguageList.addLang(it) }
        LanguageList.printLangs()

        view.returnSelection(ArrayList(selectedSubways), ArrayList(selectedDistricts), ArrayList(searchWords))
        view.closeScreen()
    }

    val closeAction = {
        view.closeScreen()
    }

    /**
     * Clears locations, search words and language buttons, but not the caches, which change only
     * on submit.
     */
    val resetAction = {
        selectedDistricts.clear()
        selectedSubways.clear()
        hideResults()
        updateSelectedText()
    }

    val locationAction = {
        AmplitudeLogger.clickSearchFilter(searchTabType, SearchFilterType.Location)
        view.showFilterLists(ArrayList(selectedSubways), ArrayList(selectedDistricts))
    }

    private fun updateSelectedText() {
        // The hint appears only when both lists are empty. Otherwise codeNames are joined with
        // subways first, for example "A, B".
        val spanString = if (selectedSubways.isEmpty() && selectedDistricts.isEmpty()) {
            SpannableString(Resource.getString(R.string.subway_district_search_hint))
        } else {
            val list = mutableListOf<Code>().apply {
                addAll(selectedSubways)
                addAll(selectedDistricts)
            }
            val str = list.joinToString(", ") { it.codeName }
            SpannableString(Resource.getString(R.string.selected_msg_format, str)).apply {
                // Both spans cover characters 0 to str.length, so they emphasise the names only
                // when selected_msg_format places them at the start.
                setSpan(RelativeSizeSpan(1.14f), 0, str.length, 0)
                setSpan(StyleSpan(Typeface.BOLD), 0, str.length, 0)
            }

        }
        view.setLocationSubTitle(spanString)
    }

    private fun hideResults() {
        searchWords.clear()
        view.setJapaneseSelected(false)
        view.setChineseSelected(false)
        view.setEnglishSelected(false)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 153 returning RESULT_OK is handled. A null Intent leaves the current
        // selection untouched.
        if (requestCode == 153 && resultCode == AppCompatActivity.RESULT_OK) {
            if (data != null) {
                val newSubways: List<Code>? =
                    data.getParcelableArrayListExtra("selectedSubways")
                val newDistricts: List<Code>? =
                    data.getParcelableArrayListExtra("selectedDistricts")
                // Both lists are cleared before reading, so a missing or empty extra leaves that
                // list empty.
                selectedSubways.clear()
                selectedDistricts.clear()
                if (newSubways != null && newSubways.size > 0) {
                    selectedSubways.addAll(newSubways)
                }
                if (newDistricts != null && newDistricts.size > 0) {
                    selectedDistricts.addAll(newDistricts)
                }
                updateSelectedText()
            }
        }
    }

    fun start() {
        view.bindClickListeners()
        // The subscription is made before the saved languages are replayed.
        subscribeToQueries(view.languageClicks())
        loadSavedSelections()
    }

    fun stop() {
        disposables.clear()
    }

    fun release() {
    }


    private fun loadSavedSelections() {
        // Items are appended without clearing, so saved codes add to whatever the lists already
        // hold.
        StationCodeCache.getSubwayCodes().forEach { selectedSubways.add(it) }
        StationCodeCache.getDistrictCodes().forEach { selectedDistricts.add(it) }
        updateSelectedText()

        // load [languages] from LanguageList
        LanguageList.getLangs().forEach { lang ->
            searchWords.add(lang)
            applyLanguageFilter(lang)
        }
    }

    private fun subscribeToQueries(queries: Observable<String>) {
        view.updateLanguageButtons()
        disposables.add(
            queries.subscribe {
                // hideResults runs first on every click, so each click leaves exactly one entry in
                // searchWords.
                hideResults()
                searchWords.add(it)
                applyLanguageFilter(it)
            }
        )
    }

    /**
     * The match is against language codes such as "ja", "zh" and "en". Any other value runs
     * hideResults, which empties searchWords, including the word just added, and unselects all
     * three buttons.
     */
    private fun applyLanguageFilter(lang: String) {
        when (lang) {
            Locale.JAPAN.language -> {
                view.setJapaneseSelected(true)
            }
            Locale.CHINA.language -> {
                view.setChineseSelected(true)
            }
            Locale.US.language -> {
                view.setEnglishSelected(true)
            }
            else -> {
                hideResults()
            }
        }
    }
}
