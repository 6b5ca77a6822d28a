package com.valravo.sister

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.RemoteConfigRepository
import com.google.android.material.tabs.TabLayout
import com.kotlin.model.MemberManager
import com.kotlin.util.AuthTokenStore
import com.kotlin.util.CodeRepository
import com.kotlin.util.CountryLocales
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import java.time.Duration

/**
 * A test of a job against the backend stand-in: opens the job's screen as the app does (the activity its own router
 * starts, or the fragment hosted as a tab is), signs the seeded member in where the job needs one, and reads the view tree.
 */
abstract class JobScreenTest : StandInTest() {

    protected val app: App get() = RuntimeEnvironment.getApplication() as App

    /** The seeded member's token is kept on the device and the app loads the member, as at a signed-in start. */
    protected fun signIn() {
        AuthTokenStore.setToken("token-member-1")
        MemberManager.refreshMemberData()
        check(awaitUntil { MemberManager.getUser() != null }) { "the member did not load" }
    }

    /** Runs the app's own opener from a screen and builds the activity it started (created, started, resumed, visible). */
    protected fun <T : Activity> open(opener: (AppCompatActivity) -> Unit): T {
        // a person reaches a screen after the app's start-up loads (codes, countries) are in
        assertTrue(awaitUntil { CodeRepository.copyCodes().isNotEmpty() && CountryLocales.getLocalesWithCountries().isNotEmpty() })
        opener(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        return next()
    }

    /** [open], checking that the opener started an activity of [type]. */
    protected fun <T : Activity> started(type: Class<T>, opener: (AppCompatActivity) -> Unit): T =
        open<Activity>(opener).also { check(type.isInstance(it)) { "started ${it.javaClass.name}, not ${type.name}" } }.let(type::cast)

    /** Runs [start] from a plain fragment (a router call that wants a result in a fragment), then opens what it started. */
    protected fun launchFromFragment(start: (Fragment) -> Unit): Activity {
        val fragment = Fragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        start(fragment)
        return next()
    }

    /** Builds the activity the app started last (from any of its screens). */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> next(): T {
        awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
        settle(100)
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull()
        assertNotNull("nothing was started", intent)
        val type = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Shows [fragment] in a plain host activity, as a tab or a screen would. */
    protected fun <F : Fragment> hosted(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Taps the view as a person would: only a shown view can be tapped. */
    protected fun tap(view: View) {
        assertTrue("${view.javaClass.simpleName} ${view.id} is not shown", view.isShown)
        view.performClick()
        settle(100)
    }

    /** Taps the tab of [tabs] that shows [title], as a person picks a tab. */
    protected fun tapTab(tabs: TabLayout, title: String) = tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view)

    /** Picks an A/B variant as the app's developer override does (null: the served value, the control variant). */
    protected fun remoteConfigVariant(key: String, value: String?) = GlobalContext.get().get<RemoteConfigRepository>().run {
        if (value == null) clearAll() else putOverride(key, value)
        refreshState()
    }

    /** Taps the row or button that shows the text (the nearest view around it that takes taps). */
    protected fun tapText(root: View, text: String) {
        fun find(v: View, same: (String) -> Boolean): TextView? = if (v is TextView && v.isShown && same(v.text.toString())) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), same) } }
        fun find(): TextView? = find(root) { it == text } ?: find(root) { text in it }
        assertTrue("\"$text\" is not shown", settle { find() != null })
        var view: View = find()!!
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        tap(view)
    }

    protected fun tapText(activity: Activity, text: String) = tapText(activity.window.decorView, text)

    /**
     * Touches the shown [text] in a list that takes its taps from touches, or where no list holds it, on the screen (a
     * down and an up over the text).
     */
    protected fun touchText(root: View, text: String) {
        val row = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        var list: View = row
        while (list !is RecyclerView && list.parent is View) list = list.parent as View
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val x = (at[0] - origin[0] + row.width / 2).toFloat()
        val y = (at[1] - origin[1] + row.height / 2).toFloat()
        val now = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        awaitUntil { true }
    }

    /** Types the text into the first text field under the view, as a person's typing sets it. */
    protected fun type(view: View, text: String) {
        find(view, EditText::class.java)!!.setText(text)
        settle()
    }

    /** Scrolls the first list under [root] to its last row, as a person scrolls down. */
    protected fun scrollToEnd(root: View) = find(root, RecyclerView::class.java)!!.run { scrollToPosition(adapter!!.itemCount - 1) }

    /** [root] and every view under it. */
    protected fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The first view of [type] under [view] (for views a binding layout tags instead of giving an id). */
    protected fun <T : View> find(view: View, type: Class<T>): T? = views(view).firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else null }

    /** The texts of every shown TextView under [root] (hidden views and their children left out). */
    protected fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun texts(fragment: Fragment): List<String> = texts(fragment.requireView())

    protected fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Whether [text] comes to be shown on [activity] (frames are drawn as time passes); prints what it shows if not. */
    protected fun shows(activity: Activity, text: String): Boolean {
        val shown = settle { texts(activity).any { text in it } }
        if (!shown) println("'$text' not shown; shown: ${texts(activity)}")
        return shown
    }

    /** Lets the main looper and background work run for a while (the screens debounce their inputs up to 500 ms). */
    protected fun settle(millis: Long = 700) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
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
