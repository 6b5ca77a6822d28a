/*
 * Sets the bottom button's shape from the view's keyboard status and decides what a tap on it
 * does. bind() must be called first: it subscribes to the keyboard and click streams and removes
 * the request entry from ObjectStore. Keyboard events and throttled clicks both reach the view on
 * the main thread. Both subscriptions live in the presenter's disposables, so dispose() ends them
 * together.
 */
package com.kotlin.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import com.valravo.sister.util.ObjectStore
import com.kotlin.enumeration.ActivityType
import com.kotlin.enumeration.BottomButtonType
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.util.ScreenTracker
import app.view.contract.BottomButtonView
import io.reactivex.rxkotlin.addTo
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class BottomButtonPresenter(
    private val view: BottomButtonView,
) : BasePresenter() {

    /**
     * On the review photo screen, the bottom button performs the view's button click. On any other
     * screen it completes the review.
     */
    val buttonClickAction = {
        if (ScreenTracker.getCurrentScreen() == ActivityType.REVIEW_WRITE_PHOTO.faScreen) {
            view.onButtonClick()
        } else {
            view.completeReview()
        }
    }

    /**
     * The subscription is held in disposables so that dispose() can end it, and status updates are
     * observed on the main thread because they change the view.
     */
    private fun bindKeyboard(observable: Observable<KeyboardStatus>) {
        disposables.add(
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onKeyboardStatus)
        )
    }

    /**
     * Only OPENED gives FULL_WIDTH; any other status value gives ROUND.
     */
    private fun onKeyboardStatus(status: KeyboardStatus) {
        view.setButtonType(
            if (status === KeyboardStatus.OPENED) BottomButtonType.FULL_WIDTH
            else BottomButtonType.ROUND
        )
    }

    private fun bindButtonClicks(observable: Observable<Unit>) {
        // Keeps the first click and drops the rest within 500 ms, so a double tap runs buttonClickAction
        // once.
        observable
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onButtonClick)
            .addTo(disposables)
    }

    /**
     * The Unit argument only matches the subscribe signature; the work is done by
     * buttonClickAction, which checks the current screen at the moment of the click.
     */
    private fun onButtonClick(unit: Unit) {
        buttonClickAction()
    }

    fun onCloseClick() {
        view.showLeaveConfirmDialog()
    }

    /**
     * Both streams are subscribed before the ObjectStore entry is removed, and each call adds a
     * new pair of subscriptions.
     */
    fun bind() {
        bindKeyboard(view.observeKeyboard())
        bindButtonClicks(view.observeButtonClicks())
        ObjectStore.getInstance().remove(ObjectStore.Keys.requestKey)
    }

    fun onStart() {
    }

    fun dispose() {
        disposables.dispose()
    }
}
