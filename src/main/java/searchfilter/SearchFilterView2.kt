package searchfilter

import android.text.SpannableString
import app.view.contract.BaseView
import com.kotlin.model.Code
import io.reactivex.Observable

/**
 * The total search filter screen as its presenter drives it: language buttons, the location line,
 * and the selection handed back to the caller.
 */
interface SearchFilterView2 : BaseView {
    fun languageClicks(): Observable<String>
    fun setJapaneseSelected(selected: Boolean)
    fun setChineseSelected(selected: Boolean)
    fun setEnglishSelected(selected: Boolean)
    fun bindClickListeners()
    fun updateLanguageButtons()
    fun setLocationSubTitle(spannableString: SpannableString)
    fun returnSelection(selectedSubways: ArrayList<Code>, selectedDistricts: ArrayList<Code>, selectedLangs: ArrayList<String>)
    fun showFilterLists(subwayList: ArrayList<Code>, districtList: ArrayList<Code>)
}
