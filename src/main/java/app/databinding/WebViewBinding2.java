/*
 * Binds a web screen layout to three variables: a WebViewParam, a visibility flag for a nudge
 * text, and a no-argument click action. A param change pushes the toolbar's visibility and title
 * and the web view's parameters through WebViewBindings. The flag controls only titleText
 * visibility, and the action is read when titleText is clicked. On the full-invalidate pass (0x8),
 * titleText also gets its click listener and a styled text built from two string resources and a
 * color.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class WebViewBinding2 extends WebViewBinding implements app.binding2.ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 are id-mapped. Slots 0 to 3 are the root, the toolbar, the web view and
        // titleText, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.errorLayout, 5);
        sViewsWithIds.put(R.id.illustError, 6);
        sViewsWithIds.put(R.id.reloadBtn, 7);
        sViewsWithIds.put(R.id.wishEventAnimationView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public WebViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, so slot 5 comes first and slot 3 last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (com.valravo.sister.cell.element.button.CellButton) bindings[7]
            , (com.kotlin.view.Toolbar) bindings[1]
            , (com.kotlin.web.ui.widget.WebView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.binding2.ClickBinder(this, 1);
        // After the all-ones start, only 0x8 stays set. The masks 0x9, 0xc and 0x8 all contain it,
        // so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches ids 230, 34 and 234 to their setters and returns false for any other id. The
        // Function0 cast is unchecked, so a wrong action type fails only when it is invoked.
        if (230 == variableId) {
            setParam((com.kotlin.web.data.model.WebViewParam) variable);
        }
        else if (34 == variableId) {
            setClickWishEventNudgeListener((kotlin.jvm.functions.Function0) variable);
        }
        else if (234 == variableId) {
            setWishEventAnimationVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickWishEventNudgeListener(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> clickWishEventNudgeListener) {
        this.clickWishEventNudgeListener = clickWishEventNudgeListener;
        synchronized(this) {
            // No block in executeBindings tests 0x2. The requested pass updates no view for this
            // change, and the new action is simply read on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setParam(@Nullable com.kotlin.web.data.model.WebViewParam param) {
        this.param = param;
        synchronized(this) {
            // 0x1 reaches the 0x9 mask, which rebinds the toolbar and the web view together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Override
    public void setWishEventAnimationVisible(@Nullable java.lang.Boolean wishEventAnimationVisible) {
        this.wishEventAnimationVisible = wishEventAnimationVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a setter called during the view updates
            // schedules a further pass.
            mDirtyFlags = 0;
        }
        com.kotlin.web.data.model.WebViewParam param = this.param;
        java.lang.Boolean wishEventAnimationVisible = this.wishEventAnimationVisible;
        java.lang.String paramTitle = null;
        boolean paramShowToolbar = false;
        boolean wishEventAnimationVisibleBoxWishEventAnimationVisibleGone = false;
        java.lang.Boolean wishEventAnimationVisibleValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxWishEventAnimationVisible = false;

        // 0x9 is param (0x1) or a full invalidate. A null param leaves paramTitle null and
        // paramShowToolbar false.
        if ((dirtyFlags & 0x9L) != 0) {



                if (param != null) {
                    // read param.title
                    paramTitle = param.getTitle();
                    // read param.showToolbar
                    paramShowToolbar = param.getShowToolbar();
                }
        }
        // 0xc is wishEventAnimationVisible (0x4) or a full invalidate (0x8). safeUnbox treats a null
        // wishEventAnimationVisible as false.
        if ((dirtyFlags & 0xcL) != 0) {



                // read wishEventAnimationVisible
                wishEventAnimationVisibleValue = wishEventAnimationVisible;


                // read androidx.databinding.ViewDataBinding.safeUnbox(wishEventAnimationVisible)
                androidxDatabindingViewDataBindingSafeUnboxWishEventAnimationVisible = androidx.databinding.ViewDataBinding.safeUnbox(wishEventAnimationVisibleValue);
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxWishEventAnimationVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(wishEventAnimationVisible)
                wishEventAnimationVisibleBoxWishEventAnimationVisibleGone = !androidxDatabindingViewDataBindingSafeUnboxWishEventAnimationVisible;
        }
        // All three calls run even when param is null: bindWebViewParam then receives null, and
        // bindShowToolbar receives false.
        if ((dirtyFlags & 0x9L) != 0) {

            webui.WebViewBindings.bindShowToolbar(this.toolbar, paramShowToolbar);
            // The title binding receives webView as well as the title taken from param.
            webui.WebViewBindings.bindToolbarTitle(this.toolbar, paramTitle, this.webView);
            webui.WebViewBindings.bindWebViewParam(this.webView, param);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleText.setOnClickListener(clickListener);
            // Built only on a full invalidate: both strings and the color are resolved from
            // titleText's resources at that moment. The last two booleans are fixed at true and
            // false.
            com.kotlin.base.binding.TextHighlightBindings.bindHighlightTextStyled(this.titleText, this.titleText.getResources().getString(R.string.interested_event_nudge), this.titleText.getResources().getString(R.string.interested_event), getColorFromResource(this.titleText, R.color.confident_orange), true, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // titleText shows only while wishEventAnimationVisible is true, and is GONE for false or
            // null.
            this.titleText.setVisibility(((wishEventAnimationVisibleBoxWishEventAnimationVisibleGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// clickWishEventNudgeListener != null
		boolean clickWishEventNudgeListenerJavaLangObjectNull = false;
		// clickWishEventNudgeListener
		kotlin.jvm.functions.Function0<kotlin.Unit> clickWishEventNudgeListener = this.clickWishEventNudgeListener;


		// sourceId and the clicked view are not consulted, because titleText is the only view
		// given this listener.
		clickWishEventNudgeListenerJavaLangObjectNull = (clickWishEventNudgeListener) != (null);
		if (clickWishEventNudgeListenerJavaLangObjectNull) {




			// clickWishEventNudgeListener is read at click time, so a new action set through
			// setClickWishEventNudgeListener works without a view rebind. A null action ignores the
			// click.
			clickWishEventNudgeListener.invoke();
		}
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param
        flag 1 (0x2L): clickWishEventNudgeListener
        flag 2 (0x4L): wishEventAnimationVisible
        flag 3 (0x8L): null
        flag 4 (0x10L): wishEventAnimationVisible is false
        flag 5 (0x20L): wishEventAnimationVisible is true
    flag mapping end*/
}
