package com.valravo.sister.jobs

import android.app.Activity
import com.valravo.sister.JobScreenTest
import android.widget.EditText
import com.google.gson.JsonObject
import com.kotlin.enumeration.ConsultationTargetType
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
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

    /** Job 55: the consultation's detail shows its treatment in the header and draws its process steps with Compose. */
    @Test
    fun consultationStatusDetailShowsTheConsultation() {
        signIn()
        val activity = open<Activity> { AppRouter(it).consultationNavigator.goConsultationStatusDetail(1L) }

        assertTrue(shows(activity, "Double eyelid surgery deal"))
        // the steps are drawn in the ComposeView's own child view, which stays empty if Compose draws nothing
        assertTrue(settle { (activity.findViewById<android.view.ViewGroup>(R.id.composeView).getChildAt(0)?.height ?: 0) > 0 })
    }

    /** Job 56: the consultation chat opens on the hospital and a typed message goes to the chat room. */
    @Test
    fun consultationChatSendsATypedMessage() {
        signIn()
        val activity = open<Activity> { AppRouter(it).consultationNavigator.goChattingConsultation(1L) }
        assertTrue(shows(activity, "Bright Eye Clinic"))

        activity.findViewById<EditText>(ViewIds.messageInput).setText("Is Saturday possible?")
        activity.findViewById<android.view.View>(ViewIds.sendBtn).performClick()

        assertTrue(awaitUntil { (server.dataAt("cons-chat/room-1/msg") as? JsonObject)?.get("message")?.asString == "Is Saturday possible?" })
    }

    /** Job 50: a certified member picks a call time, accepts the terms and sends the consultation request to consultation/hospital/1. */
    @Test
    fun consultationRequestSendsTheFilledForm() {
        signIn()
        val activity = open<Activity> { AppRouter(it).consultationNavigator.goConsultationRequest(ConsultationTargetType.HOSPITAL, 1L, "Bright Eye Clinic") }

        activity.findViewById<android.view.View>(ViewIds.anyTimeBtn).performClick()
        activity.findViewById<android.view.View>(ViewIds.privacyConsentView).findViewById<android.view.View>(R.id.allChk).performClick()
        activity.findViewById<android.view.View>(ViewIds.consultBtn).performClick()

        assertTrue(awaitUntil { (server.dataAt("consultation/hospital/1") as? JsonObject)?.get("contactableTime")?.asString == "ANYTIME" })
    }

    /** Job 51: a certified member accepts the terms and sends the chat-consultation request to consultation/hospital-chat/1. */
    @Test
    fun chattingConsultationRequestSendsTheMembersName() {
        signIn()
        val activity = open<Activity> { AppRouter(it).consultationNavigator.goChattingConsultationRequest(ConsultationTargetType.HOSPITAL_CHAT, 1L, "Bright Eye Clinic") }

        activity.findViewById<android.view.View>(ViewIds.privacyConsentView).findViewById<android.view.View>(R.id.allChk).performClick()
        activity.findViewById<android.view.View>(ViewIds.consultBtn).performClick()

        assertTrue(awaitUntil { (server.dataAt("consultation/hospital-chat/1") as? JsonObject)?.get("memberName")?.asString == "Kim Minji" })
    }
}
