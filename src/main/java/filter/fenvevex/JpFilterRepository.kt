/*
 * Keeps the country filter list and the selected region list as JSON strings in PrefsStore under
 * two PrefType keys, and fetches country filters from SearchApi. getSelectedRegionList rebuilds
 * the selection by keeping only those saved regions that also appear inside the saved country
 * list. As it does so, it copies each country's locale onto its regions. getRegionFilterParams
 * turns that selection into a request parameter map. The country list must therefore be saved
 * before saved selections can be returned.
 */
package filter.fenvevex

import com.google.gson.reflect.TypeToken
import com.kotlin.enumeration.PrefType
import com.kotlin.http.SearchApi
import com.kotlin.fenvevex.japan.data.model.JPCountry
import com.kotlin.fenvevex.japan.data.model.JPRegion
import com.kotlin.localmodel.GsonSingleTon
import logging.Logger2
import com.kotlin.model.MemberManager
import com.kotlin.model.ResponseListModel
import com.kotlin.util.PrefsStore
import org.koin.java.KoinJavaComponent

object JpFilterRepository {
    /**
     * SearchApi is resolved through Koin lazily, on the first use of api rather than when the
     * object is created.
     */
    private val apiLazy: Lazy<SearchApi> = KoinJavaComponent.inject(SearchApi::class.java)

    private val api: SearchApi by apiLazy

    suspend fun fetchCountryList(): ResponseListModel<JPCountry> {
        return api.getRegionFilters()
    }

    fun clearSavedRegionList() {
        Logger2.log("clear saved region list")
        PrefsStore.putString(PrefType.SELECTED_REGION_LIST, null)
    }

    fun getCountryFilterList(): List<JPCountry> {
        val json = PrefsStore.getString(PrefType.COUNTRY_FILTER_LIST, null)
        val data: List<JPCountry> = GsonSingleTon.fromJson(json, object : TypeToken<ArrayList<JPCountry>>() {}.type
        ) ?: emptyList() // 예외처리
        Logger2.log("get country filter list : $data")

        return data
    }

    fun getSelectedRegionList(): List<JPRegion> {
        // Non-Japanese users always get an empty list, which also makes getRegionFilterParams
        // return null for them.
        if (MemberManager.user.isJapanese.not()) return ArrayList()

        val json = PrefsStore.getString(PrefType.SELECTED_REGION_LIST, null)
        val items: List<JPRegion> = GsonSingleTon.fromJson(json, object : TypeToken<ArrayList<JPRegion>>() {}.type
        ) ?: emptyList() // 예외처리
        // Locale is assigned before the membership check, so each region is compared with its
        // country's locale already set. Example: country A holds r1 and r2 and the saved selection
        // is [r2], giving [r2 with A's locale].
        val savedItems = getCountryFilterList().flatMap { country ->
            country.regions.map {
                it.locale = country.locale

                it
            }.filter { it in items }
        }

        Logger2.log("selected region list : $savedItems")

        return savedItems
    }

    fun saveCountryFilterList(list: List<JPCountry>) {
        Logger2.log("save country filter list: $list")
        PrefsStore.putString(PrefType.COUNTRY_FILTER_LIST, GsonSingleTon.toJson(list))
    }

    fun saveSelectedRegionList(list: List<JPRegion>) {
        Logger2.log("save selected region list: $list")
        PrefsStore.putString(PrefType.SELECTED_REGION_LIST, GsonSingleTon.toJson(list))
    }

    fun getRegionFilterParams(): Map<String, String>? {
        val idList = getSelectedRegionList().map(JPRegion::id)

        // joinToString uses ", " as separator, so ids 3 and 7 give "3, 7". An empty selection
        // returns null instead of an empty parameter.
        return if (idList.isNotEmpty()) {
            mapOf("regionFilterIdList" to idList.joinToString())
        } else {
            null
        }
    }

}
