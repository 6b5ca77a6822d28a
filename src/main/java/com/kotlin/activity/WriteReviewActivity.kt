/*
 * Runs a two-step review flow in one fragment container: WritePhotoReviewFragment first, then
 * ReviewDetailFragment pushed onto the back stack by onSubmitRequested. The activity acts as
 * BottomButtonPresenter's view, supplying button clicks and keyboard status and setting the
 * button's label, enabled state and keyboard placement. The label follows the step: "next" on the
 * photo step and "register" otherwise. Back presses go to the presenter, and only confirming the
 * leave dialog pops the stack. The presenter is bound in onCreate, started in onResume and
 * disposed in onDestroy.
 */
package com.kotlin.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import app.cell.rx.firstButtonClicks
import com.valravo.sister.BaseActivity
import com.valravo.sister.R
import com.valravo.sister.ViewIds
import com.valravo.sister.cell.component.button.CellButtonStack
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.enumeration.WindowSoftInputMode
import com.kotlin.fragment.ReviewDetailFragment
import com.kotlin.fragment.WritePhotoReviewFragment
import com.kotlin.presenter.BottomButtonPresenter
import com.kotlin.util.KeyboardUtil
import app.view.contract.BottomButtonView
import io.reactivex.Observable

class WriteReviewActivity : BaseActivity(), BottomButtonView, WritePhotoReviewFragment.OnWritePhotoReviewListener,
        ReviewDetailFragment.ReviewDetailListener {
    companion object
    private val presenterLazy = lazy { BottomButtonPresenter(this) }
    private val presenter: BottomButtonPresenter
        get() = presenterLazy.value
    /**
     * Looks the fragment up by tag first, so after recreation the instance restored by the
     * FragmentManager is reused instead of a new detached one; the same holds for writeFragment.
     */
    private val reviewFragment: WritePhotoReviewFragment by lazy {
        supportFragmentManager.findFragmentByTag(WritePhotoReviewFragment::class.java.simpleName) as? WritePhotoReviewFragment
                ?: WritePhotoReviewFragment()
    }
    private val writeFragment: ReviewDetailFragment by lazy {
        supportFragmentManager.findFragmentByTag(ReviewDetailFragment::class.java.simpleName) as? ReviewDetailFragment
                ?: ReviewDetailFragment()
    }
    override fun observeButtonClicks() = findViewById<CellButtonStack>(ViewIds.bottomBtn).firstButtonClicks()
    /**
     * Compares the container's current fragment with reviewFragment by identity; any other
     * fragment, including the detail step, gets the register label.
     */
    private fun updateBottomButtonLabel() {
        when (supportFragmentManager.findFragmentById(R.id.fragmentWrapper)) {
            reviewFragment -> showMessageRes(R.string.next)
            else -> showMessageRes(R.string.do_register)
        }
    }
    /**
     * Calls super.onBackPressed because this class's own onBackPressed only asks the presenter;
     * the label is then recomputed from the container's fragment.
     */
    private fun onBackConfirmed(di: DialogInterface, i: Int) {
        super.onBackPressed()
        updateBottomButtonLabel()
    }
    override fun showLeaveConfirmDialog() {
        AlertDialog.Builder(activityContext)
                .setMessage(R.string.review_info_save_confirm)
                .setPositiveButton(R.string.yes) { di, i -> onBackConfirmed(di, i) }
                .setNegativeButton(R.string.no, null)
                .show()
    }
    override fun showMessageRes(resId: Int) {
        findViewById<CellButtonStack>(ViewIds.bottomBtn).setFirstButtonText(getString(resId))
    }
    override fun onSubmitRequested() {
        // The detail step receives the same launch extras as the photo step.
        writeFragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.fragmentWrapper, writeFragment, writeFragment.javaClass.simpleName)
                .addToBackStack(null)
                .commit()
    }
    override fun completeReview() {
        writeFragment.completeReview()
    }
    override fun setButtonType(bottomButtonType: BottomButtonType) {
        // Only FULL_WIDTH keeps the button above the keyboard.
        findViewById<CellButtonStack>(ViewIds.bottomBtn).setAboveKeyboard(bottomButtonType == BottomButtonType.FULL_WIDTH)

    }
    override fun observeKeyboard(): Observable<KeyboardStatus> = KeyboardUtil.observeKeyboardStatus(this, WindowSoftInputMode.ADJUST_RESIZE)
    override fun onReviewDetailChanged(enabled: Boolean?) {
        // A null value disables the button.
        findViewById<CellButtonStack>(ViewIds.bottomBtn).setButtonEnabled(enabled?: false)
    }
    override fun onButtonClick() {
        reviewFragment.submitReview()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.write_review_activity)
        // The initial label matches the first step, the photo fragment.
        showMessageRes(R.string.next)
        presenter.bind()
        // Only on first creation; after recreation the FragmentManager restores the fragment, and
        // adding it again would put a duplicate in the container.
        if(savedInstanceState == null) {
            reviewFragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentWrapper, reviewFragment, reviewFragment.javaClass.simpleName)
                    .commit()
        }
    }
    override fun onBackPressed() {
        presenter.onCloseClick()
    }
    override fun onResume() {
        super.onResume()
        presenter.onStart()
    }
    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }
}
