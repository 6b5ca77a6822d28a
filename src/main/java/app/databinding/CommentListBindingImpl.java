/*
 * Binds a comment list screen to an EvaluationDetailViewModel: a toolbar title, a RecyclerView fed
 * with the comment list, and the swipeRefresh view whose spinner follows the refreshing flag.
 * Setting the view model, or an emission from one of its three LiveData sources, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then reads the flags once, re-registers
 * observers on the current LiveData objects and touches only the views whose bits are set. A
 * refresh gesture returns through onRefresh2, which calls refresh on the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommentListBindingImpl extends SwipeRefreshBinding implements app.binding2.RefreshBinder.RefreshHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static{
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending-work bits: 0x1 comments, 0x2 toolbar title and 0x4 refreshing flag (each set by its
     * LiveData observer), 0x8 view model replaced, 0x10 full invalidation. Starting at -1L marks
     * everything dirty until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One refresh listener, built once with this binding as its handler; it is attached to
     * swipeRefresh only on a full invalidation (bit 0x10).
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    public CommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 bound views into an array indexed 0 to 3, with the root
        // layout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of LiveData slots, matching registration ids 0 to 2 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.valravo.sister.view.SwipeRefreshCustom) bindings[2]
            , (com.kotlin.view.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used for lookup now that each view is held in a field.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshListener = new app.binding2.RefreshBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x10 alone is enough, because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // 227 is the id of the viewModel variable; any other id leaves state untouched and returns
        // false.
        if (227 == variableId) {
            setViewModel((com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind then schedules
        // executeBindings, which on bit 0x8 re-reads all three LiveData sources from the new view
        // model.
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 comments, 1 toolbar
        // title, 2 refreshing flag. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeComments((androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Comment>>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComments(androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Comment>> object, int fieldId) {
        // fieldId 0 stands for a change of the whole LiveData value; only then is the comments bit
        // set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelGetToolbarTitleGetValue = null;
        java.util.List<com.kotlin.model.Comment> viewModelGetCommentsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.kotlin.model.Comment>> viewModelGetComments = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetToolbarTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRefreshing = null;
        java.lang.Boolean viewModelIsRefreshingGetValue = null;
        boolean viewModelIsRefreshingGetValueBoolean = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means full invalidation, a new view model or a comments emission. Example: a
            // lone comments emission (0x1) passes here but fails 0x1a and 0x1c, so the toolbar and
            // spinner are not touched.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.comments
                    viewModelGetComments = ((viewModel != null) ? viewModel.getComments() : null);
                    // Moves the slot 0 observer onto the LiveData just read, so after a view model
                    // swap the old source no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelGetComments);

                    // read viewModel.comments.getValue()
                    viewModelGetCommentsGetValue = (viewModelGetComments != null) ? viewModelGetComments.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.toolbarTitle
                    viewModelGetToolbarTitle = ((viewModel != null) ? viewModel.getToolbarTitle() : null);
                    updateLiveDataRegistration(1, viewModelGetToolbarTitle);

                    // read viewModel.toolbarTitle.getValue()
                    viewModelGetToolbarTitleGetValue = (viewModelGetToolbarTitle != null) ? viewModelGetToolbarTitle.getValue() : null;
            }
            // A null view model, LiveData or value leaves the spinner flag false, since safeUnbox
            // turns a null Boolean into false.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = ((viewModel != null) ? viewModel.isRefreshing() : null);
                    updateLiveDataRegistration(2, viewModelIsRefreshing);

                    // read viewModel.isRefreshing.getValue()
                    viewModelIsRefreshingGetValue = (viewModelIsRefreshing != null) ? viewModelIsRefreshing.getValue() : null;

                    // read viewModel.isRefreshing.getValue() ? true : false
                    viewModelIsRefreshingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRefreshingGetValue);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives the view model alongside the current list value; either may be null.
            ui.binding2.DoctorBindingAdapters.setEvaluationCommentList(this.recyclerView, viewModel, viewModelGetCommentsGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation, because mRefreshListener is final and never
            // changes.
            this.swipeRefresh.setOnRefreshListener(mRefreshListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsRefreshingGetValueBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.toolbar.setTitle(viewModelGetToolbarTitleGetValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onRefresh2(int index) {

                    com.kotlin.evaluation.viewmodel.EvaluationDetailViewModel viewModel = this.viewModel;
                    // The index argument is not consulted; without a view model a refresh gesture
                    // does nothing.
                    if ((viewModel != null ? true : false)) {
                        viewModel.refresh();
                    }
    }
}
