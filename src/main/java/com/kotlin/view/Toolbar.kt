/*
 * Wraps an AppCompat toolbar, inflated from toolbar_layout, in a FrameLayout and offers setters
 * that XML attributes and data-binding expressions reach through the mapping below. Every
 * constructor inflates the layout and then sends navigation-button taps to the hosting Activity's
 * back press. The constructors that take attributes then read the styleable values and apply them.
 * The navigation icon, the back word, the close-mode menu and the right menu item all live in the
 * inner toolbar found by ViewIds.toolbarLayout, and each method looks that toolbar up again
 * instead of keeping it. The toolbar holds one menu-item click listener, so close mode,
 * setOnCloseBtnClickListener and setOnMenuItemClickListener each overwrite whatever was set
 * before.
 */
package com.kotlin.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar as AppCompatToolbar
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import app.ui.callbacks.OnMenuClickListener
import com.valravo.sister.R
import com.valravo.sister.R.styleable as Styleables
import com.valravo.sister.ViewIds
import com.kotlin.extension.getDrawableCompat
import com.kotlin.model.Resource

/**
 * Lets data binding set these app: attributes by calling the named setter; for example,
 * app:toolbar_title="x" calls setTitle("x").
 */
@BindingMethods(
    value = [
        BindingMethod(
            type = Toolbar::class,
            attribute = "app:onMenuClick",
            method = "setOnMenuClickListener"
        ),
        BindingMethod(
            type = Toolbar::class,
            attribute = "app:onMenuItemClick",
            method = "setOnMenuItemClickListener"
        ),
        BindingMethod(
            type = Toolbar::class,
            attribute = "app:toolbar_title",
            method = "setTitle"
        ),
        BindingMethod(
            type = Toolbar::class,
            attribute = "app:menuVisibility",
            method = "setMenuVisibility"),
        BindingMethod(
            type = Toolbar::class,
            attribute = "app:allMenuVisibility",
            method = "setAllMenuVisibility"),
        BindingMethod(
            type = Toolbar::class,
            attribute = "app:clickCloseBtn",
            method = "setOnCloseBtnClickListener"),
        BindingMethod(
            type = Toolbar::class,
            attribute = "app:is_close_mode",
            method = "setCloseMode"),
        BindingMethod(
            type = Toolbar::class,
            attribute = "app:toolbar_navigation_icon_show",
            method = "updateNavigationIcon"),
    ]
)
open class Toolbar : FrameLayout {
    /**
     * Drawable read from the toolbarNavigationIcon attribute. It stays null with the one-argument
     * constructor or when the attribute is missing, and in that case every show falls back to
     * ic_action_topbar_back_black.
     */
    private var navigationIcon: Drawable? = null

    /**
     * Built from code: no attributes are read, so no title, menu, close mode or shadow setting is
     * applied beyond what the layout itself holds.
     */
    constructor(context: Context) : super(context) {
        inflateLayout()
        setupToolbar()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The layout must be inflated before setupToolbar and applyAttributes, because both look
        // up views inside it.
        inflateLayout()
        setupToolbar()
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout()
        setupToolbar()
        applyAttributes(context, attrs)
    }

