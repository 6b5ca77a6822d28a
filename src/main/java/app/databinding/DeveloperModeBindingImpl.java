/*
 * Binds a developer-mode screen to a DeveloperModeViewModel2, covering a search EditText, a result
 * RecyclerView, two text views that act on taps, and a toolbar that is reached only by id. Setting
 * the view model, or a change in either of its two observed LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views tied to them. Debounced text from the search field flows back
 * through nameChangedListener into viewModel.setQuery. Taps on the three bound views arrive in
 * onViewClick, which calls the matching view model action.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valravo.sister.R;

public class DeveloperModeBindingImpl extends DeveloperModeBinding6 implements app.binding2.ClickBinder.ClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression; the toolbar goes into slot 5 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * This field and the two around it hold ClickBinder listeners built with this handler and the
     * numbers 2, 3 and 1. executeBindings puts them on titleText, emptyText and searchEditText,
     * and onViewClick switches on the same numbers.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameChangedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the debounced text of searchEditText changes and writes that text into
        // viewModel.query, the reverse of the setDebouncedText call at the end of executeBindings.
        // When no view model is set, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.query
            java.lang.String viewModelQuery = com.kotlin.base.binding.EditTextBindings.getDebouncedText(searchEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.kotlin.developermode.viewmodel.DeveloperModeViewModel2 viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setQuery(((java.lang.String) viewModelQuery));
            }
        }
    };

    /**
     * Maps the inflated root into six slots: slot 0 is the root layout, slots 1 to 4 are the bound
     * views and slot 5 is the toolbar.
     */
    public DeveloperModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeveloperModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the two LiveData ids that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.kotlin.view.Toolbar) bindings[5]
            );
        this.emptyText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultList.setTag(null);
        this.titleText.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.binding2.ClickBinder(this, 2);
        mCallback3 = new app.binding2.ClickBinder(this, 3);
        mCallback1 = new app.binding2.ClickBinder(this, 1);
        // Sets the initial flag, so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x8 alone is enough because every mask tested
                // in executeBindings (0xf, 0xc, 0x8) contains it.
                mDirtyFlags = 0x8L;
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
        // Only variable id 227 is accepted, and it goes to setViewModel; any other id returns
        // false and changes nothing.
        if (227 == variableId) {
            setViewModel((com.kotlin.developermode.viewmodel.DeveloperModeViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.developermode.viewmodel.DeveloperModeViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 lies in both the 0xf and 0xc masks, so a new view model rebinds the list
            // and refills the search text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.getSelectedKey() and 1 is viewModel.getFilteredGroups(), as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onItemsChanged((androidx.lifecycle.LiveData<java.util.List<remoteconfig.RemoteConfigData>>) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        // Only fieldId 0 sets flag 0x1; any other id returns false and leaves the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(androidx.lifecycle.LiveData<java.util.List<remoteconfig.RemoteConfigData>> ViewModelItems, int fieldId) {
        // Follows the same rule as onNameChanged, but sets flag 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        com.kotlin.developermode.viewmodel.DeveloperModeViewModel2 viewModel = mViewModel;
        java.util.List<remoteconfig.RemoteConfigData> viewModelItemsListGetValue = null;
        java.util.List<remoteconfig.RemoteConfigData> viewModelItemsList = null;
        java.lang.String viewModelQuery = null;
        androidx.lifecycle.LiveData<java.util.List<remoteconfig.RemoteConfigData>> viewModelItems = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName1 = null;

        // Every flag reaches this block. For example, if only the items LiveData changed, the
        // flags are 0x2, and 0x2 & 0xf is nonzero, so both LiveData are read again and the list is
        // rebound.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName1 = viewModel.getSelectedKey();
                    // read viewModel.items
                    viewModelItems = viewModel.getFilteredGroups();
                }
                // Registering these as local fields 0 and 1 is what routes later value changes to
                // onNameChanged and onItemsChanged.
                updateLiveDataRegistration(0, viewModelName1);
                updateLiveDataRegistration(1, viewModelItems);


                if (viewModelName1 != null) {
                    // read viewModel.name.getValue()
                    viewModelName = viewModelName1.getValue();
                }
                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsListGetValue = viewModelItems.getValue();
                }


                // read viewModel.items?.getValue()
                viewModelItemsList = viewModelItemsListGetValue;
        }
        // The query comes from a plain getter rather than LiveData, so it is read again only on a
        // new view model or the first pass (0x4 | 0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.getQuery();
                }
        }
        // Listeners are attached only on the first pass or after invalidateAll, because they
        // depend on no data.
        if ((dirtyFlags & 0x8L) != 0) {

            this.emptyText.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback2);
            this.searchEditText.setOnClickListener(mCallback1);
            com.kotlin.base.binding.EditTextBindings.setDebouncedTextAttrChanged(this.searchEditText, nameChangedListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Passes the view model itself along with the selected key and the items; both values
            // are null when the view model or its LiveData is null.
            app.binding3.RecyclerBindings.bindChangedAdapter(this.resultList, viewModel, viewModelName, viewModelItemsList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Fills searchEditText from viewModel.query, passing null when no view model is set.
            com.kotlin.base.binding.EditTextBindings.setDebouncedText(this.searchEditText, viewModelQuery);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // For sourceId 2 (titleText) it calls resetToDefaults, for 3 (emptyText) applySelections
        // and for 1 (searchEditText) onDestroy. Each call is skipped when no view model is set.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.kotlin.developermode.viewmodel.DeveloperModeViewModel2 viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.resetToDefaults();
                }
                break;
            }
            case 3: {
                // viewModel
                com.kotlin.developermode.viewmodel.DeveloperModeViewModel2 viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel2.applySelections();
                }
                break;
            }
            case 1: {
                // viewModel
                com.kotlin.developermode.viewmodel.DeveloperModeViewModel2 viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;

                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {


                    viewModel3.onDestroy();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
