package com.valravo.sister.jobs

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.kotlin.model.MemberManager
import com.kotlin.util.AuthTokenStore
import com.valravo.sister.StandInTest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 30–59: opens a job's screen the way the app does (its router starts an intent) and reads what it shows. */
abstract class JobTest : StandInTest() {

    protected val app: Context get() = RuntimeEnvironment.getApplication()

    /** Signs the seeded member in as the app does after login: the token is stored and the member read from member/v2/me. */
    protected fun signIn() {
        AuthTokenStore.setToken("token-member-1")
        MemberManager.refreshMemberData()
        check(awaitUntil { MemberManager.getUser() != null }) { "member/v2/me gave no member" }
    }

    /** Runs [start] (a router call that starts an activity) from a plain screen, then opens what it started. */
    protected fun launch(start: (Context) -> Unit): Activity = launchFrom(start)

    /** Runs [start] from a plain screen (a router call that needs an activity), then opens what it started. */
    protected fun launchFrom(start: (AppCompatActivity) -> Unit): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        start(host)
        return next(host)
    }

    /** Runs [start] from a plain fragment (a router call that wants a result in a fragment), then opens what it started. */
    protected fun launchFromFragment(start: (Fragment) -> Unit): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        start(fragment)
        return next(host)
    }

    /** Shows [fragment] (a main-screen tab) in a plain screen, as the main screen's pager shows it. */
    protected fun showTab(fragment: Fragment): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    /** The activity [from] started last, created, started and resumed. */
    protected fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing was started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Every text shown under [view] (hidden views and their children left out). */
    protected fun texts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first view of [type] under [view] (for views a binding layout tags instead of giving an id). */
    protected fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Whether [text] comes to be shown on [activity] (frames are drawn as time passes); prints what it shows if not. */
    protected fun shows(activity: Activity, text: String): Boolean {
        val shown = settle { texts(activity.window.decorView).any { text in it } }
        if (!shown) println("'$text' not shown; shown: ${texts(activity.window.decorView)}")
        return shown
    }

    /** Like awaitUntil, but lets the main looper's clock run too, so posted frames and delays come due. */
    protected fun settle(condition: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return true
            Thread.sleep(100)
        }
        return condition()
    }
}
