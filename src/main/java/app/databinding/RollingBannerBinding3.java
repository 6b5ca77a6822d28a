/*
 * Binds a list of banners and a result callback onto a single rolling card banner view that is the
 * layout root. Banners are pushed to the view when they change or on full invalidation, while the
 * item click listener is attached only on full invalidation. Each item action then reads the
 * current callback and forwards the position and banner info to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ActionBinder;
import app.callback.ResultCallback;
import app.category.BannerInfo;

public class RollingBannerBinding3 extends RollingBannerBinding2 implements ActionBinder.ActionHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final ResultCallback itemClickCallback;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits are 0x1 for the callback, 0x2 for banners and 0x4 for full invalidation. The callback
     * bit is in no test in executeBindings, because onAction reads mViewModel when an action
     * happens.
     */
    public void setBanners(@Nullable java.util.List<com.kotlin.model.Banner> Banners) {
        this.mBanners = Banners;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ResultCallback ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // set notify dirty flag
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // get notify dirty flag and reset
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.kotlin.model.Banner> banners = mBanners;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.bannerView.setData(banners);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.bannerView.setOnItemClickListener(itemClickCallback);
        }
    }
    @Override
    public final void onAction(int action, int position, BannerInfo BannerInfo) {
        ResultCallback viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemAction(position, BannerInfo);
        }
    }
    private  long mDirtyFlags = -1;
    public RollingBannerBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One binding slot is used: the root view itself is the banner view at index 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RollingBannerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kotlin.banner.RollingCardBannerView) bindings[0]
            );
        this.bannerView.setTag(null);
        setRootTag(root);
        // listeners
        itemClickCallback = new ActionBinder(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (112 == variableId) {
            setViewModel((ResultCallback) variable);
        }
        else if (56 == variableId) {
            setBanners((java.util.List<com.kotlin.model.Banner>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
