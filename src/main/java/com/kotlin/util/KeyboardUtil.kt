/*
 * Wraps InputMethodManager calls for showing, hiding and toggling the soft keyboard; each returns
 * false, or does nothing, when the context, focus or manager is missing. observeKeyboardStatus
 * builds an Observable that attaches a global layout listener to the activity's content root. The
 * listener emits OPENED or CLOSED on every layout pass and is removed when the subscription is
 * disposed. The measuring rule depends on the soft input mode: ADJUST_RESIZE compares view
 * heights, and other modes compare against the visible window frame.
 */
package com.kotlin.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import com.valravo.sister.App
import com.kotlin.enumeration.KeyboardStatus
import com.kotlin.enumeration.WindowSoftInputMode
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.lang.ref.WeakReference

object KeyboardUtil {
    private fun getInputMethodManager(context: Context?): InputMethodManager? {
        val systemService = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        return when (systemService) {
            is InputMethodManager -> systemService
            else -> null
        }
    }

    /**
     * <pre>
     * AndroidManifest.xml 설정에서 허용된 WindowSoftInputMode 에 따른
     * soft keyboard 상태의 변화를 대응하는 방법으로 구독할 수 있습니다.
     * </pre>
     */
    private fun subscribeKeyboardStatus(
        activity: Activity,
        softInputMode: WindowSoftInputMode,
        emitter: ObservableEmitter<KeyboardStatus>
    ) {
        // This requires the content view's first child to exist and be a ViewGroup, so
        // setContentView must already have run; otherwise the cast throws.
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val rootView = contentView.getChildAt(0) as ViewGroup
        // The listener closures hold only this weak reference. If the view is collected, callbacks
        // emit nothing and removal is skipped.
        val weakRootView = WeakReference(rootView)

        val globalLayoutListener =
            if (softInputMode == WindowSoftInputMode.ADJUST_RESIZE) {
                ViewTreeObserver.OnGlobalLayoutListener {
                    emitStatusByHeight(weakRootView, 200f, emitter)
                }
            } else {
                // One Rect is allocated per subscription and refilled on every layout pass.
                val visibleRootViewRect = Rect()
                ViewTreeObserver.OnGlobalLayoutListener {
                    emitStatusByVisibleFrame(weakRootView, visibleRootViewRect, emitter)
                }
            }

        weakRootView.get()?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        // Disposing the Observable removes the listener, so it stops emitting and is detached from
        // the view tree.
        emitter.setCancellable {
            removeLayoutListener(weakRootView, globalLayoutListener)
        }
    }

    private fun emitStatusByHeight(
        rootView: WeakReference<ViewGroup>,
        keyboardThreshold: Float,
        emitter: ObservableEmitter<KeyboardStatus>
    ) {
        rootView.get()?.let { view ->
            val heightDifference =
                (view.rootView.height - view.height) / App.displayMetrics2.density
            when {
                heightDifference > keyboardThreshold -> emitter.onNext(KeyboardStatus.OPENED)
                else -> emitter.onNext(KeyboardStatus.CLOSED)
            }
        }
    }

    private fun emitStatusByVisibleFrame(
        rootView: WeakReference<ViewGroup>,
        rootViewRect: Rect,
        emitter: ObservableEmitter<KeyboardStatus>
    ) {
        rootView.get()?.let { view ->
            view.getWindowVisibleDisplayFrame(rootViewRect)
            // For example, a view height of 2000px and a visible frame bottom of 1200px give a
            // diff of 800. That exceeds 2000 × 0.15 = 300, so the status is OPENED.
            val diff = view.height - rootViewRect.bottom
            when {
                diff > view.height * 0.15 -> emitter.onNext(KeyboardStatus.OPENED)
                else -> emitter.onNext(KeyboardStatus.CLOSED)
            }
        }
    }

    private fun removeLayoutListener(
        rootView: WeakReference<ViewGroup>,
        globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    ) {
        rootView.get()?.let { view ->
            view.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * <pre>
     * AndroidManifest.xml 설정에서 허용된 WindowSoftInputMode 에 따른
     * soft keyboard 상태의 변화를 대응하는 방법으로 구독할 수 있습니다.
     * </pre>
     */
    fun observeKeyboardStatus(
        activity: Activity,
        softInputMode: WindowSoftInputMode
    ): Observable<KeyboardStatus> {
        // Layout passes that leave the status unchanged emit once thanks to distinctUntilChanged.
        // Each subscription adds its own listener.
        return Observable.create<KeyboardStatus> { emitter ->
            subscribeKeyboardStatus(activity, softInputMode, emitter)
        }.distinctUntilChanged()
    }

    /**
     * @param activity  activity
     * @return hide keyboard status.
     */
    fun hideKeyboard(activity: Activity?): Boolean {
        // This returns false when the activity is null, nothing has focus or no InputMethodManager
        // is available.
        return activity?.currentFocus?.let { view ->
            getInputMethodManager(view.context)?.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } ?: false
    }

    /**
     * @param view target view.
     * @return hide keyboard result.
     */
    fun hideKeyboardFromView(view: View?): Boolean =
        getInputMethodManager(view?.context)?.hideSoftInputFromWindow(
            view?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        ) ?: false

    /**
     * Show keyboard.
     *
     * @param activity current activity.
     * @return show keyboard result.
     */
    fun showKeyboard(activity: Activity?): Boolean =
        getInputMethodManager(activity)?.showSoftInput(
            activity?.currentFocus,
            InputMethodManager.SHOW_IMPLICIT
        ) ?: false

    /**
     * @param view The view that is requesting to display the input method.
     */
    fun showKeyboardForView(view: View?): Boolean =
        getInputMethodManager(view?.context)?.showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        ) ?: false

    /**
     * @param view target view.
     */
    fun toggleKeyboard(view: View?) {
        // Unlike the other helpers this returns nothing, and a null view makes it do nothing.
        getInputMethodManager(view?.context)?.toggleSoftInputFromWindow(
            view?.windowToken,
            InputMethodManager.SHOW_IMPLICIT,
            0
        )
    }
}
