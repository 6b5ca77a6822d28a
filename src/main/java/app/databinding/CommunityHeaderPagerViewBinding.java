/*
 * Binds a header made of a title text and a ViewPager to a CommunityListViewModel and a
 * CommunityHeaderPager state. The setters record dirty bits (0x1 view model, 0x2 pager state, 0x4
 * full rebind) and request a rebind. executeBindings then reads the state's items and type and
 * hands them to CommunityBindingAdapters. The title depends only on the pager state, while the
 * pager is rebound when either variable changes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import community.ui.CommunityHeaderPager;
import community.category.DocumentTab;

public class CommunityHeaderPagerViewBinding extends CommunityPagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommunityHeaderPagerViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the title text at 1 and the pager at 2; the last two
        // are handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private CommunityHeaderPagerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields are registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.tabTitle.setTag(null);
        this.viewPager.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but both masks in executeBindings contain it, so a full pass
                // binds the title and the pager.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 227 must carry a CommunityListViewModel here, or the cast throws; unknown ids return
        // false.
        if (227 == variableId) {
            setCommunityPostViewModel((com.kotlin.community.viewmodel.CommunityListViewModel) variable);
        }
        else if (56 == variableId) {
            setPagerState((CommunityHeaderPager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityPostViewModel(@Nullable com.kotlin.community.viewmodel.CommunityListViewModel CommunityPostViewModel) {
        this.communityPostViewModel = CommunityPostViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setPagerState(@Nullable CommunityHeaderPager PagerState) {
        this.pagerState = PagerState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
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
            // Snapshot and clear under the lock, so a setter that runs during binding marks a new
            // pass and its change is not dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kotlin.community.viewmodel.CommunityListViewModel communityPostViewModel = this.communityPostViewModel;
        CommunityHeaderPager pagerState = this.pagerState;
        java.util.List<com.kotlin.community.data.model.response.Community> pagerStateGetItems = null;
        DocumentTab pagerStateGetType = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null pager state leaves items and type null, and both nulls are still passed
                // to the adapters.
                if (pagerState != null) {
                    // read pagerState.getItems()
                    pagerStateGetItems = pagerState.getItems();
                    // read pagerState.getType()
                    pagerStateGetType = pagerState.getType();
                }
        }

        // Mask 0x6 leaves out the view model bit. Example: setCommunityPostViewModel alone gives
        // 0x1, and 0x1 & 0x6 is 0, so the title is skipped and only the pager call below runs.
        if ((dirtyFlags & 0x6L) != 0) {
            com.kotlin.community.CommunityBindingAdapters.setHeaderTitle(this.tabTitle, pagerStateGetType);
        }
        // The pager call also takes the view model, so it runs on any of the three bits.
        if ((dirtyFlags & 0x7L) != 0) {
            com.kotlin.community.CommunityBindingAdapters.bindCommunityPager(this.viewPager, communityPostViewModel, pagerStateGetItems, pagerStateGetType);
        }
    }
}
