/*
 * Holds references to a tab layout, a view pager and a button on a relative-layout screen, with no
 * variables or watched data to bind. Views are found through the id table below, and the dirty
 * flag only tracks whether the binding pass, which writes nothing to the views, has run since the
 * last invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valravo.sister.R;
import com.kotlin.view.FontTabLayout;

public class ReviewTabBindingImpl extends ReviewTabBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the constructor casts and passes to the superclass in this
        // order: tab layout, pager, button.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.writeReviewBtn, 3);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mRoot;


    public ReviewTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ReviewTabBindingImpl(DataBindingComponent bindingComponent, View view, Object[] ints) {
        // Zero local field slots, as nothing is observed.
        super(bindingComponent, view, 0
                , (FontTabLayout) ints[1]
                , (ViewPager) ints[2]
                , (Button) ints[3]);

        mRoot = (RelativeLayout) ints[0];
        mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
