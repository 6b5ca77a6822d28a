/*
 * Opens the search screens and their filter and location pickers from a given Context, choosing
 * between the regular and Japanese-user variant of each. goTotalSearch and
 * goTotalSearchReviewFilter check the current member on each call and send Japanese members to the
 * JP activities, while the search filter and page filter pairs leave that choice to the caller.
 * Filter and location screens start for a result, so the calling Activity must handle the matching
 * request code.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.util.ObjectCache
import com.kotlin.activity.LocationSelectActivity
import com.kotlin.amplitude.search.SearchOrigin
import com.kotlin.enumeration.CodeType
import com.kotlin.enumeration.GenderAll
import com.kotlin.extension.toGender
import com.kotlin.fenvevex.activity.JPTotalSearchActivity
import com.kotlin.fenvevex.activity.JPTotalSearchFilterActivity
import com.kotlin.fenvevex.activity.JPTotalSearchPageFilterActivity
import com.kotlin.fenvevex.activity.JPTotalSearchReviewFilterActivity
import com.kotlin.fenvevex.japan.data.model.SearchStage
import com.kotlin.fenvevex.japan.ui.activity.JPLocationFilterActivity
import com.kotlin.fenvevex.model.FenveVexIntentParam
import com.kotlin.fenvevex.value.JPCostRange
import com.kotlin.fenvevex.value.SearchTab
import com.kotlin.localmodel.TotalSearchFilterData
import com.kotlin.model.Code
import com.kotlin.model.MemberManager
import com.kotlin.search.activity.TotalSearchActivity
import com.kotlin.search.activity.TotalSearchFilterActivity
import com.kotlin.search.activity.TotalSearchPageFilterActivity
import com.kotlin.search.activity.TotalSearchReviewFilterActivity
import com.kotlin.search.model.FindMyOperationGroup
import com.kotlin.search.model.SearchIntentParam
import com.kotlin.search.value.CostRange
import com.kotlin.search.value.SearchTabType

/**
 * Methods that hard-cast the context to Activity throw ClassCastException for any other Context,
 * while those using as? start nothing.
 */
