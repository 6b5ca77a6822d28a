package com.valravo.sister.jobs

import android.app.Activity
import com.valravo.sister.JobScreenTest
import com.valravo.sister.util.AppRouter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The blocked senders, apart from MessageJobsTest so that its block (job 59) does not change the list this class reads. */
@RunWith(RobolectricTestRunner::class)
class MessageBlockJobsTest : JobScreenTest() {

    /** Job 60: the blocked senders are listed, and unblocking one sends the member's release to msg/block. */
    @Test
    fun blockedSenderIsUnblocked() {
        signIn()
        val activity = open<Activity> { AppRouter.openMessageBlockManage(it) }
        assertTrue(shows(activity, "haneul"))

        tapText(activity, "Unblock")

        assertTrue(awaitUntil {
            server.dataAt("msg/block").toString().let { "\"blockeeMemberId\":3" in it && "\"block\":false" in it }
        })
    }
}
