/*
 * Builds the account-withdrawal screen and acts as the SelectionView for WithdrawPresenter. The
 * screen has a radio list of reasons made from strings, a free-text reason field, an agreement
 * checkbox and a withdraw button. The presenter is created lazily from the current user's id and
 * bound in onCreate. It then fills the reasons, observes clicks, text and checkbox changes, and
 * toggles the button's selected state. Before withdrawal it shows a confirm dialog that runs the
 * presenter's action. Afterwards it sends an analytics event, clears the stored auth token and
 * shows a finishing message dialog.
 */
package com.kotlin.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.children
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.util.Analytics
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.dialog.WithdrawDialog
import com.kotlin.enumeration.ActivityType
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.MemberManager
import com.kotlin.presenter.WithdrawPresenter
import com.kotlin.util.AuthTokenStore
import app.view.contract.SelectionView
import decoration.ReasonCheckListener
import io.reactivex.Observable
import community.strings.ClickEventLabels
import community.strings.CommunityEventLabels
import community.strings.CommunityScreenLabels
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxbinding3.widget.textChanges

class MemberWithdrawalActivity : BaseActivity(), SelectionView {

    private val model: ReasonCheckListener by lazy { ReasonCheckListener() }
    private val presenter by lazy {
        // The non-null assertion means a user must be present when the presenter is first
        // accessed, otherwise this throws.
        WithdrawPresenter(MemberManager.getUser()!!.id, this)
    }

    override fun getCheckedOption(): IndexedValue<String> {
        // Walks the reason buttons in order and returns the first checked one with its index, e.g.
        // a checked third button gives IndexedValue(2, its text). If none is checked it returns
        // IndexedValue(-1, ""). Every child is cast to AppCompatRadioButton, so any other child
        // type throws.
        val reasonLayout = findViewById<LinearLayout>(ViewIds.reasonLayout)
        reasonLayout.children.forEachIndexed { i, view ->
            val checkBox = view as AppCompatRadioButton
            // forEachIndexed is inline, so this return leaves getCheckedOption itself, not only
            // the lambda.
            if (checkBox.isChecked) return IndexedValue(i, checkBox.text.toString())
        }
        return IndexedValue(-1, "")
    }

    override fun setOptions(reasonCodes: List<String>) {
        reasonCodes.forEach { item ->
            val memberWithdrawReasonView = layoutInflater.inflate(
                R.layout.member_withdraw_reason_view,
                findViewById<LinearLayout>(ViewIds.reasonLayout),
                false
            ) as AppCompatRadioButton
            memberWithdrawReasonView.text = item
            findViewById<LinearLayout>(ViewIds.reasonLayout).addView(memberWithdrawReasonView)
            // Each new button is passed once to the shared ReasonCheckListener, with null as the
            // second argument.
            model.onCheckedChanged(memberWithdrawReasonView, null)
        }
    }

    override fun getSelectionObservables(): Array<Observable<Unit>> {
        // Produces one click stream per child, in child order, so array positions match the
        // indexes from getCheckedOption. Called before setOptions, it returns an empty array.
        return findViewById<LinearLayout>(ViewIds.reasonLayout).children.map {
            it.clicks()
        }.toList().toTypedArray()
    }

    override fun getReasonText(): String {
        return findViewById<EditText>(ViewIds.reason_etc).text.toString()
    }

    override fun observeTextInput(): Observable<CharSequence> {
        return findViewById<EditText>(ViewIds.reason_etc).textChanges()
    }

    override fun observeChecked(): Observable<Boolean> {
        return findViewById<AppCompatCheckBox>(ViewIds.agree).checkedChanges()
    }

    override fun isAgreeChecked(): Boolean =
        findViewById<AppCompatCheckBox>(ViewIds.agree).isChecked

    override fun setWithdrawButtonSelected(selected: Boolean) {
        // Only the selected state changes; the button stays enabled and still emits clicks.
        findViewById<TextView>(ViewIds.withdrawBtn).isSelected = selected
    }

    override fun observeWithdrawClicks(): Observable<Unit> =
        findViewById<TextView>(ViewIds.withdrawBtn).clicks()

    override fun showWithdrawConfirmDialog(action: () -> Unit) {
        // The dialog's confirm callback invokes the supplied action.
        WithdrawDialog(this) { action() }.show()
    }

    override fun showWithdrawCompleteDialog(finishDialogWindow: DialogSimpleWindow, reason: String) {
        // The event carries the withdrawal reason and is sent before the token is cleared.
        Analytics.sendEvent(
            CommunityEventLabels.accountWithdraw,
            ClickEventLabels.withdrawDone,
            reason
        )
        // The token is cleared before the finishing dialog appears.
        AuthTokenStore.clearToken()
        SimpleMessageDialog(this, finishDialogWindow).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.member_withdrawal_activity)
        // The first access here creates the presenter, after the layout is set so its view lookups
        // find the inflated views.
        presenter.bind()

        Analytics.sendEvent(
            CommunityEventLabels.accountWithdraw,
            ClickEventLabels.entry,
            CommunityScreenLabels.entry
        )
        setTrackedScreen(ActivityType.USER_WITHDRAWAL)
    }

    override fun onDestroy() {
        // Unlike the other callbacks here, the base teardown runs before the presenter is
        // disposed.
        super.onDestroy()
        presenter.dispose()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first.
        presenter.openHelp()
    }
}
