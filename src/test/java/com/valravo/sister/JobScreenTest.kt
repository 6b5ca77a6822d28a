package com.valravo.sister

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.kotlin.model.MemberManager
import com.kotlin.util.AuthTokenStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A test of a job against the backend stand-in: opens the job's screen as the app does (the activity its own router
 * starts, or the fragment hosted as a tab is), signs the seeded member in where the job needs one, and reads the view tree.
 */
abstract class JobScreenTest : StandInTest() {

    /** The seeded member's token is kept on the device and the app loads the member, as at a signed-in start. */
    protected fun signIn() {
        AuthTokenStore.setToken("token-member-1")
        MemberManager.refreshMemberData()
        check(awaitUntil { MemberManager.getUser() != null }) { "the member did not load" }
    }

    /** Runs [open] from a plain host activity and starts the activity it asked for, as the system would. */
    protected fun <T : Activity> started(type: Class<T>, open: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        open(host)
        val intent: Intent = shadowOf(host).nextStartedActivity ?: error("nothing was started")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Builds the activity the app started last, from any of its screens. */
    protected fun next(): Activity {
        val intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.lastOrNull()
            ?: error("nothing was started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps the nearest view around the shown [text] that takes taps, as a person would. */
    protected fun tapText(root: View, text: String) {
        fun find(v: View): TextView? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view: View = find(root) ?: error("\"$text\" is not shown")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        awaitUntil { true }
    }

    /** Touches the shown [text] in a list that takes its taps from touches (a down and an up over the row). */
    protected fun touchText(root: View, text: String) {
        val row = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        var list: View = row
        while (list !is RecyclerView) list = list.parent as View
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val x = (at[0] - origin[0] + row.width / 2).toFloat()
        val y = (at[1] - origin[1] + row.height / 2).toFloat()
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        awaitUntil { true }
    }

    /** Shows [fragment] in a plain host activity, as a tab or a screen would. */
    protected fun <F : Fragment> hosted(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** [root] and every view under it. */
    protected fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts of every shown TextView under [root]. */
    protected fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun texts(fragment: Fragment): List<String> = texts(fragment.requireView())

    protected fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
}
