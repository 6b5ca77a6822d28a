package app.view.contract

import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.Currency
import com.kotlin.enumeration.Gender
import com.kotlin.model.ChipData
import com.kotlin.review.data.model.request.ReviewRequest
import io.reactivex.Observable
import kotlin.Unit as Unit2

interface ReviewFormView : BaseView {
    /**
     * Nullable, so a form with no review index gives null here.
     */
    fun getReviewIdx(): Long?
    fun finishForm()

    fun setButtonEnabled(enabled: Boolean)
    fun setTitle(text: String)
    fun showSaveDialog()
    fun openCategoryDialog()
    fun setPage(page: ActivityType)
    fun showDatePicker()
    fun setRecommend(recommend: Boolean)
    fun setRating(rating: Int, total: Int)
    /**
     * Nullable, so a price string with no matching Currency can give null.
     */
    fun getCurrency(price: String): Currency?
    fun setContent(text: String)
    /**
     * Overloads setTitle(String). A Long argument selects this version and a String selects the
     * other.
     */
    fun setTitle(id: Long)
    fun submitReview(param: ReviewRequest)

    fun getCategorys(): ArrayList<ChipData>
    fun getTreatments(): ArrayList<ChipData>
    fun getTags(): ArrayList<ChipData>
    fun setChip(position: Int, chip: ChipData)
    fun getSelectedChips(): ArrayList<ChipData>
    fun setGender(gender: Gender?)
    fun setTagCount(count: Int)
    /**
     * Nullable Boolean, so implementors receive three states: true, false and null.
     */
    fun setSaved(saved: Boolean?)
    fun setEditable(isEdit: Boolean)
    fun setCount(count: Int)
    fun setTreatmentCount(count: Int)
    fun setPhotoCount(count: Int)

    /**
     * Click and change streams emit Unit2 only as a signal, with no payload.
     */
    fun observeSubmitClicks(): Observable<Unit2>
    fun observeRatingChanges(): Observable<Unit2>
    fun observeDeleteClicks(): Observable<Unit2>
    fun observeBackClicks(): Observable<Unit2>
    fun confirmDelete(idx: Long, onConfirm: () -> Unit2)
    fun loadReview(idx: Long)
    fun clearForm()
    fun showPhotoPicker()
    fun isSubmitEnabled(): Boolean
    fun getSelectedTags(): ArrayList<ChipData>
}
