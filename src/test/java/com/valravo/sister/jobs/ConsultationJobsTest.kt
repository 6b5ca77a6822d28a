package com.valravo.sister.jobs

import android.widget.EditText
import com.google.gson.JsonObject
import com.valravo.sister.ViewIds
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsultationJobsTest : JobTest() {

    /** Job 55: the consultation status list shows the member's consultations. */
    @Test
    fun consultationStatusListsTheConsultations() {
        signIn()
        val activity = launchFrom { AppRouter(it).consultationNavigator.goConsultationStatus() }

        assertTrue(shows(activity, "Bright Eye Clinic"))
    }

    /** Job 56: the consultation chat opens on the hospital and a typed message goes to the chat room. */
    @Test
    fun consultationChatSendsATypedMessage() {
        signIn()
        val activity = launchFrom { AppRouter(it).consultationNavigator.goChattingConsultation(1L) }
        assertTrue(shows(activity, "Bright Eye Clinic"))

        activity.findViewById<EditText>(ViewIds.messageInput).setText("Is Saturday possible?")
        activity.findViewById<android.view.View>(ViewIds.sendBtn).performClick()

        assertTrue(awaitUntil { (server.dataAt("cons-chat/room-1/msg") as? JsonObject)?.get("message")?.asString == "Is Saturday possible?" })
    }
}
