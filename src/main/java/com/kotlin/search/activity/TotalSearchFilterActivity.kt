/*
 * An activity that serves as the view for a search filter screen, backed by a SearchPresenter
 * built from the tab type in the launching intent. It forwards its lifecycle and activity results
 * to the presenter. Through the SearchFilterView2 methods, the presenter has it bind click
 * listeners, show and select language buttons, set the location subtitle, open location selection
 * and hand back the chosen filters as the activity result. Language taps arrive as a stream of
 * language codes, and the other buttons call the presenter's action properties.
 */
package com.kotlin.search.activity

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
import app.navigation.SearchNavigator
import com.kotlin.model.Code
import com.kotlin.model.MemberManager
import com.kotlin.search.presenter.SearchPresenter
import com.kotlin.search.value.SearchTabType
import com.kotlin.util.LanguageManager
import com.phillipcalvin.iconbutton.IconButton
import io.reactivex.Observable
import java.util.Locale
import com.jakewharton.rxbinding3.view.clicks
import searchfilter.SearchFilterView2

class TotalSearchFilterActivity : BaseActivity(), SearchFilterView2
{
	// Assigned in onCreate, and the other lifecycle methods use it without a check.
	private lateinit var presenter: SearchPresenter

	// This is read from the intent on every access. The launching intent must carry a
	// SearchTabType under "searchTabType", because a missing extra makes the non-null cast throw.
	private val searchTabType: SearchTabType
		get() = this.intent.getSerializableExtra("searchTabType") as SearchTabType

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// The content view is set before the presenter starts, so any view method the presenter
		// calls from start finds its views.
		setContentView(R.layout.activity_total_search_filter)

		presenter = SearchPresenter(this, searchTabType)
		presenter.start()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)
		// Every result is forwarded unfiltered, and the presenter sorts them by requestCode.
		presenter.onActivityResult(requestCode, resultCode, data)
	}

	override fun onResume()
	{
		super.onResume()
		presenter.release()
	}

	override fun onDestroy()
	{
		// The presenter is stopped while the activity is still intact, before super.onDestroy.
		presenter.stop()
		super.onDestroy()
	}

	override fun languageClicks(): Observable<String>
	{
		// Each tap becomes that button's language code: Japanese gives "ja", Chinese gives "zh"
		// and English gives "en". The merged stream emits them in tap order.
		return Observable.merge(
				findViewById<IconButton>(ViewIds.japaneseBtn).clicks().map(this::getJapaneseLanguage),
				findViewById<IconButton>(ViewIds.chineseBtn).clicks().map(this::getChineseLanguage),
				findViewById<IconButton>(ViewIds.englishBtn).clicks().map(this::getEnglishLanguage))
	}

	// The Unit argument exists only to fit the map signature of clicks().
	private fun getJapaneseLanguage(unit: Unit): String
	{
		return Locale.JAPAN.language
	}

	private fun getChineseLanguage(unit: Unit): String
	{
		return Locale.CHINA.language
	}

	private fun getEnglishLanguage(unit: Unit): String
	{
		return Locale.US.language
	}

	override fun setJapaneseSelected(selected: Boolean)
	{
		findViewById<IconButton>(ViewIds.japaneseBtn).also {
			it.isSelected = selected
		}
	}

	override fun setChineseSelected(selected: Boolean)
	{
		findViewById<IconButton>(ViewIds.chineseBtn).also {
			it.isSelected = selected
		}
	}

	override fun setEnglishSelected(selected: Boolean)
	{
		findViewById<IconButton>(ViewIds.englishBtn).also {
			it.isSelected = selected
		}
	}

	override fun bindClickListeners()
	{
		findViewById<ImageView>(ViewIds.exitBtn)
				.setOnClickListener(this::onExitClick)
		findViewById<TextView>(ViewIds.resetBtn)
				.setOnClickListener(this::onResetClick)
		findViewById<TextView>(ViewIds.locationSelectTxt)
				.setOnClickListener(this::onLocationSelectClick)
		findViewById<TextView>(ViewIds.applyBtn)
				.setOnClickListener(this::onApplyClick)
		// For Japanese users the location section is hidden, although its click listener has
		// already been set.
		if (MemberManager.user.isJapanese) {
			findViewById<ConstraintLayout>(ViewIds.locationLayout).visibility = View.GONE
		}
	}

	private fun onExitClick(view: View)
	{
		presenter.closeAction.invoke()
	}

	private fun onResetClick(view: View)
	{
		presenter.resetAction.invoke()
	}

	private fun onLocationSelectClick(view: View)
	{
		presenter.locationAction.invoke()
	}

	private fun onApplyClick(view: View)
	{
		presenter.submitAction.invoke()
	}

	override fun updateLanguageButtons()
	{
		// All three buttons are hidden first, so only languages listed by LanguageManager
		// reappear. Locales of ja and en, for example, leave the Chinese button hidden, and any
		// other language is ignored.
		findViewById<IconButton>(ViewIds.japaneseBtn).visibility = View.GONE
		findViewById<IconButton>(ViewIds.chineseBtn).visibility = View.GONE
		findViewById<IconButton>(ViewIds.englishBtn).visibility = View.GONE

		// map is used only for its side effects, and its result list is discarded.
		LanguageManager.getLocales().toMutableList().map { locale ->
			when (locale.language)
			{
				Locale.JAPAN.language -> {
					findViewById<IconButton>(ViewIds.japaneseBtn).visibility = View.VISIBLE
				}
				Locale.CHINA.language -> {
					findViewById<IconButton>(ViewIds.chineseBtn).visibility = View.VISIBLE
				}
				Locale.US.language -> {
					findViewById<IconButton>(ViewIds.englishBtn).visibility = View.VISIBLE
				}
			}
		}
	}

	override fun setLocationSubTitle(spannableString: SpannableString)
	{
		findViewById<TextView>(ViewIds.locationSubTitle).text = spannableString
	}

	override fun returnSelection(selectedSubways: ArrayList<Code>, selectedDistricts: ArrayList<Code>, selectedLangs: ArrayList<String>)
	{
		// This sets the result without finishing the activity, and the extra keys must match those
		// the caller reads.
		setResult(Activity.RESULT_OK, Intent().apply {
			putParcelableArrayListExtra("selectedSubways", selectedSubways)
			putParcelableArrayListExtra("selectedDistricts", selectedDistricts)
			putStringArrayListExtra("selectedLanguages", selectedLangs)
		})
	}

	override fun showFilterLists(subwayList: ArrayList<Code>, districtList: ArrayList<Code>)
	{
		// Both complete lists go to the navigator, which opens the location selection.
		SearchNavigator(this).goLocationSelectWithFilter(subwayList, districtList)
	}
}
