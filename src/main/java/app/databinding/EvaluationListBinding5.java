/*
 * Binds a swipe-to-refresh evaluation list: a score, a view model and six LiveData sources from
 * that view model are gathered into one list-adapter call, and the refresh spinner follows the
 * paging controller's status. Each setter and LiveData change handler ORs one bit into dirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the object lock
 * and redoes only the view updates whose masks overlap them. A pull gesture goes through
 * RefreshBinder into onRefresh2, which asks the paging controller to refresh. The LiveData slots 0
 * to 5 registered during a bind are the same local field ids that onFieldChange dispatches on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding2.RefreshBinder;
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;

import ui.binding2.EvaluationBindingAdapters;

public class EvaluationListBinding5 extends EvaluationScoreBinding implements RefreshBinder.RefreshHandler {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Pending-change bits are 0x1 info, 0x2 sort type, 0x4 translate list, 0x8 evaluation list,
     * 0x10 pagination status, 0x20 eval process, 0x40 score and 0x80 view model. 0x200 means
     * rebind everything. The -1 start value is replaced by 0x200 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public EvaluationListBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots here: the root layout at 0, the refresh layout at 1 and
        // the list at 2. No included layouts or id-only views are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EvaluationListBinding5(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 6 is the number of observable slots, matching the local field ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once its view has been mapped into its slot.
        this.rootLayout.setTag(null);
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new RefreshBinder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, because 0x200 is part of every mask tested in
            // executeBindings and so already forces every branch to run.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from any setter or LiveData change until the next executeBindings
            // zeroes the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returning false tells the caller that this layout has no variable with that id.
        if (161 == variableId) {
            setScore((java.lang.Float) variable);
        } else if (227 == variableId) {
            setEvaluationViewModel((EvaluationReviewViewModel) variable);
        } else if (69 == variableId) {
            setEvaluationId((java.lang.Long) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvaluationId(@Nullable java.lang.Long evaluationId) {
    }

    @Override
    public void setScore(@Nullable java.lang.Float score) {
        // The score bit 0x40 lies only in the list mask 0x2ef, so a new score reruns the adapter
        // call but leaves the spinner alone.
        this.score = score;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setEvaluationViewModel(@Nullable EvaluationReviewViewModel evaluationViewModel) {
        // The view-model bit 0x80 is in both 0x2ef and 0x290, so a new view model re-reads every
        // LiveData getter and moves all six observers to its LiveData.
        this.evaluationViewModel = evaluationViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true return marks the
        // change as relevant so the binding is rebound.
        switch (localFieldId) {
            case 0: {
                // Slots map as 0 info, 1 sort type, 2 translates, 3 evaluations, 4 pagination and
                // 5 process. Slot 4 is registered in a separate branch of executeBindings.
                return onInfoChanged((androidx.lifecycle.LiveData<com.kotlin.model.evaluation.EvaluationInfo>) object, fieldId);
            }
            case 1: {
                return onEvalStatusChanged((androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption>) object, fieldId);
            }
            case 2: {
                return onTranslatesChanged((androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.locale.Translate>>) object, fieldId);
            }
            case 3: {
                return onEvaluationsChanged((androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.Evaluation>>) object, fieldId);
            }
            case 4: {
                return onPaginationChanged((androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus>) object, fieldId);
            }
            case 5: {
                return onProcessChanged((androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvalProcess>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each of the six handlers below ORs only its own bit and reacts only to fieldId 0. Any other
     * fieldId returns false and schedules nothing.
     */
    private boolean onInfoChanged(androidx.lifecycle.LiveData<com.kotlin.model.evaluation.EvaluationInfo> evaluationInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEvalStatusChanged(androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption> sortType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTranslatesChanged(androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.locale.Translate>> translateList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onEvaluationsChanged(androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.Evaluation>> evaluationReviewList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onPaginationChanged(androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus> paginationStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x10 falls only in the 0x290 mask, so a pagination change updates the
                    // spinner without rebinding the list.
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onProcessChanged(androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvalProcess> evalProcess, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x20 is inside 0x2ef, so a process change reruns the whole adapter call.
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that lands during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.kotlin.model.evaluation.EvaluationInfo> viewModelGetEvaluationInfo = null;
        // Fields are read once into locals so the whole pass works on one consistent set of values
        // even if a setter runs meanwhile.
        java.lang.Float score = this.score;
        com.kotlin.model.evaluation.EvaluationInfo viewModelGetEvaluationInfoGetValue = null;
        androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption> viewModelGetSortType = null;
        EvaluationReviewViewModel evaluationViewModel1 = this.evaluationViewModel;
        com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption viewModelGetSortTypeGetValue = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.locale.Translate>> viewModelGetTranslateList = null;
        java.util.ArrayList<com.kotlin.model.Evaluation> viewModelGetEvaluationReviewListGetValue = null;
        java.util.ArrayList<com.kotlin.model.locale.Translate> viewModelGetTranslateListGetValue = null;
        androidx.lifecycle.LiveData<java.util.ArrayList<com.kotlin.model.Evaluation>> viewModelGetEvaluationReviewList = null;
        com.kotlin.enumeration.PaginationStatus viewModelPagingControllerPaginationStatusGetValue;
        com.kotlin.evaluation.data.model.enumeration.EvalProcess viewModelGetEvalProcessGetValue = null;
        androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvalProcess> viewModelGetEvalProcess = null;
        com.kotlin.base.PaginationPresenter viewModelPagingController = null;
        boolean boolean1 = false;
        java.lang.String reviewInfoText = null;
        androidx.lifecycle.LiveData<com.kotlin.enumeration.PaginationStatus> viewModelPagingControllerPaginationStatus = null;

        // 0x2ff covers every bit and only gates the two narrower branches below.
        if ((dirtyFlags & 0x2ffL) != 0) {

            if ((dirtyFlags & 0x2efL) != 0) {
                // With a null view model every LiveData local stays null. Registering null then
                // drops the observer in that slot, and the adapter receives null values.
                if (evaluationViewModel1 != null) {
                    // read evaluationViewModel.getEvaluationInfo()
                    viewModelGetEvaluationInfo = evaluationViewModel1.getEvaluationInfo();

                    // read evaluationViewModel.getSortType()
                    viewModelGetSortType = evaluationViewModel1.getSortType();

                    // read evaluationViewModel.getTranslateList()
                    viewModelGetTranslateList = evaluationViewModel1.getTranslateList();

                    // read evaluationViewModel.getReviewInfoText()
                    reviewInfoText = evaluationViewModel1.getReviewInfoText();

                    // read evaluationViewModel.getEvaluationReviewList()
                    viewModelGetEvaluationReviewList = evaluationViewModel1.getEvaluationReviewList();

                    // read evaluationViewModel.getEvalProcess()
                    viewModelGetEvalProcess = evaluationViewModel1.getEvalProcess();
                }
                // Registration happens on every pass of this branch, so after a view-model swap
                // the binding listens to the new view model's LiveData rather than the old one.
                updateLiveDataRegistration(0, viewModelGetEvaluationInfo);
                updateLiveDataRegistration(1, viewModelGetSortType);
                updateLiveDataRegistration(2, viewModelGetTranslateList);
                updateLiveDataRegistration(3, viewModelGetEvaluationReviewList);
                updateLiveDataRegistration(5, viewModelGetEvalProcess);


                // Values are read after registration. A null LiveData leaves its value null.
                if (viewModelGetEvaluationInfo != null) {
                    // read evaluationViewModel.getEvaluationInfo().getValue()
                    viewModelGetEvaluationInfoGetValue = viewModelGetEvaluationInfo.getValue();
                }

                if (viewModelGetSortType != null) {
                    // read evaluationViewModel.getSortType().getValue()
                    viewModelGetSortTypeGetValue = viewModelGetSortType.getValue();
                }

                if (viewModelGetTranslateList != null) {
                    // read evaluationViewModel.getTranslateList().getValue()
                    viewModelGetTranslateListGetValue = viewModelGetTranslateList.getValue();
                }

                if (viewModelGetEvaluationReviewList != null) {
                    // read evaluationViewModel.getEvaluationReviewList().getValue()
                    viewModelGetEvaluationReviewListGetValue = viewModelGetEvaluationReviewList.getValue();
                }

                if (viewModelGetEvalProcess != null) {
                    // read evaluationViewModel.getEvalProcess().getValue()
                    viewModelGetEvalProcessGetValue = viewModelGetEvalProcess.getValue();
                }
            }
            // This branch runs for a pagination change, a new view model or a full rebind. For
            // example, flags of 0x10 alone skip the 0x2ef block above and reach only this one.
            if ((dirtyFlags & 0x290L) != 0) {
                if (evaluationViewModel1 != null) {
                    // read evaluationViewModel.getPagingController()
                    viewModelPagingController = evaluationViewModel1.getPagingController();

                    // read evaluationViewModel.getPagingController().getPaginationStatus()
                    viewModelPagingControllerPaginationStatus = (viewModelPagingController != null) ? viewModelPagingController.getPaginationStatus() : null;
                }
                updateLiveDataRegistration(4, viewModelPagingControllerPaginationStatus);


                if (viewModelPagingControllerPaginationStatus != null) {
                    viewModelPagingControllerPaginationStatusGetValue = viewModelPagingControllerPaginationStatus.getValue();
                } else {
                    viewModelPagingControllerPaginationStatusGetValue = null;
                }

                // boolean1 is true only when the status is exactly REFRESHING. A null status or
                // any other value stops the spinner.
                if ((dirtyFlags & 0x290L) != 0) {

                    // read getPaginationStatus().getValue() == PaginationStatus.REFRESHING
                    boolean1 = (viewModelPagingControllerPaginationStatusGetValue) == (com.kotlin.enumeration.PaginationStatus.REFRESHING);
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener is attached only on a full rebind.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // Passing false here hides the spinner once the status moves off REFRESHING.
            this.refreshLayout.setRefreshing(boolean1);
        }
        if ((dirtyFlags & 0x2efL) != 0) {

            // All list inputs go through one adapter call, so a change to any bit in 0x2ef,
            // including score, passes every value again. Any of these values may be null.
            EvaluationBindingAdapters.setEvaluationRating(this.list, viewModelGetSortTypeGetValue, viewModelGetEvalProcessGetValue, evaluationViewModel1, viewModelGetEvaluationInfoGetValue, viewModelGetEvaluationReviewListGetValue, viewModelGetTranslateListGetValue, reviewInfoText, score);
        }
    }

    // callback impls
    @Override
    public final void onRefresh2(int sourceId) {
        // localize variables for thread safety
        // viewModel
        EvaluationReviewViewModel evaluationViewModel1 = this.evaluationViewModel;
        // viewModel.getPagingController()
        com.kotlin.base.PaginationPresenter viewModelPagingController = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getPagingController() != null
        boolean viewModelPagingControllerJavaLangObjectNull = false;




        // viewModel != null
        viewModelJavaLangObjectNull = (evaluationViewModel1) != (null);
        // sourceId is not consulted because only one refresh listener exists. If the view model or
        // its controller is null the gesture does nothing here, and the spinner is left to the
        // pagination-status binding.
        if (viewModelJavaLangObjectNull) {


            // read viewModel.getPagingController()
            viewModelPagingController = evaluationViewModel1.getPagingController();

            // read viewModel.getPagingController() != null
            viewModelPagingControllerJavaLangObjectNull = (viewModelPagingController) != (null);
            if (viewModelPagingControllerJavaLangObjectNull) {


                // read viewModel.getPagingController().onRefresh()
                viewModelPagingController.onRefresh();
            }
        }
    }
}
