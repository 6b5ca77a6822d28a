package app.view.contract

import com.kotlin.enumeration.BlindRestoreReason
import io.reactivex.Observable
import kotlin.Unit as Unit2

interface BlindRestoreView : InputFormView {
    fun getReason(): CharSequence
    /**
     * Returns two values as a pair, so callers must read first and second in that order.
     */
    fun getRestoreDate(): Pair<CharSequence, CharSequence>
    fun getRestoreNotice(): CharSequence
    fun getRestoreTitle(): CharSequence
    fun observeReasonChanges(): Observable<CharSequence>
    fun setNotice(text: CharSequence)
    fun observeNoticeChanges(): Observable<Boolean>
    fun observeAgreeChanges(): Observable<Boolean>
    fun showRestoreDialog()
    fun hideAll()
    /**
     * Submit clicks emit Unit2. The text streams below emit CharSequence and the toggle streams
     * emit Boolean.
     */
    fun observeSubmitClicks(): Observable<Unit2>
    fun observeTitleChanges(): Observable<CharSequence>
    fun observeHintChanges(): Observable<CharSequence>
    fun observeOkChanges(): Observable<Boolean>
    fun observeCancelChanges(): Observable<Boolean>
    fun observeVisibleChanges(): Observable<Boolean>
    fun observeCloseClicks(): Observable<Unit2>
    fun observeTextChanges(): Observable<CharSequence>
    /**
     * Separate from the inherited observeCheckedChanges. Both streams must be implemented.
     */
    fun observeCheckChanges(): Observable<Boolean>
    fun setRestoreEnabled(enabled: Boolean)
    fun isRestorable(): Boolean
    fun setReason(text: String)
    fun getRestoreReason(): List<BlindRestoreReason>
}
