/*
 * Binds a rolling card banner to a banner item and sends banner item clicks to a community list
 * view model. Each setter stores a variable, sets its bit in a dirty mask and requests a rebind.
 * executeBindings later takes and clears that mask under the object lock, pushes the banner list
 * into the view, and attaches the click callback only on a full rebind. A click reads the stored
 * view model and banner item at that moment, so clicks see new values without a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class NoticeBannerBinding extends RollingBannerBinding implements app.binding2.ActionBinder.ActionHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    @Nullable
    private final app.callback.ResultCallback mCallback1;

    public NoticeBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    /**
     * Slot 0 of the mapped bindings is the banner view. The callback is built before invalidateAll
     * so the first full bind can attach it.
     */
    private NoticeBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kotlin.banner.RollingCardBannerView) bindings[0]
            );
        this.bannerView.setTag(null);
        setRootTag(root);
        mCallback1 = new app.binding2.ActionBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x4 alone passes every branch of
                // executeBindings, so earlier pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending. The field starts with all bits set, so a new
            // binding reports pending until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (227 == variableId) {
            setViewModel((com.kotlin.community.viewmodel.CommunityListViewModel) variable);
        }
        else if (56 == variableId) {
            setBannerItem((community.ui.CommunityNoticeBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.community.viewmodel.CommunityListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x1 alone. The view model is read only when a
            // banner item is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setBannerItem(@Nullable community.ui.CommunityNoticeBanner BannerItem) {
        this.mBannerItem = BannerItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change ever marks a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared inside the lock, so a setter that runs during the bind
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        community.ui.CommunityNoticeBanner bannerItem = this.mBannerItem;
        java.util.ArrayList<com.kotlin.model.NoticeBanner> bannerItemBannerList = null;

        // Mask 0x6 covers a new banner item or a full rebind. For example, setBannerItem alone
        // leaves 0x2, which passes here but fails the 0x4 check below, so the list is refreshed
        // without reattaching the listener. A null banner item sends null to setData.
        if ((dirtyFlags & 0x6L) != 0) {

                if (bannerItem != null) {
                    // read bannerItem.bannerList
                    bannerItemBannerList = bannerItem.getBannerList();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.bannerView.setData(bannerItemBannerList);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.bannerView.setOnItemClickListener(mCallback1);
        }
    }
    @Override
    public final void onAction(int sourceId , int rollingBannerIdx, app.category.BannerInfo rollingBannerBannerInfo) {
        // viewModel
        com.kotlin.community.viewmodel.CommunityListViewModel viewModel = this.mViewModel;
        // bannerItem
        community.ui.CommunityNoticeBanner bannerItem = this.mBannerItem;

        // A click with no view model does nothing. The banner item is passed even when null, along
        // with the clicked index.
        if (viewModel != null) {
            viewModel.onNoticeBannerClicked(bannerItem, rollingBannerIdx);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): bannerItem
        flag 2 (0x4L): null
    flag mapping end*/
}
