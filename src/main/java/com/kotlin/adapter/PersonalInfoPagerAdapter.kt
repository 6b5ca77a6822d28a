/*
 * Supplies the pages of a personal info flow to a ViewPager: a basic page for gender, birth year
 * and location, a tag page, and a completion page. Each page reports user changes through
 * callbacks that push into BehaviorSubjects, and the read-only properties return the latest value
 * from each subject. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged,
 * such as one caused by a new pageCount, rebuilds all pages. setPrimaryItem records the page on
 * screen so showError can reach the basic page only while it is showing.
 */
package com.kotlin.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter
import com.kotlin.enumeration.Gender
import com.kotlin.model.Code
import com.kotlin.model.tag.OldTag
import com.kotlin.view.PersonalInfoBasicView
import com.kotlin.view.PersonalInfoCompleteView
import com.kotlin.view.PersonalInfoOpTagView
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 0)
class PersonalInfoPagerAdapter : PagerAdapter() {

    /**
     * Created lazily. Until the user picks a year, birthYear reads null.
     */
    val birthYearSubject: BehaviorSubject<Int> by lazy { BehaviorSubject.create<Int>() }
    val genderSubject: BehaviorSubject<Gender> by lazy { BehaviorSubject.createDefault(Gender.FEMALE) }
    val locationSubject: BehaviorSubject<List<Code>> by lazy { BehaviorSubject.create<List<Code>>() }
    val opTagSubject: BehaviorSubject<List<OldTag>> by lazy { BehaviorSubject.create<List<OldTag>>() }

    val birthYear: Int?
        get() = birthYearSubject.value

    /**
     * The subject starts with FEMALE as its default, so a value exists before the user picks one.
     */
    val gender: Gender
        get() = genderSubject.value!!

    val locations: List<Code>?
        get() = locationSubject.value

    val opTags: List<OldTag>
        get() = opTagSubject.value ?: emptyList<OldTag>()

    /**
     * Position 0 builds the basic page and position 1 the tag page. Any other position builds the
     * completion page, so with pageCount 3, position 2 is completion, and a pageCount of 2 hides
     * it.
     */
    private var basicPosition = 0
    private val opTagPosition = 1

    var pageCount = 3
        set(value) {
            field = value
            // Needed so the ViewPager picks up the new count. With POSITION_NONE, all current
            // pages are rebuilt.
            notifyDataSetChanged()
        }

    var onGoHomeClick: (() -> Unit)? = null

    /**
     * Held weakly so the adapter does not keep a destroyed page in memory.
     */
    private var currentView: WeakReference<View>? = null

    /**
     * Stored once and handed to every page built, so a rebuilt page keeps feeding the same
     * subjects and earlier choices are kept.
     */
    private val onGenderChange: (Gender) -> Unit = { genderSubject.onNext(it) }
    private val onBirthYearChange: (Int) -> Unit = { birthYearSubject.onNext(it) }
    private val onLocationChange: (List<Code>) -> Unit = { locationSubject.onNext(it) }
    private val onOpTagChange: (List<OldTag>) -> Unit = { opTagSubject.onNext(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return pageCount
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = when (position) {
            basicPosition -> PersonalInfoBasicView(container.context).apply {
                setOnGenderChangeListener(this@PersonalInfoPagerAdapter.onGenderChange)
                setOnBirthYearChangeListener(this@PersonalInfoPagerAdapter.onBirthYearChange)
                setOnLocationChangeListener(this@PersonalInfoPagerAdapter.onLocationChange)
            }

            opTagPosition -> PersonalInfoOpTagView(container.context).apply {
                setOnOpTagChangeListener(this@PersonalInfoPagerAdapter.onOpTagChange)
            }
            else -> PersonalInfoCompleteView(container.context).apply {
                setOnClickGoHomeListener {
                    // onGoHomeClick is read at tap time, so it can be assigned after the page
                    // exists.
                    onGoHomeClick?.invoke()
                }
            }
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        currentView = WeakReference(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        // Tells the ViewPager that no existing page keeps its place, which forces every page to be
        // recreated on notifyDataSetChanged.
        return POSITION_NONE
    }

    /**
     * Show error on basic info page
     */
    fun showError(errorMsg: String) {
        // Does nothing when the page on screen is another page or the weak reference has been
        // cleared.
        val view = currentView?.get()
        if(view != null && view is PersonalInfoBasicView) {
            view.showBirthYearError(errorMsg)
        }
    }
}
