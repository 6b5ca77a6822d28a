/*
 * Binds a review list screen (a toolbar, a swipe-refresh layout and a recycler view) to an
 * EvaluationReviewViewModel and a page number. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * re-registers the view model's LiveData in observer slots 0 to 5 and reads their current values.
 * It pushes them to the recycler through EvaluationBindingAdapters.setEvaluationList, to the
 * refresh indicator and to the toolbar title. A pull to refresh goes through RefreshBinder to
 * onRefresh2, which asks the view model's paging controller to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.RefreshBinder;
import com.kotlin.base.PaginationPresenter;
import com.kotlin.enumeration.PaginationStatus;
import com.kotlin.evaluation.data.model.enumeration.EvalProcess;
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption;
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;
import com.kotlin.model.Evaluation;
import com.kotlin.model.evaluation.EvaluationInfo;
import com.kotlin.model.locale.Translate;
import ui.binding2.EvaluationBindingAdapters;

import java.util.ArrayList;

/**
 * Implements RefreshBinder.RefreshHandler so that the listener built with id 1 in the constructor
 * can call back into onRefresh2.
 */
public class EvaluationListBinding3 extends ToolbarListBinding implements RefreshBinder.RefreshHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray childIdMap = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final SwipeRefreshLayout refreshLayout;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    public EvaluationListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 is the root, 1 the toolbar, 2 the refresh layout and
        // 3 the recycler view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, childIdMap));
    }
    private EvaluationListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observer slots, matching slots 0 to 5 used by
        // updateLiveDataRegistration and by the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.kotlin.view.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find each of these views.
        this.rootLayout.setTag(null);
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshListener = new RefreshBinder(this, 1);
        // Must run after refreshListener is assigned, because the first rebind attaches that
        // listener under bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, yet every mask tested in executeBindings (0x1fd, 0x140,
                // 0x142, 0x100) contains it, so a full invalidation rebinds the list, title,
                // refresh state and listener.
                mDirtyFlags = 0x100L;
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
        // 227 and 69 are the ids for viewModel and pageNumber, and they must equal the ids the
        // setters pass to notifyPropertyChanged.
        if (227 == variableId) {
            setViewModel((com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel) variable);
        }
        else if (69 == variableId) {
            setPageNumber((java.lang.Long) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageNumber(@Nullable java.lang.Long PageNumber) {
        this.pageNumber = PageNumber;
        synchronized(this) {
            // Bit 0x80 is inside mask 0x1fd only, so a new page number reruns the list block and
            // the position lookup, but not the toolbar title or refresh state.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in masks 0x1fd, 0x140 and 0x142, so a new view model rebinds the list,
            // title and refresh state and re-registers all of its LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case turns slot n
        // into dirty bit 1 << n, so slot 0 gives 0x1 and slot 5 gives 0x20.
        switch (localFieldId) {
        case 0 :
            return onTranslateListChanged((androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.locale.Translate>>) object, fieldId);
        case 1 :
            return onPaginationStatusChanged((androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus>) object, fieldId);
        case 2 :
            return onEvalProcessChanged((androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvalProcess>) object, fieldId);
        case 3 :
            return onEvaluationInfoChanged((androidx.lifecycle.LiveData<com.kotlin.model.evaluation.EvaluationInfo>) object, fieldId);
        case 4 :
            return onEvaluationStatusChanged((androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption>) object, fieldId);
        case 5 :
            return onEvaluationListChanged((androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.Evaluation>>) object, fieldId);
        }
        return false;
    }
    private boolean onEvaluationInfoChanged(androidx.lifecycle.LiveData<com.kotlin.model.evaluation.EvaluationInfo> viewModelEvaluationInfo, int fieldId) {
        // fieldId 0 means the observed value itself changed; any other id is ignored and reports
        // no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaginationStatusChanged(androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus> viewModelPagingControllerPaginationStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside mask 0x1fd, so a pagination status change alone reruns
                    // only the refresh-indicator block.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEvalProcessChanged(androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvalProcess> viewModelEvalProcess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEvaluationStatusChanged(androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption> viewModelSortType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTranslateListChanged(androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.locale.Translate>> viewModelTranslateList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is inside 0x1fd, so a new translation list reruns the whole list
                    // binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEvaluationListChanged(androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.Evaluation>> viewModelEvaluationReviewList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this rebind sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvaluationReviewViewModel viewModel = this.viewModel;
        Long pageNumber = this.pageNumber;
        String viewModelToolbarTitle = null;
        String viewModelReviewInfoText = null;
        ArrayList<Translate> viewModelTranslateListGetValue = null;
        EvalProcess viewModelEvalProcessGetValue = null;
        EvaluationInfo viewModelEvaluationInfoGetValue = null;
        EvaluationSortOption viewModelSortTypeGetValue = null;
        ArrayList<Evaluation> viewModelEvaluationReviewListGetValue = null;
        // true when the review list is missing or not empty
        boolean viewModelEvaluationReviewListNotEmpty = false;
        boolean paginationStatusEqualsPaginationStatusREFRESHING = false;
        Integer viewModelFindEvaluationPositionPageNumberUnboxJavaLangLong = null;

        // 0x1ff covers bits 0 to 8, that is, every input flag.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x1fd is every input except the pagination bit 0x2, so a refresh-status change alone
            // skips re-reading the list values.
            if ((dirtyFlags & 0x1fdL) != 0) {
                LiveData<ArrayList<Translate>> viewModelTranslateList = null;
                LiveData<EvalProcess> viewModelEvalProcess = null;
                LiveData<EvaluationInfo> viewModelEvaluationInfo = null;
                LiveData<EvaluationSortOption> viewModelSortType = null;
                LiveData<ArrayList<Evaluation>> viewModelEvaluationReviewList = null;
                // With a null view model every LiveData stays null, and registering null in a slot
                // drops any observer that slot held before.
                if (viewModel != null) {
                    viewModelTranslateList = viewModel.getTranslateList();
                    viewModelEvalProcess = viewModel.getEvalProcess();
                    viewModelEvaluationInfo = viewModel.getEvaluationInfo();
                    viewModelSortType = viewModel.getSortType();
                    viewModelEvaluationReviewList = viewModel.getEvaluationReviewList();
                    viewModelReviewInfoText = viewModel.getReviewInfoText();
                }
                // These slot numbers must match the cases in onFieldChange; slot 1 is registered
                // separately in the pagination block below.
                updateLiveDataRegistration(0, viewModelTranslateList);
                updateLiveDataRegistration(2, viewModelEvalProcess);
                updateLiveDataRegistration(3, viewModelEvaluationInfo);
                updateLiveDataRegistration(4, viewModelSortType);
                updateLiveDataRegistration(5, viewModelEvaluationReviewList);

                if (viewModelTranslateList != null) {
                    viewModelTranslateListGetValue = viewModelTranslateList.getValue();
                }
                if (viewModelEvalProcess != null) {
                    viewModelEvalProcessGetValue = viewModelEvalProcess.getValue();
                }
                if (viewModelEvaluationInfo != null) {
                    viewModelEvaluationInfoGetValue = viewModelEvaluationInfo.getValue();
                }
                if (viewModelSortType != null) {
                    viewModelSortTypeGetValue = viewModelSortType.getValue();
                }
                if (viewModelEvaluationReviewList != null) {
                    viewModelEvaluationReviewListGetValue = viewModelEvaluationReviewList.getValue();
                }

                // Example: a null list value makes the ternary false and the result true; an empty
                // list gives false; a list of three items gives true.
                viewModelEvaluationReviewListNotEmpty = !(viewModelEvaluationReviewListGetValue != null ? viewModelEvaluationReviewListGetValue.isEmpty() : false);
                // Only the local copy of the flags is marked, and bit 0x400 then gates the
                // position lookup below.
                if ((dirtyFlags & 0x1fdL) != 0) {
                    if (viewModelEvaluationReviewListNotEmpty) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x140 is the view model bit or full invalidation, so the title is re-read only when
            // the view model itself is replaced, not when its LiveData fire.
            if ((dirtyFlags & 0x140L) != 0) {
                if (viewModel != null) {
                    viewModelToolbarTitle = viewModel.getToolbarTitle();
                }
            }
            // 0x142 adds the pagination bit. Slot 1 is re-registered on each pass through here,
            // with null when the view model or its paging controller is missing.
            if ((dirtyFlags & 0x142L) != 0) {
                PaginationPresenter viewModelPagingController = null;
                LiveData<PaginationStatus> viewModelPagingControllerPaginationStatus = null;
                if (viewModel != null) {
                    viewModelPagingController = viewModel.getPagingController();
                }
                if (viewModelPagingController != null) {
                    viewModelPagingControllerPaginationStatus = viewModelPagingController.getPaginationStatus();
                }
                updateLiveDataRegistration(1, viewModelPagingControllerPaginationStatus);

                // A null LiveData or a null value compares unequal to REFRESHING, so the indicator
                // is switched off in those cases.
                paginationStatusEqualsPaginationStatusREFRESHING = (viewModelPagingControllerPaginationStatus != null ? viewModelPagingControllerPaginationStatus.getValue() : null) == PaginationStatus.REFRESHING;
            }
        }
        // Runs only when the list value is missing or non-empty; an empty list leaves the position
        // null.
        if ((dirtyFlags & 0x400L) != 0) {
            // safeUnbox turns a null pageNumber into 0, so the lookup runs with page 0 when no
            // page was set.
            long pageNumberUnboxJavaLangLong = ViewDataBinding.safeUnbox(pageNumber);
            if (viewModel != null) {
                viewModelFindEvaluationPositionPageNumberUnboxJavaLangLong = viewModel.findEvaluationPosition(pageNumberUnboxJavaLangLong);
            }
        }
        // the position is only looked up while the review list is missing or not empty
        Integer evaluationPosition = ((dirtyFlags & 0x1fdL) != 0 && viewModelEvaluationReviewListNotEmpty)
                ? viewModelFindEvaluationPositionPageNumberUnboxJavaLangLong
                : null;

        // All list inputs go to the adapter in one call, so a change to any one of them
        // (translations, sort, process, info, list, page number or view model) redelivers all of
        // them.
        if ((dirtyFlags & 0x1fdL) != 0) {
            EvaluationBindingAdapters.setEvaluationList(this.recyclerView, evaluationPosition, viewModelSortTypeGetValue, viewModelEvalProcessGetValue, viewModel, viewModelEvaluationInfoGetValue, viewModelEvaluationReviewListGetValue, viewModelTranslateListGetValue, viewModelReviewInfoText);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Attached only when bit 0x100 is set, that is, on construction and full invalidation.
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // Runs for a pagination change, a new view model or a full invalidation.
            this.refreshLayout.setRefreshing(paginationStatusEqualsPaginationStatusREFRESHING);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // A null view model leaves the title null.
            this.toolbar.setTitle(viewModelToolbarTitle);
        }
    }

    /**
     * Called through refreshListener with id 1, and the id is not checked. Does nothing when the
     * view model or its paging controller is null; otherwise it calls the paging controller's
     * onRefresh.
     */
    @Override
    public final void onRefresh2(int id) {
                // viewModel
                com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel viewModel = this.viewModel;
                // viewModel.pagingController
                com.kotlin.base.PaginationPresenter viewModelPagingController = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.pagingController != null
                boolean viewModelPagingControllerJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelPagingController = viewModel.getPagingController();

                    viewModelPagingControllerJavaLangObjectNull = (viewModelPagingController) != (null);
                    if (viewModelPagingControllerJavaLangObjectNull) {
                        viewModelPagingController.onRefresh();
                    }
                }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.translateList
        flag 1 (0x2L): viewModel.pagingController.paginationStatus
        flag 2 (0x4L): viewModel.evalProcess
        flag 3 (0x8L): viewModel.evaluationInfo
        flag 4 (0x10L): viewModel.sortType
        flag 5 (0x20L): viewModel.evaluationReviewList
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): pageNumber
        flag 8 (0x100L): null
        flag 9 (0x200L): review list empty
        flag 10 (0x400L): review list missing or not empty
    flag mapping end*/
}
