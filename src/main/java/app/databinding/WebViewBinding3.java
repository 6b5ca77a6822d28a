/*
 * Binds a URL string to a web view. setUrl stores the URL, sets a dirty bit and requests a rebind,
 * and executeBindings then passes the current URL to WebViewBindings.bindUrl. invalidateAll forces
 * the same call with whatever URL is stored, which is null before any setUrl.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import webui.WebViewBindings;

public class WebViewBinding3 extends WebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WebViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the web view at 1. Both are found by binding tag because no
        // id map exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WebViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.kotlin.web.ui.widget.WebView) bindings[1]
        );
        mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and setUrl uses bit 1, so mask 3 in executeBindings
            // accepts either.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unchecked cast to String: a value of another type throws ClassCastException.
        if (221 == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.url = Url;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and resetting under the lock means a setUrl made during the pass is
            // kept for the next one.
            mDirtyFlags = 0L;
        }
        String url = this.url;
        // For example, setUrl sets flags to 1, 1 & 3 is nonzero, and bindUrl receives the new
        // value. With flags 0, nothing is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            WebViewBindings.bindUrl(this.webView, url);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only setUrl or invalidateAll trigger a rebind.
        return false;
    }
}
