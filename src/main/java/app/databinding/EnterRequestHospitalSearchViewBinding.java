/*
 * Looks up the four views of the search layout by id and exposes them as public fields. No
 * variables are bound, so every rebind pass does nothing, and callers work with the views
 * directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valravo.sister.R;

/**
 * Binding of enter_request_hospital_search_view: the search input, its clear button and the
 * treatment-tag and region buttons. It binds no variables.
 */
public class EnterRequestHospitalSearchViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings; slots 1 to 4 must match the
     * indexes cast in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchInput, 1);
        sViewsWithIds.put(R.id.searchClearBtn, 2);
        sViewsWithIds.put(R.id.opTagBtn, 3);
        sViewsWithIds.put(R.id.regionBtn, 4);
    }

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView searchClearBtn;

    @NonNull
    public final TextView opTagBtn;

    @NonNull
    public final TextView regionBtn;

    public EnterRequestHospitalSearchViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must exceed the largest slot in sViewsWithIds, which is 4; a smaller
        // size would leave no room for regionBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EnterRequestHospitalSearchViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes the layout uses that view type at that id; a different type throws
        // ClassCastException here, at construction.
        this.searchInput = (EditText) bindings[1];
        this.searchClearBtn = (ImageView) bindings[2];
        this.opTagBtn = (TextView) bindings[3];
        this.regionBtn = (TextView) bindings[4];
        setRootTag(root);
        // With no dirty flags to set, this only schedules a pass, and that pass runs the empty
        // executeBindings.
        invalidateAll();
    }

    @NonNull
    public static EnterRequestHospitalSearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<EnterRequestHospitalSearchViewBinding>inflateInternal(inflater,
                R.layout.enter_request_hospital_search_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: executeBindings does nothing, so no work is ever pending, even right after
        // invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns false for every id, so any attempt to set a variable by id is reported as not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