    /**
     * Called from the constructors, so an override runs before the subclass's own properties are
     * initialized. The layout it attaches must still contain the view ids that the other methods
     * look up.
     */
    protected open fun inflateLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.toolbar_layout, this, true)
    }
    fun inflateMenu(resId: Int) {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).inflateMenu(resId)
    }

    /**
     * Sets the custom or default back icon, or clears it, and then re-syncs the back word. For
     * example, false sets the icon to null and hides backWord.
     */
    fun updateNavigationIcon(isShow: Boolean) {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).navigationIcon = if (isShow) {
            navigationIcon ?: Resource.getDrawable(R.drawable.ic_action_topbar_back_black)
        } else {
            null
        }
        showBackWord()
    }

    /**
     * The back button's word (toolbar_layout's backWord, over the button's box, taking no tap) shows exactly when
     * the button does.
     */
    private fun showBackWord() {
        findViewById<View>(R.id.backWord)?.visibility =
            if (findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).navigationIcon != null) View.VISIBLE else View.GONE
    }

    /**
     * Reads every styleable value first and then applies them in an order that matters.
     * updateNavigationIcon runs before setCloseMode, so close mode can clear the icon that was
     * just set. The close-mode menu is also added before the attribute menu is inflated.
     */
    open fun applyAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.Toolbar)
        // A value of 0 means no menu attribute was given; it is checked below before inflating.
        val menuId = typedArray.getResourceId(Styleables.Toolbar_toolbarMenu, 0)
        val title = typedArray.getString(Styleables.Toolbar_toolbarTitle)
        navigationIcon = typedArray.getDrawableCompat(context, Styleables.Toolbar_toolbarNavigationIcon)
        // When these attributes are absent, the navigation icon is shown, close mode is off and
        // the shadow is hidden.
        val isNavigationIconShow = typedArray.getBoolean(Styleables.Toolbar_toolbarNavigationIconShow, true)
        val isCloseMode = typedArray.getBoolean(Styleables.Toolbar_toolbarCloseMode, false)
        val logo = typedArray.getDrawableCompat(context, Styleables.Toolbar_toolbarLogo)
        val shadowVisible = typedArray.getBoolean(Styleables.Toolbar_toolbarShadowVisible, false)

        setTitle(title)
        updateNavigationIcon(isNavigationIconShow)
        setCloseMode(isCloseMode, isNavigationIconShow)
        logo?.let { this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).logo = it }
        if (menuId != 0) {
            inflateMenu(menuId)
        }
        setShadowVisible(shadowVisible)
        // Recycled last; the TypedArray must not be read after this.
        typedArray.recycle()
    }

    fun setShadowVisible(shadowVisible: Boolean) {
        this.findViewById<View>(ViewIds.toolbarShadow).visibility =
            if (shadowVisible) View.VISIBLE else View.GONE
    }

    /**
     * Hides every item, then shows the ones whose zero-based position appears in the
     * comma-separated list, skipping pieces that are not plain integers. For example, "0,2" shows
     * the first and third items, while "0, 2" shows only the first because " 2" does not parse.
     * Null leaves all items hidden.
     */
    fun setAllMenuVisibility(visibleMenus: String?) {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout)
            .menu.run {
                repeat(size()) {
                    getItem(it).isVisible = false
                }

                visibleMenus
                    ?.split(",")
                    ?.mapNotNull { it.toIntOrNull() }
                    ?.forEach {
                        this@Toolbar.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.getItem(it).isVisible = true
                    }
            }
    }

    /**
     * With close mode on, this adds the menu_right_x item, makes any menu-item tap press back and
     * removes the navigation icon. Otherwise it sets the icon as
     * updateNavigationIcon(isNavigationIconShow) does. In both cases the back word is re-synced
     * afterwards.
     */
    fun setCloseMode(enableCloseMode: Boolean, isNavigationIconShow: Boolean) {
        if (enableCloseMode) {
            inflateMenu(R.menu.menu_right_x)
            // Replaces any toolbar-wide menu listener set before; a later
            // setOnCloseBtnClickListener or setOnMenuItemClickListener replaces this one in turn.
            setOnMenuItemClickListener {
                (this@Toolbar.context as Activity).onBackPressed()
                true
            }
            this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).navigationIcon = null
        } else {
            this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).navigationIcon = if (isNavigationIconShow) {
                navigationIcon ?: Resource.getDrawable(R.drawable.ic_action_topbar_back_black)
            } else {
                null
            }
        }
        showBackWord()
    }

    private fun setupToolbar() {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).run {
            contentInsetStartWithNavigation = 0 //0인경우 왼쪽 여백 주지 않음
            // Navigation taps press back on the view's context, which must be an Activity.
            setNavigationOnClickListener {
                (context as Activity).onBackPressed()
            }
        }
    }

    /**
     * Returns null when the current menu has no item with this id.
     */
    fun findItem(id: Int): MenuItem? = this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(id)

    /**
     * Only the item with id rightMenuItem changes; other items keep their visibility.
     */
    fun setMenuVisibility(visibility: Boolean) {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.rightMenuItem).isVisible = visibility
    }

    /**
     * The flag applies to the items present now; items inflated later are not affected.
     */
    fun setAllMenuVisibility(visibility: Boolean) {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.run {
            repeat(size()) {
                getItem(it).isVisible = visibility
            }
        }
    }

    /**
     * A null title keeps the current text instead of clearing it.
     */
    open fun setTitle(title: String?) {
        title?.let {
            this.findViewById<TextView>(ViewIds.titleTxt).text = it
        }
    }

    /**
     * Sends taps on any toolbar menu item, not only the close button, to the listener, and reports
     * them as handled.
     */
    fun setOnCloseBtnClickListener(clickListener: OnMenuClickListener) {
        setOnMenuItemClickListener {
            clickListener.onClick()
            true
        }
    }

    /**
     * Acts only on rightMenuItem, and only if it exists. An item with a custom action view gets
     * its taps on that view, so the listener goes there. Otherwise the listener is set on the item
     * itself; it is asked before the toolbar-wide listener and does not replace it.
     */
    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.rightMenuItem)?.run {
            if (actionView != null) {
                actionView.setOnClickListener { listener.onClick() }
            } else {
                setOnMenuItemClickListener {
                    listener.onClick()
                    true
                }
            }
        }
    }

    fun setOnMenuItemClickListener(listener: AppCompatToolbar.OnMenuItemClickListener) {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).setOnMenuItemClickListener(listener)
    }

    /**
     * Same lookup as findItem; null when no item has this id.
     */
    fun findMenuItem(menuRes: Int): MenuItem? =
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(menuRes)

    /**
     * Changes only the selected state of the item's menuTxt view, not the item's enabled flag, so
     * taps still arrive.
     */
    fun setRightMenuEnabled(enabled: Boolean) {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.rightMenuItem)?.let {
            it.actionView.findViewById<TextView>(R.id.menuTxt).isSelected = enabled
        }
    }

    /**
     * The item must carry an action view that holds menuTxt; nothing happens if the item is
     * absent.
     */
    fun setRightMenuText(menuStr: String) {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.rightMenuItem)?.let {
            it.actionView.findViewById<TextView>(R.id.menuTxt).text = menuStr
        }
    }

    /**
     * Listens only on the action view; no listener is set when the item is absent.
     */
    fun setOnRightMenuItemClickListener(listener: () -> Unit) {
        this.findViewById<AppCompatToolbar>(ViewIds.toolbarLayout).menu.findItem(R.id.rightMenuItem)
            ?.run {
                actionView.setOnClickListener {
                    listener.invoke()
                }
            }
    }
}
