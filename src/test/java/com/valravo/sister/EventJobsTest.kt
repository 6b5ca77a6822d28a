package com.valravo.sister

import android.app.Activity
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.hospital.navigation.EventNavigator
import app.navigation.TreatmentProductNavigator
import com.kotlin.activity.EventCurationActivity
import com.kotlin.consultation.ui.ConsultationButtonsView
import com.kotlin.consultation.ui.ForeignConsultationButtonsView
import com.kotlin.enumeration.EventType
import com.kotlin.event.interested.ui.activity.InterestedEventActivity
import com.kotlin.event.japan.ui.activity.JapanEventDetailActivity
import com.kotlin.event.normal.ui.activity.EventDetailActivity
import com.kotlin.event.normal.ui.activity.EventGroupActivity
import com.kotlin.event.normal.ui.activity.EventRankingActivity
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import com.kotlin.event.ui.fragment.EventTabFragment
import com.kotlin.hospital.treatmentproduct.ui.activity.TreatmentProductDetailActivity
import com.kotlin.model.MemberManager
import com.kotlin.model.treatment.Treatment
import com.kotlin.purchase.ui.activity.PurchaseDetailActivity
import com.kotlin.web.ui.activity.WebViewActivity
import com.valravo.sister.cell.component.button.CellButtonStack
import com.valravo.sister.cell.element.button.CellButton
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EventJobsTest : JobScreenTest() {

    @Before
    fun signedIn() = signIn()

    /** Job 16: the event tab shows the categories, and on its second tab the server's page groups. */
    @Test
    fun eventTabShowsCategoriesAndPageGroups() {
        val fragment = hosted(EventTabFragment())
        assertTrue(awaitUntil { "Eyes" in texts(fragment) })

        fragment.selectTab(1)

        assertTrue(awaitUntil { "Spring deals" in texts(fragment) && "Double eyelid surgery deal" in texts(fragment) })
    }

    /** Job 16: a Japanese member's category card opens its deal and sends no save request (deal 1 stays saved). */
    @Test
    fun japaneseCategoryCardOpensTheDeal() {
        MemberManager.setMember(MemberManager.user.copy(country = "JP"))
        tapText(hosted(EventTabFragment()).requireView(), "Eyes")
        tapText(next<Activity>(), "Double eyelid surgery deal")

        assertTrue(next<Activity>() is WebViewActivity)
        assertTrue("Double eyelid surgery deal" in server.dataAt("page/zzim").toString())
    }

    /** Job 17: a real-model deal's detail shows the deal the server holds, and no past consultation the member never had. */
    @Test
    fun eventDetailShowsTheDeal() {
        val activity = started(EventDetailActivity::class.java) { EventNavigator2(it).goEventDetail(EventType.REALMODEL, 1) }

        assertTrue(awaitUntil { "Double eyelid surgery deal" in texts(activity) })
        assertTrue(texts(activity).none { it.startsWith("Consulted on") })
        // the save nudge shows whole on the 360dp screen
        assertTrue(shows(activity, "Tap Save in the menu") && activity.findViewById<android.view.View>(R.id.wishEventNudgeTxt).left >= 0)
        assertCountInLineWithButtons(find(activity.window.decorView, ConsultationButtonsView::class.java)!!)
    }

    /** Job 17 for a Japanese member: the deal's buttons fit their words as a Korean member's do, and the count lines up with them. */
    @Test
    fun japaneseMembersDealPageLinesUpItsConsultationButtons() {
        MemberManager.setMember(MemberManager.user.copy(country = "JP"))
        val activity = started(EventDetailActivity::class.java) { EventNavigator2(it).goEventDetail(EventType.REALMODEL, 1) }
        assertTrue(shows(activity, "people asked for a consultation"))

        val foreign = find(activity.window.decorView, ForeignConsultationButtonsView::class.java)!!
        val korean = find(activity.window.decorView, ConsultationButtonsView::class.java)!!
        assertEquals(find(korean, CellButton::class.java)!!.paddingLeft, find(foreign, CellButton::class.java)!!.paddingLeft)
        assertCountInLineWithButtons(foreign)
    }

    private fun assertCountInLineWithButtons(buttons: android.view.View) =
        assertEquals(find(buttons, CellButtonStack::class.java)!!.paddingLeft, buttons.findViewById<android.view.View>(ViewIds.consultationCntTxt).left)

    /** Job 18: the Japan deal detail shows the deal the server holds, and Reserve opens the reservation page with it. */
    @Test
    fun japanEventDetailReservesTheDeal() {
        val activity = started(JapanEventDetailActivity::class.java) { EventNavigator(it).openEventDetail(EventType.REALMODEL, 1) }
        assertTrue(awaitUntil { "Double eyelid surgery deal" in texts(activity) })

        tapText(activity, "Reserve")

        assertTrue(next<Activity>() is WebViewActivity)
    }

    /** Job 19: an event group page shows the group and its deals. */
    @Test
    fun eventGroupShowsItsDeals() {
        val activity = started(EventGroupActivity::class.java) { EventNavigator2(it).goEventGroup(1) }

        assertTrue(awaitUntil { "Double eyelid surgery deal" in texts(activity) })
    }

    /** Job 20: the ranking of a treatment lists its deals, and only them. */
    @Test
    fun eventRankingListsTheTreatmentsDeals() {
        val activity = started(EventRankingActivity::class.java) {
            EventNavigator2(it).goEventRanking(Treatment(1001, "Incisional double eyelid", "Incisional double eyelid", null), "Double eyelid")
        }

        assertTrue(awaitUntil { "Double eyelid surgery deal" in texts(activity) })
        assertTrue("Nose tip shaping deal" !in texts(activity))
    }

    /** Job 21: a curated list shows the deals its URL gives. */
    @Test
    fun eventCurationShowsTheDealsOfItsUrl() {
        val activity = started(EventCurationActivity::class.java) {
            EventNavigator2(it).goEventCuration(toolbarTitle = "Deals near you", queryUrl = "http://127.0.0.1:8080/page?pageType=EVENT")
        }

        assertTrue(awaitUntil { "Double eyelid surgery deal" in texts(activity) })
    }

    /** Job 22: the interested events list shows the member's saved deals, and a row's heart takes the deal off the server's list. */
    @Test
    fun interestedEventsHeartRemovesTheDeal() {
        val activity = started(InterestedEventActivity::class.java) { AppRouter.openInterestedEvents(it) }
        assertTrue(awaitUntil { "Double eyelid surgery deal" in texts(activity) })

        tap(find(find(activity.window.decorView, RecyclerView::class.java)!!, ImageButton::class.java)!!)

        assertTrue(awaitUntil { server.dataAt("page/zzim")!!.asJsonArray.none { it.asJsonObject["id"].asLong == 1L } })
    }

    /** Job 23: a treatment product's detail shows the product, its bundle and its hospital's statistic; buying (after the terms) opens the order sheet. */
    @Test
    fun treatmentProductDetailShowsTheProduct() {
        val activity = started(TreatmentProductDetailActivity::class.java) { TreatmentProductNavigator(it).goTreatmentProductDetail(1) }
        assertTrue(shows(activity, "Natural double eyelid line."))
        assertTrue(shows(activity, "Basic eyelid package"))
        // the hospital's statistic, the row above the page's last (the hospital's footer)
        val list = find(activity.window.decorView, RecyclerView::class.java)!!
        assertTrue(settle { list.scrollToPosition(list.adapter!!.itemCount - 2); texts(activity).any { "Over 12 consultations" in it } })
        assertTrue(texts(activity).none { "{{n}}" in it })

        tapText(activity, "Purchase")
        val terms = ShadowDialog.getLatestDialog().window!!.decorView
        tap(views(terms).first { it.id == R.id.allChk && it.isShown })
        tapText(terms, "Agree and purchase")

        assertTrue(next<Activity>() is PurchaseDetailActivity)
    }
}
