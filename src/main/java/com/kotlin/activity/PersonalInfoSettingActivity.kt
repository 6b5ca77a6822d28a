/*
 * Runs a paged personal-information form as the view of InterestedInfoPresenter, with the step
 * logic living in the presenter. The presenter reads entered locations, gender, birth year and
 * tags through getters that forward to the pager adapter. It also subscribes to the adapter's
 * subjects and the next button's clicks, and drives the title, next button, progress bar and
 * current page through the setters. bindView runs once at the end of onCreate, onStart on every
 * resume and onDestroy at teardown.
 */
package com.kotlin.activity

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.view.SwipeBlockViewPager
import com.kotlin.adapter.PersonalInfoPagerAdapter
import com.kotlin.analytics.AnalyticsScreenManager
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.Gender
import com.kotlin.model.Code
import com.kotlin.model.tag.OldTag
import com.kotlin.presenter.InterestedInfoPresenter
import com.kotlin.util.ScreenTracker
import com.kotlin.view.Toolbar
import app.view.contract.ProfileView
import app.clicks.clicks
import io.reactivex.Observable

class PersonalInfoSettingActivity : BaseActivity(), ProfileView {

    /**
     * Holds the form state for every page; the getters and observe methods below all read from
     * this single instance.
     */
    private val pagerAdapter by lazy { PersonalInfoPagerAdapter() }

    /**
     * Created on first use, which is the bindView call at the end of onCreate, so the view it
     * wraps already has its layout.
     */
    private val presenter by lazy {
        InterestedInfoPresenter(this)
    }

    /**
     * super is not called, so the system's default finish does not happen here; what back does is
     * left entirely to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Null when the extra is missing or is not an ActivityType.
     */
    override val activityType: ActivityType? get() = intent.getSerializableExtra(KEY_BEFORE_ACTIVITY) as? ActivityType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.personal_info_setting_activity)
        findViewById<SwipeBlockViewPager>(ViewIds.viewPager).adapter = pagerAdapter
        // Keeps up to two pages on each side alive, so while page 0 is shown, pages 1 and 2 stay
        // created and their entered values are not lost.
        findViewById<SwipeBlockViewPager>(ViewIds.viewPager).offscreenPageLimit = 2

        setupToolbar()
        setupPageAnalytics()
        // Comes after the adapter is attached, so any showPage or setPageCount call the presenter
        // makes acts on a pager that already has its adapter.
        presenter.bindView()
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(ViewIds.toolbar).inflateMenu(R.menu.menu_right_x)
        // Returns true for every item, so the click is consumed even for ids other than closeBtn.
        findViewById<Toolbar>(ViewIds.toolbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.closeBtn -> finishProfile()
            }
            true
        }
    }

    // 페이지 별로 이벤트 트래킹한다
    private fun setupPageAnalytics() = AnalyticsScreenManager.initWithViewPager(lifecycle, findViewById<SwipeBlockViewPager>(ViewIds.viewPager)) {
        // A page index of 0, 1 or 2 picks a screen name; any other index tracks nothing.
        when (it) {
            0 -> ScreenTracker.trackScreen(this, ActivityType.PERSONALIZED_INFO_BASIC.faScreen)
            1 -> ScreenTracker.trackScreen(this, ActivityType.PERSONALIZED_INFO_OPTAG.faScreen)
            2 -> ScreenTracker.trackScreen(this, ActivityType.PERSONALIZED_INFO_FINISH.faScreen)
        }
    }

    override fun onResume() {
        super.onResume()
        // Because it is called from onResume, onStart runs again each time the activity returns to
        // the foreground.
        presenter.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }


    // ProfileView 인터페이스 메서드
    override fun setToolbarTitle(titleRes: Int) {
        findViewById<Toolbar>(ViewIds.toolbar).setTitle(getString(titleRes))
    }

    override fun setNextButtonVisible(visible: Boolean) {
        // The core-ktx setter maps false to GONE, so a hidden button takes no layout space.
        findViewById<TextView>(ViewIds.nextBtn).isVisible = visible
    }

    override fun setNextButtonText(resId: Int) {
        findViewById<TextView>(ViewIds.nextBtn).text = getString(resId)
    }

    override fun setStepProgress(progress: Int) {
        findViewById<ProgressBar>(ViewIds.progressBar).progress = progress
    }

    override fun setProgressVisibility(res: Int) {
        // Takes a View visibility constant such as View.GONE and passes it straight through.
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = res
    }

    override fun goHome() = finishProfile()

    override fun showBirthYearError(text: String) {
        // The error is shown inside the adapter's page, not on this activity's own views.
        pagerAdapter.showError(text)
    }

    override fun setNextButtonSelected(selected: Boolean) {
        // Only the selected look changes; the button stays clickable, so observeSave emits even
        // when it is not selected.
        findViewById<TextView>(ViewIds.nextBtn).isSelected = selected
    }

    /**
     * Each read goes to the adapter, so the presenter always sees the current input rather than a
     * snapshot.
     */
    override val codes: List<Code>? get() = pagerAdapter.locations

    override val gender: Gender get() = pagerAdapter.gender

    override val birthYear: Int? get() = pagerAdapter.birthYear

    /**
     * The pager's live position, the same index that showPage sets.
     */
    override val currentPage: Int get() = findViewById<SwipeBlockViewPager>(ViewIds.viewPager).currentItem

    override val tags: List<OldTag> get() = pagerAdapter.opTags

    override fun showPage(page: Int) {
        // Moves the pager to this page index.
        findViewById<SwipeBlockViewPager>(ViewIds.viewPager).currentItem = page
    }

    /**
     * Emits Unit for each click on the next button.
     */
    override fun observeSave(): Observable<Unit> = findViewById<TextView>(ViewIds.nextBtn).clicks()

    /**
     * The adapter's subjects are exposed only as Observables, so the presenter can subscribe but
     * cannot push values.
     */
    override fun observeCodes(): Observable<List<Code>> = pagerAdapter.locationSubject

    override fun observeBirthYear(): Observable<Int> = pagerAdapter.birthYearSubject

    override fun observeGender(): Observable<Gender> = pagerAdapter.genderSubject

    override fun observeTags(): Observable<List<OldTag>> = pagerAdapter.opTagSubject

    override fun setPageCount(count: Int) {
        // The progress bar max and the adapter page count are set from the same value, so with
        // count 3 the bar's full scale is 3.
        findViewById<ProgressBar>(ViewIds.progressBar).max = count
        pagerAdapter.pageCount = count
    }

    override fun setOnGoHomeClick(l: () -> Unit) {
        // The callback runs from the adapter's go-home click.
        pagerAdapter.onGoHomeClick = l
    }

    /**
     * Both the toolbar close item and goHome end here.
     */
    override fun finishProfile() = finish()

    companion object {
        // Intent extra key read by activityType.
        const val KEY_BEFORE_ACTIVITY = "beforeActivityType"
    }
}
