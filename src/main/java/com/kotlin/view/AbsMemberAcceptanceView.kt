/*
 * An abstract FrameLayout for consent checkbox panels, where assigning `type` (also settable from
 * layouts through the `app:type` binding attribute) runs the matching abstract setup method that a
 * subclass implements. Subclasses also report their state through `consentRequest`,
 * `isAllAccepted` and `observeAcceptance`. `bindCheckBoxes` links a parent box and its child boxes
 * in both directions. The subscriptions it creates live in one CompositeDisposable that is cleared
 * when the view leaves the window.
 */
package com.kotlin.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.valravo.sister.util.AppRouter
import com.kotlin.enumeration.MemberAcceptanceType
import com.kotlin.model.member.MemberMarketingConsentRequest
import com.kotlin.util.DeepLinkHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

@BindingMethods(
    BindingMethod(
        attribute = "app:type",
        method = "setType",
        type = AbsMemberAcceptanceView::class,
    ),
    BindingMethod(
        attribute = "app:hospitalName",
        method = "setHospitalName",
        type = AbsMemberAcceptanceView::class,
    )
)
abstract class AbsMemberAcceptanceView : FrameLayout {
    protected val contextHelper: AppRouter
    var type: MemberAcceptanceType? = null
        set(value) {
            Logger.log("set type: $value")
            field = value
            // The field is stored before dispatch so the subclass setup method can read the new
            // type. A null value or any type not listed here leaves the view unchanged.
            when (value) {
                MemberAcceptanceType.PURCHASE -> setPurchase()
                MemberAcceptanceType.AUTH -> setAuth()
                MemberAcceptanceType.CONSULTATION,
                MemberAcceptanceType.REALMODEL -> setConsultation()
                // Both join variants share one setup method, and the value is passed so the
                // subclass can tell them apart.
                MemberAcceptanceType.JOIN,
                MemberAcceptanceType.JOIN_EMAIL -> setJoin(value)
                else -> {}
            }
        }

    var hospitalName: String? = null

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Gives the view full parent width and content height by default.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        contextHelper = AppRouter(context)
    }

    abstract fun setAuth()
    abstract fun setConsultation()
    abstract fun setJoin(type: MemberAcceptanceType)
    abstract fun setPurchase()
    abstract fun observeAcceptance(): Observable<Unit>

    abstract val consentRequest: MemberMarketingConsentRequest?

    abstract val isAllAccepted: Boolean

    protected fun bindCheckBoxes(
        parent: CheckBox,
        parentObs: Observable<Unit>,
        children: List<CheckBox>,
        childrenObs: List<Observable<Unit>>
    ) {
        // Nothing is wired when the parent box is not visible at call time, so visibility must be
        // settled before this is called.
        if (parent.visibility == View.VISIBLE) {
            disposables.add(
                parentObs
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Each parent event copies the parent's checked state onto every visible
                        // child. Hidden children keep their own state.
                        children.forEach { setCheckedIfVisible(it, parent.isChecked) }
                    }) { logParentError(it) }
            )

            // Any child event recomputes the parent. With no child observables, the merge never
            // emits, so the parent is never updated from this side.
            disposables.add(
                Observable.mergeArray(*childrenObs.toTypedArray())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The parent becomes checked only when every child is checked or hidden.
                        // For example, children [checked, hidden, unchecked] leave the parent
                        // unchecked.
                        setCheckedIfVisible(parent, children.allChildrenChecked())
                    }) { logChildError(it) }
            )
        }
    }

    private fun setCheckedIfVisible(box: CheckBox, check: Boolean) {
        if (box.visibility == View.VISIBLE) {
            box.isChecked = check
        }
    }

    /**
     * An empty list yields true, because `all` holds vacuously.
     */
    private fun List<CheckBox>.allChildrenChecked(): Boolean = all { it.isSkippedOrChecked() }

    private fun logChildError(it: Throwable) {
        DeepLinkHandler.report(it)
    }

    private fun logParentError(it: Throwable) {
        DeepLinkHandler.report(it)
    }

    // A hidden box counts as checked.
    protected fun CheckBox.isSkippedOrChecked(): Boolean =
        visibility != View.VISIBLE || (visibility == View.VISIBLE && isChecked)

    /**
     * `clear` disposes the current subscriptions but keeps the container usable, so a later
     * `bindCheckBoxes` call can add new ones.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private val disposables: CompositeDisposable = CompositeDisposable()
}
