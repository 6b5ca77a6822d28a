/*
 * Binds a LinearLayout holding one action button to an EvaluationReviewViewModel. The button is
 * visible only while the view model's operation-type LiveData holds OperationType.SURGICAL, and
 * the whole layout is hidden while isShowOperationEvent() is true. A click calls clearEvalProcess
 * on the view model. dirtyFlags bit 1 marks a LiveData change, bit 2 a new view model and bit 4 a
 * full invalidate; executeBindings reads and clears the mask and recomputes only what those bits
 * affect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.ClickBinder;

import com.kotlin.enumeration.OperationType;
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;

public class OperationButtonBinding extends EvaluationBinding4 implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final Button actionButton;
    /**
     * Created once in the constructor and attached only on a full invalidate, since it never
     * changes.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    public OperationButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Reached via onFieldChange for local field 0. Only fieldId 0 sets bit 1 and asks for a
     * rebind.
     */
    private boolean onOperationChanged(LiveData<OperationType> androidArchLiveDataLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        boolean viewModelIsShowOperationEvent = false;
        OperationType operationLiveData = null;
        LiveData<OperationType> androidArchLiveDataLiveData = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int operationButtonActionButtonGONEVISIBLE = 0;
        EvaluationReviewViewModel viewModel = this.mEvaluationViewModel;
        int operationButtonActionButtonSURGICALVISIBLE = 0;
        boolean dataOperationOperationTypeSURGICAL = false;

        long dirtyFlagsOrViewModelOperationOperationTypeSURGICAL = dirtyFlags & 7;
        if (dirtyFlagsOrViewModelOperationOperationTypeSURGICAL !=0) {

            if (viewModel != null) {
                androidArchLiveDataLiveData = viewModel.getOperationType();
            }
            // Registers the view model's current LiveData as field 0, so later values set bit 1; a
            // null view model registers null.
            updateLiveDataRegistration(0, androidArchLiveDataLiveData);


            if (androidArchLiveDataLiveData != null) {
                operationLiveData = androidArchLiveDataLiveData.getValue();
            }


            // Read viewModel.operation==OperationType.SURGICAL
            dataOperationOperationTypeSURGICAL = (operationLiveData) == (OperationType.SURGICAL);
            // Read viewModel.operation==OperationType.SURGICAL ? View.VISIBLE : View.GONE
            operationButtonActionButtonSURGICALVISIBLE = ((dataOperationOperationTypeSURGICAL) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlagsOrViewModelOperationOperationTypeSURGICAL) != 0) {
                // The 64 or 32 bit goes into the local copy only and records which branch was
                // taken.
                dirtyFlags |= ((dataOperationOperationTypeSURGICAL) ? ((long) 64) : ((long) 32));
            }
        }
        // The masked value equals dirtyFlags & 7, so & 6 means bit 2 or 4. isShowOperationEvent()
        // is a plain method rather than a LiveData, so it is re-read only when the view model
        // changes or on a full invalidate, never on an operation-type change.
        if ((dirtyFlagsOrViewModelOperationOperationTypeSURGICAL & 6) != 0) {

            if (viewModel != null) {
                viewModelIsShowOperationEvent = viewModel.isShowOperationEvent();
            }
            if ((dirtyFlagsOrViewModelOperationOperationTypeSURGICAL & 6) != 0) {
                dirtyFlags |= ((viewModelIsShowOperationEvent) ? ((long) 16) : ((long) 8));
            }

            // Read viewModel.isShowOperationEvent() ? View.GONE : View.VISIBLE
            operationButtonActionButtonGONEVISIBLE = ((viewModelIsShowOperationEvent) ? (View.GONE) : (View.VISIBLE));
        }
        // With a null view model, isShowOperationEvent stays false and the layout is VISIBLE.
        if ((dirtyFlags & 6) != 0) {
            this.rootLayout.setVisibility(operationButtonActionButtonGONEVISIBLE);
        }
        // Bit 4 comes only from invalidateAll, which the constructor calls, so the listener is
        // attached on the first pass.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // Worked example: the LiveData emits SURGICAL, bit 1 is set, and this pass shows the
            // button, while 1 & 6 == 0 leaves the layout visibility as it was. A null value
            // compares unequal and gives View.GONE.
            this.actionButton.setVisibility(operationButtonActionButtonSURGICALVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel evaluationViewModel = this.mEvaluationViewModel;
        boolean evaluationViewModelJavaLangObjectNull = false;

        // sourceId is not checked because this binding has a single listener. A click with no view
        // model does nothing.
        evaluationViewModelJavaLangObjectNull = (evaluationViewModel) != (null);
        if (evaluationViewModelJavaLangObjectNull) {
            evaluationViewModel.clearEvalProcess();
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean fieldChanged = false;
        switch (localFieldId) {
            case 0: {
                fieldChanged = onOperationChanged((LiveData) object, fieldId);
                break;
            }
        }
        return fieldChanged;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 227 is accepted; other ids return false.
        if (227 == variableId) {

            setEvaluationViewModel((EvaluationReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluationViewModel(@Nullable EvaluationReviewViewModel evaluationViewModel) {
        this.mEvaluationViewModel = evaluationViewModel;

        synchronized(this) {
            // Example: from a clean 0 the mask becomes 2. The next pass then re-reads and
            // re-registers the LiveData and re-reads isShowOperationEvent.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }


    private OperationButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the operation-type LiveData.
        super(bindingComponent, root, 1);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        actionButton = (Button)bindings[1];
        actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickBinder(this, 1);
        // invalidateAll comes after every final field is assigned, so the bit 4 pass it requests
        // attaches a non-null listener.
        invalidateAll();
    }
}
