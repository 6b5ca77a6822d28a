/*
 * Lets the user enter prices for the treatments of the review given by the KEY_TARGET_REVIEW_ID
 * extra and then submit them. ReviewPricePresenter is created lazily with this PaymentView, the
 * same EnterPriceAdapter twice and the review id, and is first touched by onAttach in onCreate.
 * The presenter's data reaches the screen through setters such as setTreatmentPrice, showMoney and
 * setButtonType, while submit, cancel and keyboard changes go back as Observables. Back presses,
 * resume and destroy are forwarded to the presenter.
 */
package com.kotlin.activity

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.util.AppRouter
import com.valravo.sister.ViewIds
import com.kotlin.adapter.EnterPriceAdapter
import com.kotlin.dialog.SimpleMessageDialog
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.Currency
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.enumeration.WindowSoftInputMode
import com.kotlin.model.DialogSimpleWindow
import com.kotlin.model.Resource
import com.kotlin.model.review.Money
import com.kotlin.model.treatment.Treatment
import com.kotlin.presenter.ReviewPricePresenter
import com.kotlin.util.KeyboardUtil
import com.phillipcalvin.iconbutton.IconButton
import com.kotlin.extension.scaleRect

import io.reactivex.Observable

import com.jakewharton.rxbinding3.view.clicks
import app.view.contract.PaymentView

// 시술 금액입력
class EnterDetailAlvoNixActivity : BaseActivity(), PaymentView {

  /**
   * lazy delays construction until onCreate, when the intent is set, so targetReviewId reads the
   * real extra; treatmentAdapter, declared below, is also initialized by then.
   */
  private val presenter by lazy { ReviewPricePresenter(this, treatmentAdapter, treatmentAdapter, targetReviewId) }
  /**
   * 0 when the extra is absent.
   */
  private val targetReviewId: Long
    get() = intent.getLongExtra("KEY_TARGET_REVIEW_ID", 0L)
  private val treatmentAdapter = EnterPriceAdapter()

  override fun openReviewDetail(l: Long) {
    // The posted review opens; no AppEvents bus exists to post its id to.
    AppRouter.openReviewDetail(this, l)
  }

  override fun setButtonType(bottomButtonType: BottomButtonType) {
    // This pair of drawables is handed to the button type's layoutChangeFunction, which decides
    // how the submit button uses it.
    val start = R.drawable.selector_button_big_disabled_orange to R.drawable.selector_button_fullwidth_disabled_primary_confident_orange
    val configure = bottomButtonType.layoutChangeFunction
    // The Rect with left 8, top 0, right 8, bottom 8 is passed through scaleRect before use.
    configure(findViewById<IconButton>(ViewIds.shareInfoBtn), Rect(8, 0, 8, 8).scaleRect(), start)
  }

    override fun setTreatmentPrice(i: Int, pair: Pair<Treatment, Long>) {
        // findViewHolderForAdapterPosition returns null when row i is not laid out; the safe cast
        // and ?. then skip the update.
        val targetPosition = findViewById<RecyclerView>(ViewIds.recyclerView).findViewHolderForAdapterPosition(i)
        (targetPosition as? EnterPriceAdapter.EnterPriceViewHolder)?.getPriceView()?.setData(pair, i)
    }

    override fun observeSubmit(): Observable<Unit> {
        // Submit is the shareInfoBtn; cancel (observeCancel) is doNextBtn.
        return findViewById<IconButton>(ViewIds.shareInfoBtn).clicks()
    }

    override fun observeCancel(): Observable<Unit> {
        return findViewById<TextView>(ViewIds.doNextBtn).clicks()
    }

    override fun setupPriceList() {
        findViewById<IconButton>(ViewIds.shareInfoBtn).isSelected = true
        val recyclerView = findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.adapter = treatmentAdapter
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // With no item animator, rows change without animation when prices update.
        recyclerView.itemAnimator = null
        recyclerView.requestFocus()
    }

    override fun observeKeyboard(): Observable<KeyboardStatus> {
      // The keyboard status is observed for the ADJUST_RESIZE window mode.
      return KeyboardUtil.observeKeyboardStatus(this, WindowSoftInputMode.ADJUST_RESIZE)
    }

  override fun showReviewPostedDialog(l: Long, onDismiss: () -> Unit) {
    // activityContext!! throws if no context is present.
    val dialogResult = SimpleMessageDialog(
        activityContext!!,
        window = DialogSimpleWindow(
            iconResId = R.drawable.common_ic_stamp,
            description = Resource.getString(R.string.review_posted),
            positiveTxt = Resource.getString(R.string.confirm),
            cancelable = true,
            onDismissListener = DialogInterface.OnDismissListener {
              // Runs on any dismissal; because cancelable is true, cancelling the dialog also
              // dismisses it and ends up here.
              onDismiss()
            }
        )
    )
    dialogResult.show()
  }

  override fun showMoney(money: Money) {
    // KRW uses the ten-thousand-won format and every other currency the yen format; for example, a
    // KRW cost of 30 fills the first format with "30".
    val resId = when(money.currency) {
      Currency.KRW -> R.string.ten_thousand_won_format
      else -> R.string.yen_format
    }
    findViewById<TextView>(ViewIds.totalPriceTxt).text = getString(resId, money.cost.toString())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_enter_detail_treatment_price)
    presenter.onAttach()
  }

  override fun onBackPressed() {
    // super is not called, so a back press only does what the presenter does in response.
    presenter.onBackPressed()
  }

  override fun onDestroy() {
    // Detached before super.onDestroy, while the views still exist.
    presenter.onDetach()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    presenter.onStop()
  }

}
