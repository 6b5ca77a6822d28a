package com.valravo.sister.jobs

import android.widget.EditText
import com.google.gson.JsonObject
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.valravo.sister.view.HealingToggleButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageJobsTest : JobTest() {

    /** Job 58: a 1:1 conversation with another member; a typed message is posted to msg and shown in the conversation. */
    @Test
    fun messageConversationSendsATypedMessage() {
        signIn()
        val activity = launch { AppRouter.openMessageDetail(it, 2L, null) }

        activity.findViewById<EditText>(R.id.message_edit_text).setText("Hello there")
        activity.findViewById<android.view.View>(R.id.send).performClick()

        assertTrue(awaitUntil { (server.dataAt("msg") as? JsonObject)?.get("message")?.asString == "Hello there" })
        assertTrue(shows(activity, "Hello there"))
    }

    /** Job 59: the chat partner's page shows the partner and blocks them through msg/block. */
    @Test
    fun chatPartnerPageShowsThePartnerAndBlocks() {
        signIn()
        val activity = launch { AppRouter.openUserMessageInfo(it, 2L, "room-1-2") }
        assertTrue(shows(activity, "jisoo"))

        activity.findViewById<HealingToggleButton>(R.id.block_switch).toggle()

        assertTrue(awaitUntil { (server.dataAt("msg/block") as? JsonObject)?.get("block")?.asBoolean == true })
        assertEquals(2L, (server.dataAt("msg/block") as JsonObject).get("blockeeMemberId").asLong)
    }
}
