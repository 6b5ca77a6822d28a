package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kotlin.event.japan.viewmodel.JapanEventViewModel;
import binding2.BindingAdapters;
import model.SurgeonProcedure;

import java.util.List;

/**
 * Shows a title section, hidden when the title is null or empty, above a pager of surgeon
 * procedures.
 */
public class JapanEventTitleBinding extends PagerLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valravo.sister.R.id.titleTxt, 4);
        sViewsWithIds.put(com.valravo.sister.R.id.timeTitleTxt, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public JapanEventTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, bound views at 1 to 3, id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JapanEventTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit. viewModel is 0x1, items 0x2 and title 0x4.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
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
        if (227 == variableId) {
            setViewModel((JapanEventViewModel) variable);
        }
        else if (143 == variableId) {
            setItems((java.util.List<model.SurgeonProcedure>) variable);
        }
        else if (144 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the variable value for {@code items} to {@code fragment}.
     *
     * @param fragment The variable value to set
     */
    @Override
    public void setItems(@Nullable java.util.List<model.SurgeonProcedure> fragment) {
        this.mItems = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    /**
     * Sets the variable value for {@code title} to {@code fragment}.
     *
     * @param fragment The variable value to set
     */
    @Override
    public void setTitle(@Nullable String fragment) {
        this.mTitle = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    /**
     * Sets the variable value for {@code viewModel} to {@code fragment}.
     *
     * @param fragment The variable value to set
     */
    @Override
    public void setViewModel(@Nullable JapanEventViewModel fragment) {
        this.mViewModel = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JapanEventViewModel viewModel = mViewModel;
        List<SurgeonProcedure> items = mItems;
        java.lang.String title = mTitle;

        boolean hideTitle = true;
        int androidVisibilityGONEAndroidVisibilityVISIBLE = View.VISIBLE;
        boolean titleIsNull = false;

        // 0xc is a title change or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            titleIsNull = title == null;
            if (titleIsNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // isEmpty() is only reached for a non-null title, which is marked by bit 0x10 just above.
        boolean titleIsEmpty = (dirtyFlags & 0x10L) != 0 && title != null ? title.isEmpty() : false;
        if ((dirtyFlags & 0xcL) != 0) {
            // the title section is hidden when the title is null or empty
            if (!titleIsNull) {
                // For example, null and "" both leave hideTitle true, giving GONE. A non-empty
                // title gives VISIBLE.
                hideTitle = titleIsEmpty;
            }
            if (hideTitle) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (hideTitle) {
                androidVisibilityGONEAndroidVisibilityVISIBLE = View.GONE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentLayout.setVisibility(androidVisibilityGONEAndroidVisibilityVISIBLE);
            // The text is set even when the section is hidden, so it is ready if the title becomes
            // visible again.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The pager depends on the view model and items (0xb). A title change alone does not
        // rebind it.
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.bindSurgeonProcedures(this.pager, viewModel, items);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        switch (localFieldId) {
        }
        return false;
    }


}
