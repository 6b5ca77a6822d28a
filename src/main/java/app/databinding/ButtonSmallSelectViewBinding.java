/*
 * Binds one selectable category row: a text label inside a constraint layout, whose name and
 * selected state come from CommunityWriteViewModel.getCategory(position), and whose click calls
 * selectCategory(position). Each setter stores its variable, sets a dirty bit and requests a
 * rebind; executeBindings later snapshots and clears the bits and pushes the affected values into
 * the views. Bit 0x1 is the view model, 0x2 the position and 0x4 a full rebind, and the click
 * listener is attached only on that full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.ClickBinder;

public class ButtonSmallSelectViewBinding extends CommunityBinding
        implements ClickBinder.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = null;
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView nameView;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ButtonSmallSelectViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, the root layout at index 0 and the name view at
        // index 1; with both maps null, views are found only by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private ButtonSmallSelectViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but every mask tested in executeBindings contains it, so all
                // views are rebound.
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
        // Any id other than 227 or 99 returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        if (227 == variableId) {
            setCommunityViewModel((com.kotlin.community.viewmodel.CommunityWriteViewModel) variable);
        }
        else if (99 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityViewModel(@Nullable com.kotlin.community.viewmodel.CommunityWriteViewModel CommunityViewModel) {
        this.communityViewModel = CommunityViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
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
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass, and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.kotlin.community.viewmodel.CommunityWriteViewModel communityViewModel = this.communityViewModel;
        boolean categoryIsSelected = false;
        java.lang.Integer Position = this.position;
        java.lang.String categoryGetName = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null position unboxes to 0, so the row then asks for category 0.
                int androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(Position);
                com.kotlin.community.data.model.response.CommunityCategory category = null;

                if (communityViewModel != null) {
                    // read communityViewModel.getCategory(androidxDatabindingViewDataBindingSafeUnboxPosition)
                    category = communityViewModel.getCategory(androidxDatabindingViewDataBindingSafeUnboxPosition);
                }


                // With no view model or no category, the name stays null and selection false,
                // which clears the row's text and selected state.
                if (category != null) {
                    // read communityViewModel.getCategory(androidxDatabindingViewDataBindingSafeUnboxPosition).isSelected()
                    categoryIsSelected = category.isSelected();
                    // read communityViewModel.getCategory(androidxDatabindingViewDataBindingSafeUnboxPosition).getName()
                    categoryGetName = category.getName();
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, categoryGetName);
            com.kotlin.base.binding.ViewBindings2.setSelected(this.nameView, categoryIsSelected);
        }
    }

    /**
     * Reads both fields at click time, so the latest view model and position are used; with no
     * view model the click does nothing. sourceId is not checked because this binding has one
     * listener.
     */
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // communityViewModel != null
        boolean communityViewModelJavaLangObjectNull = false;
        // communityViewModel
        com.kotlin.community.viewmodel.CommunityWriteViewModel communityViewModel = this.communityViewModel;
        // position
        java.lang.Integer position = this.position;



        // communityViewModel != null
        communityViewModelJavaLangObjectNull = (communityViewModel) != (null);
        if (communityViewModelJavaLangObjectNull) {


            communityViewModel.selectCategory(position);
        }
    }
}
