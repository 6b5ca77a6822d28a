package app.view.contract

import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.model.review.Money
import com.kotlin.model.treatment.Treatment
import io.reactivex.Observable
import kotlin.Unit as Unit2

interface PaymentView : BaseView {
    /**
     * The pair is nullable, so an index can be given with no treatment pair.
     */
    fun setEditable(index: Int, isTreatment: Pair<Treatment, Long>?)
    fun loadPayment(idx: Long)
    fun showMoney(moneyData: Money)
    fun setButtonType(buttonType: BottomButtonType)
    fun observeKeyboard(): Observable<KeyboardStatus>
    fun observeSelectClick(): Observable<Unit2>
    fun observeCancelClick(): Observable<Unit2>
    fun clearPayment()
    /**
     * onDelete is passed in with idx and is not run by this call itself.
     */
    fun confirmPayment(idx: Long, onDelete: () -> Unit2)
}
