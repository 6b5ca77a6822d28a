/*
 * Implements the view side of a search filter screen driven by SubwaySearchPresenter. onCreate
 * sets the layout, builds the presenter with the tab read from the intent and starts it. The
 * resume, destroy and activity-result callbacks are forwarded to the presenter. The presenter
 * calls the view methods, which change the three language buttons, bind clicks to the presenter's
 * actions, set text, open location selection and set the result intent.
 */
package com.kotlin.fenvevex.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.jakewharton.rxbinding3.view.clicks
import com.kotlin.fenvevex.presenter.SubwaySearchPresenter
import com.kotlin.fenvevex.value.SearchTab
import app.navigation.SearchNavigator
import com.kotlin.model.Code
import com.kotlin.model.MemberManager
import com.kotlin.util.LanguageManager
import com.phillipcalvin.iconbutton.IconButton
import io.reactivex.Observable
import app.review.view.ReviewView2
import java.util.Locale

class JPTotalSearchFilterActivity : BaseActivity(), ReviewView2 {

    /**
     * lateinit, so any read before onCreate assigns it throws. The click listeners bound in
     * dismiss and onActivityResult both read it.
     */
    private lateinit var presenter: SubwaySearchPresenter

    /**
     * Read from the intent on each access. It throws if the extra is missing or not a
     * SearchTab.
     */
    private val searchTabType: SearchTab
        get() = intent.getSerializableExtra("searchTabType")
                as SearchTab


    /**
     * Merges the three language buttons into one stream of language codes: japaneseBtn emits "ja",
     * chineseBtn emits "zh" and englishBtn emits "en". The buttons are looked up when this is
     * called, so the layout must already be set.
     */
    override fun queryChanges(): Observable<String> = Observable.merge(
        findViewById<IconButton>(ViewIds.japaneseBtn).clicks()
            .map { Locale.JAPAN.language },
        findViewById<IconButton>(ViewIds.chineseBtn).clicks()
            .map { Locale.CHINA.language },
        findViewById<IconButton>(ViewIds.englishBtn).clicks()
            .map { Locale.US.language })

    /**
     * Puts the three lists into a result intent under fixed keys and marks the result OK. The
     * activity is not finished here, so the caller only receives the result once the activity
     * finishes.
     */
    override fun showSelection(
            selectedSubways: ArrayList<Code>,
            selectedDistricts: ArrayList<Code>,
            selectedLangs: ArrayList<String>) {
        val data = Intent()
        data.putParcelableArrayListExtra("selectedSubways", selectedSubways)
        data.putParcelableArrayListExtra("selectedDistricts", selectedDistricts)
        data.putStringArrayListExtra("selectedLanguages", selectedLangs)
        setResult(Activity.RESULT_OK, data)
    }

    /**
     * The flag only sets the selected state of chineseBtn.
     */
    override fun setSearchEnabled(searchEnabled: Boolean) {
        findViewById<IconButton>(ViewIds.chineseBtn)
            .isSelected = searchEnabled

    }

    /**
     * Hands the current subway and district lists to SearchNavigator's filtered location
     * selection.
     */
    override fun showSelectedCodes(subwayList: ArrayList<Code>, districtList: ArrayList<Code>) {
        SearchNavigator(this)
            .goLocationSelectWithFilter(subwayList, districtList)
    }

    /**
     * Binds exit, reset, location text and apply to the presenter's searchAction, resetAction,
     * confirmAction and saveAction. Calling it again replaces these listeners rather than stacking
     * them.
     */
    override fun dismiss() {
        findViewById<ImageView>(ViewIds.exitBtn)
            .setOnClickListener {
                presenter.searchAction.invoke()
            }

        findViewById<TextView>(ViewIds.resetBtn)
            .setOnClickListener {
                presenter.resetAction.invoke()
            }

        findViewById<TextView>(ViewIds.locationSelectTxt)
            .setOnClickListener {
                presenter.confirmAction.invoke()
            }

        findViewById<TextView>(ViewIds.applyBtn)
            .setOnClickListener {
                presenter.saveAction.invoke()
            }

        // Hides the location layout for Japanese users. Nothing in this class makes it visible
        // again.
        if (MemberManager.user.isJapanese) {
            findViewById<ConstraintLayout>(ViewIds.locationLayout)
                .visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first, then the presenter receives the same request code, result code and
        // data unchanged.
        presenter.onActivityResult(requestCode, resultCode, data)
    }


    override fun setClearButtonVisible(visible: Boolean) {
        // The flag only sets the selected state of japaneseBtn.
        findViewById<IconButton>(ViewIds.japaneseBtn)
            .isSelected = visible;
    }

    override fun setProgressVisible(visible: Boolean) {
        // The flag only sets the selected state of englishBtn.
        findViewById<IconButton>(ViewIds.englishBtn)
            .isSelected = visible
    }

    override fun showMessage(spannableString: SpannableString?) {
        // A null argument leaves the subtitle empty.
        findViewById<TextView>(ViewIds.locationSubTitle)
            .text = spannableString
    }

    /**
     * Hides all three language buttons, then shows only those whose language matches a locale from
     * LanguageManager. Matching compares the language part only, so a Chinese locale with any
     * country still shows chineseBtn. Other languages are ignored, and an empty locale list leaves
     * all three buttons hidden.
     */
    override fun showEmptyState() {
        findViewById<IconButton>(ViewIds.japaneseBtn)
            .visibility = View.GONE
        findViewById<IconButton>(ViewIds.chineseBtn)
            .visibility = View.GONE
        findViewById<IconButton>(ViewIds.englishBtn)
            .visibility = View.GONE

        val enabledLanguages: MutableList<Locale> = ArrayList()
        enabledLanguages.addAll(LanguageManager.getLocales())

        for (locale in enabledLanguages) {

            val langCode = locale.language
            if (langCode == Locale.JAPAN.language) {
                findViewById<IconButton>(ViewIds.japaneseBtn)
                    .visibility = View.VISIBLE
            } else if (langCode == Locale.CHINA.language) {
                findViewById<IconButton>(ViewIds.chineseBtn)
                    .visibility = View.VISIBLE
            } else if (langCode == Locale.US.language) {
                findViewById<IconButton>(ViewIds.englishBtn)
                    .visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the presenter is built and started, because the view
        // methods it calls find views by id. Reading searchTabType here throws if the intent has
        // no SearchTab extra.
        setContentView(R.layout.jp_activity_total_search_filter)
        presenter = SubwaySearchPresenter(this, searchTabType)
        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onDestroy() {
        // The presenter is stopped before super.onDestroy runs.
        presenter.stop()
        super.onDestroy()
    }

}
