/*
 * Drives a subway and district filter screen by keeping the chosen station and district codes,
 * plus recent query values, and reflecting them in the view. start() dismisses the view,
 * subscribes to its query stream, restores the codes from StationCodeCache and replays the cached
 * LanguageList through the same language check the stream uses. The action lambdas let the view
 * reset, confirm or persist this state, and saveAction writes both caches back before closing.
 */
package com.kotlin.fenvevex.presenter

import app.analytics5.JpEventTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import app.review.view.ReviewView2
import app.searchfilter.SearchFilterType
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.model.Code
import com.kotlin.model.Resource
import com.kotlin.presenter.CoroutinePresenter
import com.kotlin.util.LanguageList
import com.kotlin.util.StationCodeCache
import com.valravo.sister.R
import io.reactivex.Observable
import java.util.Locale

class SubwaySearchPresenter(
    val view: ReviewView2,
    val searchTabType: SearchTab
) : CoroutinePresenter() {

    // 상태
    private val selectedSubways = arrayListOf<Code>()
    private val selectedDistricts = arrayListOf<Code>()
    /**
     * Holds the values kept since the last reset, and clearFilteredResults empties it, so a stream
     * query leaves only itself here and an unmatched value leaves it empty.
     */
    private val recentQueries = arrayListOf<String>()

    fun start() {
        // 초기화
        view.dismiss()
        bindQueryStream(view.queryChanges())

        // 캐시 복원
        loadSelection()

        // 캐시된 언어 목록 기반 초기 필터 적용
        LanguageList.getLangs().forEach { t ->
            recentQueries.add(t)
            // Replays the cached values in order, and an unmatched one resets everything kept so
            // far; for example, ["ja", "fr"] ends with recentQueries empty and all three controls
            // off.
            handleByLanguage(t)
        }
    }

    fun stop() {
        disposables.dispose()
    }

    fun onDestroy() {}

    // Nothing is refreshed on resume; the selection is loaded once in start().
    fun resume() {}

    //region 쿼리 입력 처리
    private fun bindQueryStream(stream: Observable<String>) {
        view.showEmptyState()
        disposables.add(
            stream.subscribe { query ->
                clearFilteredResults()
                recentQueries.add(query)
                handleByLanguage(query)
            }
        )
    }

    private fun handleByLanguage(value: String) {
        // Compares against the language codes "ja", "zh" and "en". Each match turns on one control
        // and leaves the other two as they were.
        when (value) {
            Locale.JAPAN.language -> view.setClearButtonVisible(true)
            Locale.CHINA.language -> view.setSearchEnabled(true)
            Locale.US.language -> view.setProgressVisible(true)
            else -> clearFilteredResults()
        }
    }
    //endregion

    private fun clearFilteredResults() {
        // 언어 필터 상태 초기화
        recentQueries.clear()
        view.setClearButtonVisible(false)
        view.setSearchEnabled(false)
        view.setProgressVisible(false)
    }

    //region 선택/반환
    val searchAction: () -> Unit = { view.closeScreen() }

    val resetAction: () -> Unit = {
        selectedDistricts.clear()
        selectedSubways.clear()
        clearFilteredResults()
        updateSelectionText()
    }

    val confirmAction: () -> Unit = {
        JpEventTracker.clickSearchFilter(searchTabType, SearchFilterType.Location)
        view.showSelectedCodes(selectedSubways, selectedDistricts)
    }

    val saveAction: () -> Unit = {
        StationCodeCache.apply {
            // Clearing first makes the cache hold exactly the current selection.
            clearAll()
            selectedDistricts.forEach { addDistrictCode(it) }
            selectedSubways.forEach { addSubwayCode(it) }
        }
        StationCodeCache.logLists()
        LanguageList.apply {
            clearLangs()
            recentQueries.forEach { t -> addLang(t) }
            printLangs()
        }
        view.showSelection(selectedSubways, selectedDistricts, recentQueries)
        view.closeScreen()
    }
    //endregion

    private fun loadSelection() {
        StationCodeCache.getSubwayCodes().forEach { selectedSubways.add(it) }
        StationCodeCache.getDistrictCodes().forEach { selectedDistricts.add(it) }
        updateSelectionText()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other requests, non-OK results and null data leave the current selection unchanged.
        if (requestCode != 153 || resultCode != Activity.RESULT_OK || data == null) return

        val codes = data.getParcelableArrayListExtra<Code>("selectedSubways")
        val districts = data.getParcelableArrayListExtra<Code>("selectedDistricts")

        // Both lists are cleared before the extras are copied in, so a missing or empty extra
        // leaves that list empty.
        selectedSubways.clear()
        selectedDistricts.clear()
        if (!codes.isNullOrEmpty()) selectedSubways.addAll(codes)
        if (!districts.isNullOrEmpty()) selectedDistricts.addAll(districts)

        updateSelectionText()
    }

    private fun updateSelectionText() {
        val hasSubway = selectedSubways.isNotEmpty()
        val hasDistrict = selectedDistricts.isNotEmpty()

        val result = if (!hasSubway && !hasDistrict) {
            SpannableString(Resource.getString(R.string.subway_district_search_hint))
        } else {
            val merged = arrayListOf<Code>().apply {
                addAll(selectedSubways)
                addAll(selectedDistricts)
            }
            // Subways come before districts; codes named "A" and "B" give "A, B".
            val display = merged.joinToString(", ", transform = { it.codeName })
            SpannableString(
                Resource.getString(R.string.selected_msg_format, display)
            ).apply {
                val scale = 1.14f
                // Both spans cover characters 0 to display.length of the formatted message, which
                // is 0 to 4 for "A, B".
                setSpan(RelativeSizeSpan(scale), 0, display.length, 0)
                setSpan(StyleSpan(Typeface.BOLD), 0, display.length, 0)
            }
        }
        view.showMessage(result)
    }
}
