package com.valravo.sister.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import org.robolectric.Shadows.shadowOf
import com.valravo.sister.JobScreenTest
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.navigation.HospitalDetailNavigator
import com.kotlin.activity.consultation.ChattingConsultationActivity
import com.kotlin.activity.consultation.ConsultationRequestActivity
import com.kotlin.activity.event.RealModelRequestActivity
import com.kotlin.enumeration.EventType
import com.kotlin.event.normal.viewmodel.navi.EventNavigator2
import consultation.navigation.ConsultationNavigator
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonObject
import com.google.firebase.firestore.FirebaseFirestore
import com.kotlin.enumeration.ConsultationTargetType
import com.kotlin.enumeration.MeansType
import com.google.gson.JsonArray
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsultationJobsTest : JobScreenTest() {

    /** Job 55: the consultation status list shows the member's consultations. */
    @Test
    fun consultationStatusListsTheConsultations() {
        signIn()
        val activity = open<Activity> { AppRouter(it).consultationNavigator.goConsultationStatus() }

        assertTrue(shows(activity, "Bright Eye Clinic"))
    }

    /** Job 55: fixed consultations with a booked visit show in the list when the visit is expected. */
    @Test
    fun consultationStatusShowsTheExpectedVisit() {
        signIn()
        server.dataAt("user/v3/consultations")!!.asJsonArray.map { it.asJsonObject["consultation"].asJsonObject }.forEach {
            it.addProperty("state", "FIXED")
            it.addProperty("consProcess", "VISIT")
            it.addProperty("visitedTime", 1700000000000L)
        }
        val activity = open<Activity> { AppRouter(it).consultationNavigator.goConsultationStatus() }

        assertTrue(shows(activity, "Visit (expected)"))
    }

    /** Job 55: the consultation's detail shows its treatment in the header and draws its process steps with Compose. */
    @Test
    fun consultationStatusDetailShowsTheConsultation() {
        signIn()
        val activity = open<Activity> { AppRouter(it).consultationNavigator.goConsultationStatusDetail(1L) }

        assertTrue(shows(activity, "Double eyelid surgery deal"))
        // the steps are drawn in the ComposeView's own child view, which stays empty if Compose draws nothing
        assertTrue(settle { (activity.findViewById<android.view.ViewGroup>(R.id.composeView).getChildAt(0)?.height ?: 0) > 0 })
    }

    /** The consent check boxes shown in a dialog or screen (the domestic or the foreign form): all of them ticked. */
    private fun acceptAll(root: View) = views(root).filter { it.id == R.id.allChk && it.isShown }.forEach { tap(it) }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Taps the screen's reserve button ([label]), agrees to all in the consent sheet and opens what it starts. */
    private fun reserveWithConsent(screen: Activity, label: String = "Call to reserve"): Activity {
        tapText(screen, label)
        acceptAll(dialog().window!!.decorView)
        tap(dialog().findViewById(ViewIds.consentBtn))
        return next()
    }

    /** Job 56: the consultation chat opens on the hospital with the hospital's message, and a typed message goes to the chat room; the toolbar's back button closes the chat. */
    @Test
    fun consultationChatSendsATypedMessage() {
        signIn()
        // the chat server keeps the room and its messages in Firestore
        val room = FirebaseFirestore.getInstance().collection("cons-chat-room").document("room-1")
        room.set(mapOf("lang" to "en", "hospitalReadTime" to 1700000000000L))
        room.collection("msg").document("m1").set(mapOf("uuid" to "m1", "authType" to "HOSPITAL", "type" to "TEXT", "createTime" to 1700000000000L, "message" to "Hello, how can we help?"))
        val activity = open<Activity> { AppRouter(it).consultationNavigator.goChattingConsultation(1L) }
        assertTrue(shows(activity, "Bright Eye Clinic"))
        assertTrue(shows(activity, "Hello, how can we help?"))
        assertTrue(views(activity.window.decorView).any { it is TextView && it.text == "Hello, how can we help?" && it.width > 1 })

        activity.findViewById<EditText>(ViewIds.messageInput).setText("Is Saturday possible?")
        activity.findViewById<android.view.View>(ViewIds.sendBtn).performClick()

        assertTrue(awaitUntil { (server.dataAt("cons-chat/room-1/msg") as? JsonObject)?.get("message")?.asString == "Is Saturday possible?" })
        tap(find(activity.findViewById(ViewIds.toolbarLayout), android.widget.ImageButton::class.java)!!)
        assertTrue(settle { activity.isFinishing })
    }

    /** Job 50: from the hospital page a member asks for a call-back: the consent sheet, then the form with a call time, to consultation/hospital/1. */
    @Test
    fun consultationRequestFromTheHospitalPage() {
        signIn()
        val hospital = open<Activity> { HospitalDetailNavigator(it).goHospitalDetail(1) }
        val form = reserveWithConsent(hospital, "Reserve a consultation")
        assertTrue(form is ConsultationRequestActivity)

        tap(form.findViewById(ViewIds.anyTimeBtn))
        tap(form.findViewById(ViewIds.consultBtn))

        assertTrue(awaitUntil { (server.dataAt("consultation/hospital/1") as? JsonObject)?.get("contactableTime")?.asString == "ANYTIME" })
    }

    /** Job 50: on the form that shows the consent boxes, a request without the required consent is not sent. */
    @Test
    fun consultationRequestWithoutConsentIsNotSent() {
        signIn()
        val activity = open<Activity> { AppRouter(it).consultationNavigator.goConsultationRequest(ConsultationTargetType.HOSPITAL, 2L, "Line Nose Clinic") }

        tap(activity.findViewById(ViewIds.anyTimeBtn))
        tap(activity.findViewById(ViewIds.consultBtn))
        settle()

        assertNull(server.dataAt("consultation/hospital/2"))
    }

    /** Job 51: a certified member accepts the terms and sends the chat-consultation request; the app moves on to the chat. */
    @Test
    fun chattingConsultationRequestMovesOnToTheChat() {
        signIn()
        val activity = open<Activity> { AppRouter(it).consultationNavigator.goChattingConsultationRequest(ConsultationTargetType.HOSPITAL_CHAT, 1L, "Bright Eye Clinic") }

        acceptAll(activity.window.decorView)
        tap(activity.findViewById(ViewIds.consultBtn))

        assertTrue(awaitUntil { (server.dataAt("consultation/hospital-chat/1") as? JsonObject)?.get("memberName")?.asString == "Kim Minji" })
        assertTrue(next<Activity>() is ChattingConsultationActivity)
    }

    /** Job 51: Yes on "Remove verification?" keeps the member on the form to verify again; no settings page opens; the
     *  number verified again is the member's on the next form. */
    @Test
    fun removingTheVerificationStaysOnTheForm() {
        signIn()
        val form = open<Activity> { AppRouter(it).consultationNavigator.goChattingConsultationRequest(ConsultationTargetType.HOSPITAL_CHAT, 1L, "Bright Eye Clinic") }
        tap(form.findViewById(ViewIds.changePhoneNumBtn))
        tapText(dialog().window!!.decorView, "Yes")

        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(form.findViewById<View>(ViewIds.sendPhoneNumBtn).isShown)
        type(form.findViewById(ViewIds.phoneNumInput), "01099998888")
        tap(form.findViewById(ViewIds.sendPhoneNumBtn))
        type(form.findViewById(ViewIds.passCodeInput), "1234")
        tap(form.findViewById(ViewIds.certificationBtn))
        assertTrue(awaitUntil { server.dataAt("member")!!.asJsonArray[0].asJsonObject["phoneNational"].asString == "01099998888" })
        val again = open<Activity> { AppRouter(it).consultationNavigator.goChattingConsultationRequest(ConsultationTargetType.HOSPITAL_CHAT, 1L, "Bright Eye Clinic") }
        assertTrue(settle { again.findViewById<EditText>(ViewIds.phoneNumInput).text.toString() == "01099998888" })
    }

    /** Job 51: a visit booked through the chat: the chat's first message, sent to the new room, carries the picked date. */
    @Test
    fun bookingChatMessageCarriesThePickedDate() {
        signIn()
        val form = open<Activity> { AppRouter(it).consultationNavigator.goChattingConsultationRequest(ConsultationTargetType.HOSPITAL_CHAT, 1L, "Bright Eye Clinic", MeansType.RESERVATION_CHAT) }
        tap(form.findViewById(ViewIds.visitDateSelectDropdownView))
        tap((dialog() as android.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE))
        tap(form.findViewById(ViewIds.visitTimeSelectDropdownView))
        tap((dialog() as android.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE))
        type(form.findViewById(ViewIds.snsIdInput), "minji_line")
        acceptAll(form.window.decorView)
        tap(form.findViewById(ViewIds.consultBtn))
        tap(dialog().findViewById(ViewIds.checkBtn))
        assertTrue(next<Activity>() is ChattingConsultationActivity)

        val date = form.findViewById<TextView>(ViewIds.visitDateSelectDropdownView).text.toString()
        val room = (server.dataAt("consultation") as JsonArray).last().asJsonObject["chatRoomId"].asString
        assertTrue(awaitUntil { (server.dataAt("cons-chat/$room/msg") as? JsonObject)?.get("message")?.asString?.contains(date) == true })
    }

    /** Job 52: the hospital page's call consultation: after the call sheet's consent, the consultation made for the hospital is tracked and its number dialled. */
    @Test
    fun callRequestFromTheHospitalPage() {
        signIn()
        val hospital = open<Activity> { HospitalDetailNavigator(it).goHospitalDetail(1) }
        tapText(hospital, "Call consultation")
        assertTrue("Close" in texts(dialog().window!!.decorView))
        acceptAll(dialog().window!!.decorView)
        tap(dialog().findViewById(ViewIds.requestBtn))

        assertTrue(awaitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_DIAL })
        assertEquals(Uri.parse("tel:021234567"), shadowOf(app).nextStartedActivity.data)
        val made = server.dataAt("consultation")!!.asJsonArray.last().asJsonObject
        assertEquals(1L, made["hospitalId"].asLong)
        assertTrue(awaitUntil { (server.dataAt("consultation/tracking") as? JsonObject)?.get("consultationId")?.asLong == made["id"].asLong })
    }

    /** Job 53: the visit reservation asks for the shown consent first, then sends the picked date and time to the chat room's visit. */
    @Test
    fun visitReservationSendsThePickedDateAndTime() {
        signIn()
        val activity = open<Activity> { ConsultationNavigator(it).goVisitReservation("room-1", "m1", "Bright Eye Clinic") }

        tap(activity.findViewById(ViewIds.visitingDateTxt))
        tap((dialog() as android.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE))
        tap(activity.findViewById(ViewIds.visitingTimeTxt))
        tap((dialog() as android.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE))
        tap(activity.findViewById(ViewIds.reservationBtn))
        assertEquals("Please agree to the collection of personal information.", ShadowToast.getTextOfLatestToast())
        assertNull(server.dataAt("cons-chat/room-1/visit"))
        acceptAll(activity.window.decorView)
        tap(activity.findViewById(ViewIds.reservationBtn))

        assertTrue(awaitUntil { server.dataAt("cons-chat/room-1/visit") != null })
    }

    /** Job 54: reserving on a real-model event opens the application; the district, the treatment, three photos from the
     * gallery, the motive and the consent go with the uploaded photos to consultation/realmodel/1, and the form closes. */
    @Test
    fun realModelApplicationReachesTheStandIn() {
        signIn()
        val event = open<Activity> { EventNavigator2(it).goEventDetail(EventType.REALMODEL, 1L) }
        val application = reserveWithConsent(event)
        assertTrue(application is RealModelRequestActivity)

        tap(application.findViewById(ViewIds.districtSelectDropdownView))
        tapText(dialog().window!!.decorView, "Seoul")
        tapText(application, "Double eyelid")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val photo = File(app.cacheDir, "face.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        repeat(3) {
            tapText(application, "+ Photo")
            tapText(dialog().window!!.decorView, "Choose from gallery")
            shadowOf(application).receiveResult(shadowOf(application).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        type(application.findViewById(ViewIds.contentView), "I would like a natural fold.")
        acceptAll(application.window.decorView)
        tap(application.findViewById(ViewIds.realModelRequestBtn))

        assertTrue(awaitUntil { (server.dataAt("consultation/realmodel/1") as? JsonObject)?.get("motive")?.asString == "I would like a natural fold." })
        val request = server.dataAt("consultation/realmodel/1") as JsonObject
        assertEquals("11", request.get("memberSido").asString)
        assertEquals(3, request.get("photos").asString.split(", ").count { it.startsWith("http://localhost:8080/img/") })
        assertTrue(settle { application.isFinishing })
    }
}
