package com.valravo.sister

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.kotlin.model.MemberManager
import com.kotlin.util.AuthTokenStore
import com.kotlin.util.CodeRepository
import com.kotlin.util.CountryLocales
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A job test: opens the job's screen the way the app does (its router hands an intent to startActivity, which the
 * test then builds), signs the seeded member in as a kept token does at start, and reads what the screen shows.
 */
abstract class ScreenJobTest : StandInTest() {

    protected val app: App get() = RuntimeEnvironment.getApplication() as App

    /** The seeded member's token is kept on the device; the app loads the member from member/v2/me as at start. */
    protected fun signIn() {
        AuthTokenStore.setToken("token-member-1")
        MemberManager.refreshMemberData()
        assertTrue(awaitUntil { MemberManager.getUser() != null })
    }

    /** Runs the app's own opener from a screen and builds the activity it started (created, started, resumed, visible). */
    protected fun <T : Activity> open(opener: (Context) -> Unit): T {
        // a person reaches a screen after the app's start-up loads (codes, countries) are in
        assertTrue(awaitUntil { CodeRepository.copyCodes().isNotEmpty() && CountryLocales.getLocalesWithCountries().isNotEmpty() })
        opener(Robolectric.buildActivity(Activity::class.java).setup().get())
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

    /** The texts of every shown TextView under the view. */
    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the view as a person would: only a shown view can be tapped. */
    protected fun tap(view: View) {
        assertTrue("${view.javaClass.simpleName} ${view.id} is not shown", view.isShown)
        view.performClick()
        settle(100)
    }

    /** Taps the row or button that shows the text (the nearest view around it that takes taps). */
    protected fun tapText(activity: Activity, text: String) {
        assertTrue("\"$text\" is not shown", shows(activity, text))
        fun find(v: View): TextView? = if (v is TextView && v.isShown && v.text.contains(text)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view: View = find(activity.window.decorView)!!
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        tap(view)
    }

    /** Types the text into the first text field under the view, as a person's typing sets it. */
    protected fun type(view: View, text: String) {
        fun field(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        field(view)!!.setText(text)
        settle()
    }

    /** Lets the main looper and background work run for a while (the screens debounce their inputs up to 500 ms). */
    protected fun settle(millis: Long = 700) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Waits until the activity shows a text containing the given one. */
    protected fun shows(activity: Activity, text: String): Boolean =
        awaitUntil { texts(activity.window.decorView).any { it.contains(text) } }
}
