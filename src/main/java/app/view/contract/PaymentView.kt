/*
 * Price entry contract. The caller sets the price list, per-index treatment prices, money and
 * button type, while submit, cancel and keyboard state arrive as Observables.
 */
package app.view.contract

import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.model.review.Money
import com.kotlin.model.treatment.Treatment
import io.reactivex.Observable

interface PaymentView : BaseView {
    fun openReviewDetail(l: Long)
    fun setButtonType(bottomButtonType: BottomButtonType)
    /**
     * Each price entry pairs a Treatment with a Long.
     */
    fun setTreatmentPrice(i: Int, pair: Pair<Treatment, Long>)
    fun observeSubmit(): Observable<Unit>
    fun observeCancel(): Observable<Unit>
    fun setupPriceList()
    fun observeKeyboard(): Observable<KeyboardStatus>
    fun showReviewPostedDialog(l: Long, onDismiss: () -> Unit)
    fun showMoney(money: Money)
}
