/*
 * Header for an event detail screen whose menu holds a share item and a wish toggle item, wired to
 * data binding through the attribute-to-setter mappings below. Click handlers are Rx subscriptions
 * on the menu items. They are debounced, delivered on the main thread and kept in one
 * CompositeDisposable that is cleared when the view detaches. The wish item's checked flag holds
 * the selected state: binding sets it through setWishBtnSelected, and a click flips it before
 * reporting it.
 */
package com.kotlin.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import app.ui.callbacks.FocusChangeListener
import com.jakewharton.rxbinding3.view.clicks
import com.valravo.sister.R
import com.valravo.sister.cell.component.header.CellHeader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@BindingMethods(
    BindingMethod(
        type = EventDetailToolbar::class,
        attribute = "app:onShareClick",
        method = "setOnShareClick"
    ),
    BindingMethod(
        type = EventDetailToolbar::class,
        attribute = "app:onWishClick",
        method = "setOnWishClick"
    ),
    BindingMethod(
        type = EventDetailToolbar::class,
        attribute = "app:wishSelected",
        method = "setWishBtnSelected"
    ),
    BindingMethod(
        type = EventDetailToolbar::class,
        attribute = "app:isShareBtnVisible",
        method = "isShareBtnVisible"
    ),
)
class EventDetailToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CellHeader(context, attrs, defStyleAttr) {

    /**
     * Holds every click subscription. It is cleared, not disposed, on detach, so it can take new
     * subscriptions if the setters run again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Resolved on first use, after the init block has set the menu.
     */
    private val wishItem: MenuItem by lazy { findMenuItem(R.id.wishItem) }
    private val shareItem: MenuItem by lazy { findMenuItem(R.id.shareItem) }

    val isWishSelected: Boolean
        get() = wishItem.isChecked

    init {
        setMenu(R.menu.menu_event_detail)
    }

    fun isShareBtnVisible(visible: Boolean) {
        shareItem.isVisible = visible
    }

    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Debounce waits for 300 ms of silence, so the listener runs 300 ms after the last tap, on the
     * main thread, and receives this toolbar as its view.
     */
    fun setOnShareClick(shareClick: View.OnClickListener) {
        // Clicks are debounced to ignore rapid repeated taps
        disposables.add(
            shareItem.clicks()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    shareClick.onClick(this)
                }
        )
    }

    fun setOnWishClick(wishClick: FocusChangeListener) {
        disposables.add(
            wishItem.clicks()
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Toggles from the current checked state, so a burst of taps within 300 ms
                    // counts as one flip, because debounce forwards only the last tap.
                    setWishBtnSelected(!wishItem.isChecked)
                    wishClick.onFocusChanged(isWishSelected)
                }
        )
    }

    /**
     * The icon and the checked flag change together, so isWishSelected matches the drawn icon.
     */
    fun setWishBtnSelected(selected: Boolean) {
        wishItem.setIcon(if (selected) R.drawable.ic_like_on else R.drawable.ic_like_off)
        wishItem.isChecked = selected
    }

}
