package com.valravo.sister

import app.navigation.SearchNavigator
import com.kotlin.activity.LocationSelectActivity
import com.kotlin.model.Code
import com.kotlin.model.treatment.Tag
import com.kotlin.fenvevex.activity.JPTotalSearchActivity
import com.kotlin.fenvevex.fragment.EventSearchFragment
import com.kotlin.fenvevex.model.FenveVexIntentParam
import com.kotlin.search.activity.TotalSearchActivity
import com.kotlin.search.activity.TotalSearchFilterActivity
import com.kotlin.search.adapter.SearchTabPagerAdapter
import com.kotlin.searchfilter.fragment.SearchFilterBottomSheetDialogFragment
import com.kotlin.searchfilter.fragment.SearchTreatmentGroupFilterFragment
import com.kotlin.searchfilter.model.TreatmentList
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.kotlin.search.view.SearchRecommendView
import com.kotlin.search.model.SearchIntentParam
import org.robolectric.shadows.ShadowDialog
import com.kotlin.search.value.SearchTabType
import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest : JobScreenTest() {

    @Before
    fun signedIn() = signIn()

    @After
    fun controlVariant() = remoteConfigVariant("ab_210130_evaluation_search", null)

    /** Searches the keyword, then swipes to the tab once the all tab has its results; gives the tab's page. */
    private fun search(tab: SearchTabType, keyword: String = "eyelid"): View {
        val activity = started(TotalSearchActivity::class.java) {
            SearchNavigator(it).goTotalSearch(SearchIntentParam(keyword = keyword, doSearchInstantly = true))
        }
        assertTrue(awaitUntil { texts(activity).any { it.startsWith("‘$keyword’ results") } })
        val pager = views(activity.window.decorView).filterIsInstance<ViewPager2>().first()
        val tabs = pager.adapter as SearchTabPagerAdapter
        pager.currentItem = (0 until tabs.itemCount).first { tabs.getTabType(it) == tab }
        settle()
        return shown(pager)
    }

    /** The page the search's pager shows now. */
    private fun shown(pager: ViewPager2): View = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView

    /** Picks [sort] on the sort sheet of the tab's [page] (its last rows scrolled to). */
    private fun sortBy(page: View, sort: String) {
        tapText(page, "Recommended")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        scrollToEnd(sheet)
        tapText(sheet, sort)
    }

    /** Job 9: a search shows, on its all tab, how much the server found for the keyword; a typed keyword lists the
     * hospitals its name holds (with their district) as candidates, and one that no name holds none; a keyword typed and
     * searched is listed under recent searches once the keyword is erased, and a tap searches it again. */
    @Test
    fun totalSearchShowsWhatTheServerFound() {
        val page = search(SearchTabType.ALL)
        assertTrue("‘eyelid’ results 8" in texts(page))

        val input = page.rootView.findViewById<EditText>(R.id.searchInput)
        input.setText("clinic")
        assertTrue(settle { texts(page.rootView).containsAll(listOf("Bright Eye Clinic", "Line Nose Clinic", "Gangnam-gu")) })
        input.setText("zzz")
        assertTrue(settle { listOf("Bright Eye Clinic", "Line Nose Clinic").none { it in texts(page.rootView) } })
        type(input, "nose")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(settle { "‘nose’ results 6" in texts(page.rootView) })
        type(input, "")
        val panel = find(page.rootView, SearchRecommendView::class.java)!!
        assertTrue("nose" in texts(panel))
        tapText(panel, "nose")
        assertTrue(settle { input.text.toString() == "nose" && !panel.isShown })
    }

    /** Job 10: the events tab lists the events the server found, and the new deals that the keyword finds; Lowest
     * price lists the events by price, with no new deal after them. */
    @Test
    fun eventsTabListsTheFoundEvents() {
        val page = search(SearchTabType.EVENT)

        assertTrue(settle { "Nose tip shaping deal" in texts(page) })
        // the newly recommended deal (its price and rating hidden) shows its name and hospital
        scrollToEnd(page)
        assertTrue(settle { texts(page).containsAll(listOf("Double eyelid surgery deal", "Bright Eye Clinic")) })

        val other = search(SearchTabType.EVENT, "nose")
        scrollToEnd(other)
        assertTrue(settle { "Nose tip shaping deal" in texts(other) } && "Double eyelid surgery deal" !in texts(other))

        val clinic = search(SearchTabType.EVENT, "Clinic")
        sortBy(clinic, "Lowest price")
        assertTrue(settle { texts(clinic).filter { it.endsWith(" deal") } == listOf("Double eyelid surgery deal", "Nose tip shaping deal") })
    }

    /** Job 11: the hospitals tab lists the hospitals the server found. */
    @Test
    fun hospitalsTabListsTheFoundHospitals() {
        val page = search(SearchTabType.HOSPITAL)

        assertTrue(settle { "Bright Eye Clinic" in texts(page) })
    }

    /** Job 12: the reviews tab lists the reviews the server found. */
    @Test
    fun reviewsTabListsTheFoundReviews() {
        val page = search(SearchTabType.REVIEW)

        assertTrue(settle { "The consultation was kind and the result looks natural." in texts(page) })
    }

    /** Job 12: in the ab_210130_evaluation_search A variant, the reviews tab's Rating sub-tab, once tapped, lists the evaluations; a row's Helpful marks the evaluation helpful. */
    @Test
    fun evaluationRowHelpfulReachesTheStandIn() {
        remoteConfigVariant("ab_210130_evaluation_search", "A")
        val pager = find(search(SearchTabType.ALL).rootView, ViewPager2::class.java)!!
        val tabs = find(pager.rootView, TabLayout::class.java)!!
        tapTab(tabs, "Reviews")
        tapText(shown(pager), "Rating")

        val page = shown(pager)
        assertTrue(settle { "Kind staff and a clear explanation." in texts(page) })

        tapText(page, "Helpful")

        assertTrue(settle { server.dataAt("eval")!!.asJsonArray.any { it.asJsonObject["id"].asLong == 1L && it.asJsonObject["hasThumbUp"].asBoolean } })
    }

    /** Job 13: the doctors tab lists the doctors the server found; Name lists them A to Z. */
    @Test
    fun doctorsTabListsTheFoundDoctors() {
        val page = search(SearchTabType.DOCTOR)

        assertTrue(settle { "Dr. Park Sora (Director)" in texts(page) })

        val clinic = search(SearchTabType.DOCTOR, "Clinic")
        sortBy(clinic, "Name")
        assertTrue(settle { texts(clinic).filter { it.startsWith("Dr. ") } == listOf("Dr. Lee Hana Doctor", "Dr. Park Sora (Director)") })
    }

    /** Job 13: the community tab lists the posts the server found. */
    @Test
    fun communityTabListsTheFoundPosts() {
        val page = search(SearchTabType.COMMUNITY)

        assertTrue(settle { "How long does swelling last after eyelid surgery?" in texts(page) })
    }

    /** Job 14: the hospitals' filter hands the picked language back to the search. */
    @Test
    fun searchFilterHandsThePickedLanguageBack() {
        val activity = started(TotalSearchFilterActivity::class.java) { SearchNavigator(it).goTotalSearchFilter(SearchTabType.HOSPITAL) }

        activity.findViewById<View>(R.id.englishBtn)!!.performClick()
        activity.findViewById<View>(R.id.applyBtn)!!.performClick()
        awaitUntil { true }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(arrayListOf("en"), shadowOf(activity).resultIntent.getStringArrayListExtra("selectedLanguages"))
    }

    /** Job 14: the district picker lists the popular districts and hands the picked one back to the filter. */
    @Test
    fun districtPickerHandsThePickedDistrictBack() {
        val activity = started(LocationSelectActivity::class.java) { SearchNavigator(it).goLocationSelect() }

        tapText(activity, "Gangnam-gu")
        tap(activity.findViewById(R.id.apply))

        assertEquals(listOf("11680"), shadowOf(activity).resultIntent.getParcelableArrayListExtra<Code>("selectedDistricts")!!.map { it.code })
    }

    /** Job 14: a category search offers the treatment filter of the category's treatments (search/filter/treatment); its sheet applies the picked treatment. */
    @Test
    fun treatmentGroupSheetAppliesThePickedTreatment() {
        val category = arrayListOf(Tag(101, "Double eyelid", "Double eyelid", null))
        val activity = started(TotalSearchActivity::class.java) {
            SearchNavigator(it).goTotalSearch(SearchIntentParam(treatmentCategoryTagList = category, firstShowTab = SearchTabType.EVENT, doSearchInstantly = true))
        }
        tapText(activity, "Treatment")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        tapText(sheet, "Incisional double eyelid")
        tapText(sheet, "Apply")

        assertTrue(shows(activity, "Treatments 1"))
    }

    /** Job 14: the treatment filter sheet and its treatment page come back when their screen is recreated. */
    @Test
    fun treatmentFilterSheetComesBackAfterRecreation() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        SearchFilterBottomSheetDialogFragment(101, TreatmentList(listOf(7L))).show(host.get().supportFragmentManager, "sheet")
        settle()

        host.recreate()
        settle()
        val sheet = host.get().supportFragmentManager.findFragmentByTag("sheet") as SearchFilterBottomSheetDialogFragment
        assertTrue(sheet.dialog!!.isShowing)
        assertTrue(sheet.childFragmentManager.fragments.any { it is SearchTreatmentGroupFilterFragment })
    }

    /** Job 15: the Japan search shows what the server found, and its events tab, once picked, lists the found events; with no price chosen, its filter opens the price slider on the whole range. */
    @Test
    fun japanSearchEventsTabListsTheFoundEvents() {
        val activity = started(JPTotalSearchActivity::class.java) {
            SearchNavigator(it).startJPTotalSearch(FenveVexIntentParam(keyword = "eyelid", doSearchInstantly = true))
        }
        assertTrue(awaitUntil { texts(activity).any { it.startsWith("‘eyelid’ results") } })

        val tabs = find(activity.window.decorView, TabLayout::class.java)!!
        tapTab(tabs, "Events")

        val events = activity.supportFragmentManager.fragments.filterIsInstance<EventSearchFragment>().single()
        assertTrue(settle { "Double eyelid surgery deal" in texts(events) })
        tapText(activity, "Filter")
        assertTrue(shows(next(), "₩ 0 ~ ₩ No limit"))
    }
}
