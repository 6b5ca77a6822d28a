/*
 * Standalone contract, not extending BaseView, for a bottom button: keyboard state and clicks
 * arrive as Observables, and the caller sets the button type.
 */
package app.view.contract

import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import io.reactivex.Observable

interface BottomButtonView {
    fun observeKeyboard(): Observable<KeyboardStatus>
    fun setButtonType(buttonType: BottomButtonType)
    fun completeReview()
    fun showLeaveConfirmDialog()
    fun observeButtonClicks(): Observable<Unit>
    fun onButtonClick()
}
