/*
 * Each setter stores its value, ORs its own bit into mDirtyFlags under the object lock, notifies
 * observers of the property and asks for a rebind. executeBindings later takes and clears all
 * pending bits at once, and touches only the views whose bit, or the full-invalidation bit, is
 * set. Several setter calls made before the rebind runs therefore collapse into one pass. The
 * constructor ends with invalidateAll, so the first pass sets both texts, and it fills the value
 * list when both inputs are present.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecyclerBindings;
import com.kotlin.developermode.viewmodel.DeveloperModeViewModel2;

/**
 * One remote config key in the developer screen (layout remote_config_developer_item_view): the
 * current value as title, the key as description, and the key's selectable values in itemList
 * (RecyclerBindings.bindAdapter with the view model's group for the key). Bits: 0x1 title,
 * 0x2 description, 0x4 view model, 0x8 full invalidation.
 */
public class RemoteConfigDeveloperItemViewBinding extends DeveloperModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public RemoteConfigDeveloperItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root (0), the title (1), the value list (2) and the description (3).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RemoteConfigDeveloperItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]);
        // Slot 0 of the mapped array is the root layout; slots 1 to 3 were handed to the
        // superclass fields above.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.itemList.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing: 0x8 is part of every mask in executeBindings, so any bits
            // pending before are covered anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (201 == variableId) {
            setTitle((String) variable);
        } else if (58 == variableId) {
            setDescription((String) variable);
        } else if (227 == variableId) {
            setViewModel((DeveloperModeViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeveloperModeViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // nothing to react to here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing in one locked block means a setter that runs during the binding
            // pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String description = mDescription;
        DeveloperModeViewModel2 viewModel = mViewModel;
        // 0x9 is the title bit plus the full bit; after only setTitle the flags are 0x1, so this
        // runs while the description mask 0xa and the list mask 0xe both give 0.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.footerView, description);
        }
        // The value list needs both the view model and the key; without either it is left as is.
        if ((dirtyFlags & 0xeL) != 0 && viewModel != null && description != null) {
            // Mask 0xe covers the description, view model and full bits, since a new key selects a
            // different group; for example setDescription("k") with a view model already set gives
            // flags 0x2, and the list is bound to findGroup("k").
            RecyclerBindings.bindAdapter(this.itemList, viewModel, viewModel.findGroup(description));
        }
    }
}
