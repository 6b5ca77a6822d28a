/*
 * Binds a row with two buttons to an evaluation review view model. The process button's label,
 * visibility and selected state follow the bound process and two of the view model's LiveData
 * values, and the sort button is labelled with the bound sort option. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock and updates only the views whose inputs changed. Bits 1
 * and 2 come from the observed LiveData, bits 4, 8 and 16 from setProcess, setViewModel and
 * setEvalType, and bit 32 from invalidateAll, while clicks route through ClickBinder ids back to
 * onViewClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding2.ClickBinder;

import com.valravo.sister.R;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.enumeration.OperationType;
import com.kotlin.evaluation.data.model.enumeration.EvalProcess;
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption;
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;

/**
 * process, viewModel, evalType and button are inherited fields; this class adds the second button,
 * the two click listeners and the dirty-flag bookkeeping.
 */
public class EvalProcessDetailBinding extends EvalProcessButtonBinding implements ClickBinder.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback35;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    public EvalProcessDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 for the root layout, 1 for the sort button handed to
        // the superclass and 2 for the process button; no included layouts or id-only views are
        // declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EvalProcessDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding can observe, matching ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2, (Button) bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button)bindings[2];
        this.mboundView2.setTag(null);
        this.button.setTag(null);
        this.setRootTag(root);
        // Click id 2 belongs to the process button and id 1 to the sort button; onViewClick
        // switches on these ids.
        this.mCallback36 = new ClickBinder(this, 2);
        this.mCallback35 = new ClickBinder(this, 1);
        // Schedules the first full bind, so every view is set once even if no variable is ever
        // assigned.
        this.invalidateAll();
    }

    /**
     * Called for LiveData slot 0, the view model's eval process. Only fieldId 0 sets bit 1, which
     * makes executeBindings recompute the process button's selected state, and returning true asks
     * for a rebind.
     */
    private boolean onEvalProcessChange(LiveData<EvalProcess> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Same pattern for slot 1, the operation type, setting bit 2 so that the process button's
     * visibility is recomputed.
     */
    private boolean onOperationTypeChange(LiveData<OperationType> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during the bind
        // sets its bit on a fresh zero, so the next pass picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EvalProcess process = this.process;
        EvaluationReviewViewModel viewModel = this.viewModel;
        EvaluationSortOption evalType = this.evalType;

        boolean operationTypeGetValueSURGICALJava0 = false;

        boolean processIsSelected = false;

        boolean processIsSelectedViewModelEvalProcessValue = false;

        int mboundView2VisibilityVal = 0;

        String btnTextText = null;

        // Mask 36 is bit 4 (setProcess) or 32 (full bind). A non-null process adds bit 2048, which
        // the block at 154 needs to build the combined label; a null one adds 1024.
        if ((dirtyFlags & 36L) != 0L) {
            processIsSelected = process != null;
            if ((dirtyFlags & 36L) != 0L) {
                if (processIsSelected) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
        }

        String mboundView2ProcessDisplayStringAndBtnContextGetStringBtnBodyPartGetStringButtonLabelResJavaLangStringMboundView2ProcessDisplayString = null;

        // Mask 43 covers LiveData bits 1 and 2, the view model bit 8 and the full-bind bit 32,
        // because a new view model changes both LiveData sources.
        if ((dirtyFlags & 43L) != 0L) {
            long evalProcessDirtyFlags = dirtyFlags & 41L;
            if (evalProcessDirtyFlags != 0L) {
                LiveData<EvalProcess> viewModelEvalProcess = null;
                if (viewModel != null) {
                    viewModelEvalProcess = viewModel.getEvalProcess();
                }

                // Re-registers slot 0 on every pass that reaches here, so a newly set view model's
                // LiveData is the one observed, and its later changes come back through
                // onFieldChange as bit 1.
                this.updateLiveDataRegistration(0, viewModelEvalProcess);
                EvalProcess viewModelEvalProcessValue = viewModelEvalProcess != null ? viewModelEvalProcess.getValue() : null;
                // Selection reflects only whether the view model's eval process holds any value,
                // not whether it equals this binding's process.
                processIsSelectedViewModelEvalProcessValue = viewModelEvalProcessValue != null;
                if (evalProcessDirtyFlags != 0L) {
                    dirtyFlags |= processIsSelectedViewModelEvalProcessValue ? 128L : 64L;
                }
            }

            if ((dirtyFlags & 42L) != 0L) {
                LiveData<OperationType> operationType = null;
                if (viewModel != null) {
                    operationType = viewModel.getOperationType2();
                }

                // Slot 1 registration; later operation type updates arrive as bit 2 and recompute
                // visibility.
                this.updateLiveDataRegistration(1, operationType);
                OperationType operationTypeValue = operationType != null ? operationType.getValue() : null;
                operationTypeGetValueSURGICALJava0 = operationTypeValue == OperationType.SURGICAL;
                if ((dirtyFlags & 42L) != 0L) {
                    dirtyFlags |= operationTypeGetValueSURGICALJava0 ? 512L : 256L;
                }

                // The process button shows only for
                // SURGICAL, and a null operation type hides it.
                mboundView2VisibilityVal = operationTypeGetValueSURGICALJava0 ? View.VISIBLE : View.GONE;
            }
        }

        // Mask 48 is setEvalType (16) or full bind; a null sort option clears the sort button's
        // text.
        if ((dirtyFlags & 48L) != 0L) {
            btnTextText = evalType != null ? evalType.getDisplayName() : null;
        }

        // Example: with a category string of "Category" and a process whose display string is
        // "Knee", the label becomes "Category ・ Knee".
        if ((dirtyFlags & 2048L) != 0L) {
            CharSequence processDisplayString = null;
            if (process != null) {
                processDisplayString = process.getDisplayString();
            }

            mboundView2ProcessDisplayStringAndBtnContextGetStringBtnBodyPartGetStringButtonLabelResJavaLangStringMboundView2ProcessDisplayString = this.mboundView2.getResources().getString(R.string.category);
            mboundView2ProcessDisplayStringAndBtnContextGetStringBtnBodyPartGetStringButtonLabelResJavaLangStringMboundView2ProcessDisplayString += " ・ ";
            mboundView2ProcessDisplayStringAndBtnContextGetStringBtnBodyPartGetStringButtonLabelResJavaLangStringMboundView2ProcessDisplayString = mboundView2ProcessDisplayStringAndBtnContextGetStringBtnBodyPartGetStringButtonLabelResJavaLangStringMboundView2ProcessDisplayString + processDisplayString;
        }

        String textViewTextOperation = null;

        // Without a process the button shows only the category string, with no separator.
        if ((dirtyFlags & 36L) != 0L) {
            if (processIsSelected) {
                textViewTextOperation = mboundView2ProcessDisplayStringAndBtnContextGetStringBtnBodyPartGetStringButtonLabelResJavaLangStringMboundView2ProcessDisplayString;
            } else {
                textViewTextOperation = this.mboundView2.getResources().getString(R.string.category);
            }
        }

        // Listeners are attached only on a full bind; they read process, evalType and viewModel at
        // click time, so later setter calls need no new listener.
        if ((dirtyFlags & 32L) != 0L) {
            this.mboundView2.setOnClickListener(this.mCallback36);
            this.button.setOnClickListener(this.mCallback35);
        }

        // txt operation
        if ((dirtyFlags & 36L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, textViewTextOperation);
        }

        // visible operation
        if ((dirtyFlags & 42L) != 0L) {
            this.mboundView2.setVisibility(mboundView2VisibilityVal);
        }

        if ((dirtyFlags & 41L) != 0L) {
            ViewBindings2.setSelected(this.mboundView2, processIsSelectedViewModelEvalProcessValue);
        }

        if ((dirtyFlags & 48L) != 0L) {
            TextViewBindingAdapter.setText(this.button, btnTextText);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so bit 32 alone marks a full bind; every view-updating mask
            // in executeBindings includes 32, so all views are refreshed.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True after any setter, LiveData change or invalidateAll until executeBindings clears the
        // flags.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            this.setProcess((EvalProcess)variable);
        } else if (227 == variableId) {
            this.setViewModel((EvaluationReviewViewModel)variable);
        } else {
            if (190 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setEvalType((EvaluationSortOption)variable);
        }

        return variableSet;
    }

    @Override
    public void setProcess(@Nullable EvalProcess Process) {
        this.process = Process;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setEvalType(@Nullable EvaluationSortOption EvalType) {
        this.evalType = EvalType;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EvaluationReviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch(localFieldId) {
            case 0:
                result = this.onEvalProcessChange((LiveData)object, fieldId);
                break;
            case 1:
                result = this.onOperationTypeChange((LiveData)object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg0) {
        boolean viewModelNonNull1;
        switch(sourceId) {
            case 1:
                EvaluationSortOption evalTypeViewModelNonNull1 = this.evalType;
                EvaluationReviewViewModel viewModelNonNull1ViewModel = this.viewModel;
                viewModelNonNull1 = viewModelNonNull1ViewModel != null;
                if (viewModelNonNull1) {
                    viewModelNonNull1ViewModel.selectSortType(evalTypeViewModelNonNull1);
                }
                break;
            case 2:
                EvalProcess processViewModelNonNull0 = this.process;
                EvaluationReviewViewModel viewModelNonNull0ViewModel = this.viewModel;
                viewModelNonNull1 = viewModelNonNull0ViewModel != null;
                if (viewModelNonNull1) {
                    viewModelNonNull0ViewModel.selectEvalProcess(processViewModelNonNull0);
                }
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