class SearchNavigator(
    private val context: Context
) {
    fun goTotalSearch(
        findMyOperationGroup: FindMyOperationGroup,
        doSearchInstantly: Boolean = false,
        origin: SearchOrigin? = null,
    ) {
        // Operation group names are joined with commas, e.g. groups named X and Y give the keyword
        // "X,Y"; the other overload then does the member check.
        val jpSystemSearchKeyword = findMyOperationGroup.getOperationGroups().joinToString(",") { it.name }
        goTotalSearch(
            intentParam = SearchIntentParam(
                keyword = jpSystemSearchKeyword,
                findMyOperationGroup = findMyOperationGroup,
                doSearchInstantly = doSearchInstantly,
                searchOrigin = origin
            )
        )
    }

    fun goTotalSearch(
        intentParam: SearchIntentParam,
    ) {
        // A null user takes the regular path.
        val currentUser = MemberManager.safeGetUser()

        // 일본인 전용 검색
        if (currentUser != null && currentUser.isJapanese) {
            // The regular param is converted to the JP param type. The return keeps the regular
            // screen from also opening.
            val fenveVexIntentParam = FenveVexIntentParam.fromSearchIntentParam(intentParam)
            startJPTotalSearch(fenveVexIntentParam)
            return
        }

        // Called before the param goes into the Intent, so whatever it sets is in place when the
        // extra is added; the JP path calls applySearchQuery instead.
        intentParam.parseSearchQuery()
        Intent(context, TotalSearchActivity::class.java)
            .apply { putExtra("intentParam", intentParam) }
            .also(context::startActivity)
    }

    fun goTotalSearchTab(firstShowTab: SearchTabType) {
        // Every field but the tab stays at its default, and the member check still applies.
        goTotalSearch(SearchIntentParam(firstShowTab = firstShowTab))
    }

    fun startJPTotalSearch(intentParam: FenveVexIntentParam) {
        intentParam.applySearchQuery()
        Intent(context, JPTotalSearchActivity::class.java)
            .apply { putExtra("intentParam", intentParam) }
            .also(context::startActivity)
    }

    /**
     * Both search filter methods use request code 420, so the result handler gets the same code
     * from either screen.
     */
    fun goJPTotalSearchFilter(searchTabType: SearchTab) {
        val intent = Intent(context, JPTotalSearchFilterActivity::class.java)
            .apply { putExtra("searchTabType", searchTabType) }
        (context as Activity).startActivityForResult(intent, 420)
    }

    fun goTotalSearchFilter(searchTabType: SearchTabType) {
        val intent = Intent(context, TotalSearchFilterActivity::class.java)
            .apply { putExtra("searchTabType", searchTabType) }
        (context as Activity).startActivityForResult(intent, 420)
    }

    fun goJPTotalSearchPageFilter(costRange: JPCostRange, locations: List<Code>) {
        // Codes are split by type: SUBWAY goes to subways, SIGUNGU_FILTER to districts, and codes
        // of any other type are dropped. Gender is always null here.
        val totalSearchFilterData = TotalSearchFilterData(
            gender = null,
            subways = locations.filter { it.codeType == CodeType.SUBWAY },
            districts = locations.filter { it.codeType == CodeType.SIGUNGU_FILTER },
            priceRange = costRange.toPair()
        )

        val intent = Intent(context, JPTotalSearchPageFilterActivity::class.java)
        // The extra holds what ObjectCache.put returns, not the filter object itself.
        intent.putExtra(
            "keyAlreadySelectedFilter",
            ObjectCache.put(totalSearchFilterData)
        )

        (context as? Activity)?.startActivityForResult(intent, 112)
        (context as? BaseActivity)?.overridePendingTransition(R.anim.slide_in_up, R.anim.activity_stay)
    }

    fun goTotalSearchPageFilter(costRange: CostRange, locations: List<Code>) {
        // Unlike the JP variant, the price comes from toPairOrNull, so priceRange may be null.
        val totalSearchFilterData = TotalSearchFilterData(
            gender = null,
            subways = locations.filter { it.codeType == CodeType.SUBWAY },
            districts = locations.filter { it.codeType == CodeType.SIGUNGU_FILTER },
            priceRange = costRange.toPairOrNull()
        )

        // With a non-Activity context no screen opens, and the slide-up animation is applied only
        // when the context is a BaseActivity.
        val intent = Intent(context, TotalSearchPageFilterActivity::class.java)
        intent.putExtra(
            "keyAlreadySelectedFilter",
            ObjectCache.put(totalSearchFilterData)
        )

        (context as? Activity)?.startActivityForResult(intent, 112)
        (context as? BaseActivity)?.overridePendingTransition(R.anim.slide_in_up, R.anim.activity_stay)
    }

    /**
     * Both branches build the same filter data (gender via toGender, no price range) and use
     * request code 111; only the activity differs.
     */
    fun goTotalSearchReviewFilter(gender: GenderAll, locations: List<Code>) {
        val currentUser = MemberManager.safeGetUser()

        // 일본 전용 검색
        if (currentUser != null && currentUser.isJapanese) {
            val totalSearchFilterData = TotalSearchFilterData(
                gender = gender.toGender(),
                subways = locations.filter { it.codeType == CodeType.SUBWAY },
                districts = locations.filter { it.codeType == CodeType.SIGUNGU_FILTER }
            )

            val intent = Intent(context, JPTotalSearchReviewFilterActivity::class.java)
            intent.putExtra(
                "keyAlreadySelectedFilter",
                ObjectCache.put(totalSearchFilterData)
            )

            (context as? Activity)?.startActivityForResult(intent, 111)
            (context as? Activity)?.overridePendingTransition(R.anim.slide_in_up, R.anim.activity_stay)
            // Without this return the regular review filter would open as well.
            return
        }

        val totalSearchFilterData = TotalSearchFilterData(
            gender = gender.toGender(),
            subways = locations.filter { it.codeType == CodeType.SUBWAY },
            districts = locations.filter { it.codeType == CodeType.SIGUNGU_FILTER }
        )

        val intent = Intent(context, TotalSearchReviewFilterActivity::class.java)
        intent.putExtra(
            "keyAlreadySelectedFilter",
            ObjectCache.put(totalSearchFilterData)
        )

        (context as? Activity)?.startActivityForResult(intent, 111)
        (context as? Activity)?.overridePendingTransition(R.anim.slide_in_up, R.anim.activity_stay)
    }

    fun goLocationSelect() {
        // Both location select methods use request code 153; this one passes no preselected codes
        // and no fromFilter flag.
        val intent = Intent(context, LocationSelectActivity::class.java)
        (context as Activity).startActivityForResult(intent, 153)
    }

    fun goLocationSelectWithFilter(
        subwayList: ArrayList<Code>,
        districtList: ArrayList<Code>
    ) {
        val intent = Intent(context, LocationSelectActivity::class.java)
        intent.putExtra("subwayList", subwayList)
        intent.putExtra("districtList", districtList)
        // Marks the call as coming from a filter, which goLocationSelect never sets.
        intent.putExtra("fromFilter", true)

        (context as Activity).startActivityForResult(intent, 153)
    }

    fun goLocationFilter(origin: SearchStage? = null) {
        // Request code 3294; origin is put in as given, null included.
        val intent = Intent(context, JPLocationFilterActivity::class.java)
        intent.putExtra("origin", origin)

        (context as Activity).startActivityForResult(intent, 3294)
    }

    companion object
}
