/*
 * Holds references to a search screen's views: the search bar with its input and clear button, and
 * a scrolling filter row with region and tag buttons. Views are found through the id table below
 * and handed to the superclass. No values are written into them during binding, and the dirty flag
 * only records whether a pass has run since the last invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;
import com.kotlin.hospital.enter.viewmodel.HospitalListViewModel;

public class SearchBindingImpl extends SearchLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the order of the superclass constructor's
        // parameters.
        sViewsWithIds.put(R.id.searchLayout, 1);
        sViewsWithIds.put(R.id.searchInput, 2);
        sViewsWithIds.put(R.id.searchClearBtn, 3);
        sViewsWithIds.put(R.id.filterScrollView, 4);
        sViewsWithIds.put(R.id.filterInput, 5);
        sViewsWithIds.put(R.id.regionBtn, 6);
        sViewsWithIds.put(R.id.opTagBtn, 7);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout mboundView0;


    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments go in the superclass parameter order, so slot 5 (filterInput) comes first and
        // slot 1 (searchLayout) last; reordering them would cast views into the wrong fields or
        // fail the cast.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[5]
                , (HorizontalScrollView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (EditText) bindings[2]
                , (ConstraintLayout) bindings[1]);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; nothing is written into the views.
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
        boolean objects = true;
        // Id 227 is the only one accepted and returns true; any other id returns false.
        if (227 == variableId) {
            setViewModel((HospitalListViewModel) variable);
        } else {
            objects = false;
        }
        return objects;
    }

    public void setViewModel(@Nullable HospitalListViewModel presenter) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
}
