package app.view.contract

import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.Gender
import com.kotlin.model.Code
import com.kotlin.model.tag.OldTag
import io.reactivex.Observable

interface ProfileView : BaseView {
    fun setProgressVisibility(visibility: Int)
    fun showBirthYearError(message: String)
    fun setNextButtonText(resId: Int)
    fun setPageCount(count: Int)
    fun showPage(page: Int)
    /**
     * Takes the title's string resource id.
     */
    fun setToolbarTitle(titleRes: Int)
    fun observeGender(): Observable<Gender>
    val activityType: ActivityType?
    fun setNextButtonVisible(visible: Boolean)
    fun goHome()
    fun observeTags(): Observable<List<OldTag>>
    val tags: List<OldTag>
    fun observeCodes(): Observable<List<Code>>
    val codes: List<Code>?
    fun observeBirthYear(): Observable<Int>
    fun setOnGoHomeClick(l: () -> Unit)
    fun observeSave(): Observable<Unit>
    fun setNextButtonSelected(selected: Boolean)
    val gender: Gender
    fun finishProfile()
    /**
     * Sets the progress bar to the step number, counted from 1.
     */
    fun setStepProgress(progress: Int)
    /**
     * Nullable, so callers must handle a missing birth year.
     */
    val birthYear: Int?
    val currentPage: Int
}
