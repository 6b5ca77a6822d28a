/*
 * Contract for a review writing form. Clicks on the hospital, doctor, treatment and category
 * fields arrive as Unit streams. The caller answers by opening search or selection screens, and
 * the picks are held as ChipData lists addressed by view id. Price state is set through selection,
 * the unknown flag, currency toggle and locale, and read back with getTotalPrice and
 * isPriceUnknownChecked.
 */
package app.view.contract

import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.Currency
import com.kotlin.enumeration.Gender
import com.kotlin.model.ChipData
import com.kotlin.review.data.model.request.ReviewRequest
import io.reactivex.Observable

interface ReviewFormView : BaseView {
    fun observeDoctorClicks(): Observable<Unit>
    fun observeTreatmentCategoryClicks(): Observable<Unit>
    fun observeHospitalClicks(): Observable<Unit>
    fun showReviewPostedDialog(reviewId: Long, onDismiss: () -> Unit)
    /**
     * Nullable, so callers must handle a missing total.
     */
    fun getTotalPrice(): Long?
    fun showTermsAcceptDialog(post: ReviewRequest)
    fun showPriceInputReminderDialog()
    /**
     * A query on the view that turns a locale String into a Currency.
     */
    fun parseCurrency(locale: String): Currency
    fun openReviewDetail(reviewId: Long)
    /**
     * Targets a child view by id, with an Int visibility.
     */
    fun setViewVisibility(viewId: Int, visibility: Int)
    fun setTotalPriceText(text: String)
    fun setPriceSelection(index: Int)
    fun setPriceUnknown(unknown: Boolean)
    fun setJapaneseNoticeVisibility(visibility: Int)
    fun setPriceLocale(locale: String)
    fun addChip(viewId: Int, chipData: ChipData)
    fun setGender(gender: Gender)
    fun openHospitalSearch()
    fun openTreatmentPriceInput(reviewId: Long)
    fun setCurrencyToggleChecked(checked: Boolean)
    fun notifyDetailChanged(data: Boolean?)
    fun openOpTagSelect()
    fun getDoctorChips(): ArrayList<ChipData>
    fun getHospitalChips(): ArrayList<ChipData>
    fun clearChips(viewId: Int)
    fun getFreeTagChips(): ArrayList<ChipData>
    fun openDoctorSearch()
    fun openTreatmentSelect()
    fun setCurrencyToggleVisibility(visibility: Int)
    fun setPriceUnknownChecked(checked: Boolean)
    fun getTreatmentCategoryChips(): ArrayList<ChipData>
    fun getTreatmentChips(): ArrayList<ChipData>
    fun observeTreatmentClicks(): Observable<Unit>
    fun isPriceUnknownChecked(): Boolean
}
