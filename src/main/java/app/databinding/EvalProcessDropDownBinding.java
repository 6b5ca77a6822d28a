/*
 * Drives two drop-downs: one shows the selected evaluation process and the other shows the sort
 * option, and taps on either are sent to an EvaluationReviewViewModel. The three setters mark bit
 * 0x4 for the process, 0x8 for the view model and 0x10 for the sort option. Two LiveData values
 * taken from the view model, the selected process and the operation type, are observed in slots 0
 * and 1 and mark 0x1 and 0x2 when they change. executeBindings copies and clears the bits,
 * re-registers the LiveData when needed, and updates text, visibility, selected state and
 * listeners only for the bits that are set. Bit 0x20 means a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding2.ClickBinder;
import com.valravo.sister.R;
import com.valravo.sister.cell.element.dropdown.CellDropDown;
import com.kotlin.base.binding.ViewBindings2;
import com.kotlin.enumeration.OperationType;
import com.kotlin.evaluation.data.model.enumeration.EvalProcess;
import com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption;
import com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel;

public class EvalProcessDropDownBinding extends EvalDropDownBinding implements ClickBinder.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    /**
     * Holds all bits until the constructor's invalidateAll replaces them with 0x20.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final CellDropDown dropDownView;
    private final android.view.View.OnClickListener dropDownListener;
    private final android.view.View.OnClickListener clickListener;

    public EvalProcessDropDownBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root layout, 1 is the sort drop-down handed to the superclass as
        // dropDown, and 2 is the process drop-down kept here.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    private EvalProcessDropDownBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 2 is the number of observed LiveData slots, matching the two localFieldId cases in
        // onFieldChange.
        super(bindingComponent, view, 2, (CellDropDown) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.dropDownView = (CellDropDown) objects[2];
        this.dropDownView.setTag(null);
        this.dropDown.setTag(null);
        setRootTag(view);
        // Index 2 sends taps on the process drop-down to selectEvalProcess, and index 1 sends taps
        // on the sort drop-down to selectSortType, as onViewClick switches on them.
        this.dropDownListener = new ClickBinder(this, 2);
        this.clickListener = new ClickBinder(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EvalProcess process = this.mProcess;
        EvaluationReviewViewModel viewModel = this.viewModel;
        EvaluationSortOption evalType = this.mEvalType;
        boolean isSurgical = true;
        int dropDownVisibility = 0;
        boolean hasProcess;

        // Mask 0x24 is process bit 0x4 plus invalidation bit 0x20. When either is set, 0x800 or
        // 0x400 records whether a process exists, and 0x800 later decides whether the combined
        // label is built. For example, setProcess with a non-null process leaves 0x4, so 0x800 is
        // added.
        long flags0 = dirtyFlags & 0x24L;
        if (flags0 != 0) {
            hasProcess = process != null;
            if (flags0 != 0) {
                dirtyFlags |= hasProcess ? 0x800L : 0x400L;
            }
        } else {
            hasProcess = false;
        }

        boolean viewModelEvalProcessIsSelected;
        // Mask 0x2b covers LiveData bits 0x1 and 0x2, view-model bit 0x8 and invalidation bit
        // 0x20; the process and sort setters on their own skip this block.
        if ((dirtyFlags & 0x2bL) != 0) {
            // Mask 0x29 is 0x1, 0x8 and 0x20: the process LiveData is fetched again when it fired,
            // when the view model changed or on a full invalidation. Registering slot 0 again
            // keeps observation on the current view model's LiveData. The drop-down counts as
            // selected only when that LiveData holds a non-null value.
            long flags2 = dirtyFlags & 0x29L;
            if (flags2 != 0) {
                LiveData<EvalProcess> viewModelEvalProcess = viewModel != null ? viewModel.getEvalProcess() : null;
                updateLiveDataRegistration(0, viewModelEvalProcess);
                viewModelEvalProcessIsSelected = (viewModelEvalProcess != null ? viewModelEvalProcess.getValue() : null) != null;
                if (flags2 != 0) {
                    dirtyFlags |= viewModelEvalProcessIsSelected ? 0x80L : 0x40L;
                }
            } else {
                viewModelEvalProcessIsSelected = false;
            }

            // Mask 0x2a is 0x2, 0x8 and 0x20. A null view model, a null LiveData or a null value
            // all count as not surgical; otherwise dropDownVisibility keeps its default 0, which
            // is View.VISIBLE.
            long flags3 = dirtyFlags & 0x2aL;
            if (flags3 != 0) {
                LiveData<OperationType> operationType = viewModel != null ? viewModel.getOperationType2() : null;
                updateLiveDataRegistration(1, operationType);
                if ((operationType != null ? operationType.getValue() : null) != OperationType.SURGICAL) {
                    isSurgical = false;
                }
                if (flags3 != 0) {
                    dirtyFlags |= isSurgical ? 0x200L : 0x100L;
                }
                // the drop-down is shown only for surgical operations
                if (!isSurgical) {
                    dropDownVisibility = View.GONE;
                }
            }
        } else {
            viewModelEvalProcessIsSelected = false;
        }

        // Mask 0x30 is sort bit 0x10 plus invalidation bit 0x20; a null sort option gives null
        // text.
        long flags4 = dirtyFlags & 0x30L;
        String evalTypeDisplayName = flags4 != 0 && evalType != null ? evalType.getDisplayName() : null;

        String processIsSelectedR;
        // Runs only when a process was present in this pass, and joins the category string, a
        // middle-dot separator and the process's display string into one label.
        if ((dirtyFlags & 0x800L) != 0) {
            CharSequence processDisplayString = process != null ? process.getDisplayString() : null;
            processIsSelectedR = dropDownView.getResources().getString(R.string.category) + " \u30FB " + processDisplayString;
        } else {
            processIsSelectedR = null;
        }

        long flags6 = dirtyFlags & 0x24L;
        // Without a process the drop-down shows just the category string; when neither 0x4 nor
        // 0x20 is set the text is not touched.
        String dropDownText = flags6 != 0
                ? (hasProcess ? processIsSelectedR : dropDownView.getResources().getString(R.string.category))
                : null;

        // Listeners are attached only on a full invalidation, because onViewClick reads the view
        // model, process and sort option at tap time.
        if ((dirtyFlags & 0x20) != 0) {
            this.dropDownView.setOnClickListener(this.dropDownListener);
            this.dropDown.setOnClickListener(this.clickListener);
        }

        if (flags6 != 0)
            TextViewBindingAdapter.setText(this.dropDownView, dropDownText);

        if ((dirtyFlags & 0x2aL) != 0)
            this.dropDownView.setVisibility(dropDownVisibility);

        // The selected state follows the view model's process LiveData, not the mProcess field.
        if ((dirtyFlags & 0x29L) != 0)
            ViewBindings2.setSelected(this.dropDownView, viewModelEvalProcessIsSelected);

        if (flags4 != 0)
            TextViewBindingAdapter.setText(this.dropDown, evalTypeDisplayName);
    }

    @Override
    public final void onViewClick(int index, View view) {
        EvaluationReviewViewModel viewModel;
        boolean process = false;
        // A null view model makes either tap a no-op, and any index other than 1 or 2 is ignored.
        switch (index) {
        case 1:
            viewModel = this.viewModel;
            EvaluationSortOption evalType = this.mEvalType;
            process = viewModel != null;
            if (process)
                viewModel.selectSortType(evalType);
            break;
        case 2:
            viewModel = this.viewModel;
            EvalProcess evalProcess = this.mProcess;
            process = viewModel != null;
            if (process)
                viewModel.selectEvalProcess(evalProcess);
            break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is the process LiveData and 1
        // is the operation type.
        switch (localFieldId) {
            case 0:
                return onProcessChanged((androidx.lifecycle.LiveData<com.kotlin.evaluation.data.model.enumeration.EvalProcess>) object, fieldId);
            case 1:
                return onOperationTypeChanged((androidx.lifecycle.LiveData<com.kotlin.enumeration.OperationType>) object, fieldId);
        }
        return false;
    }

    private boolean onProcessChanged(LiveData<EvalProcess> Process, int fieldId) {
        // fieldId 0 is a change of the LiveData value; marking 0x1 makes the next bind read it
        // again, and returning true tells the binding that the change matters.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onOperationTypeChanged(LiveData<OperationType> OperationType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setProcess(@Nullable EvalProcess Process) {
        this.mProcess = Process;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Each setter notifies with the same id that setVariable dispatches on.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EvaluationReviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next bind register both LiveData slots again and refresh
            // visibility and selected state, but not the texts.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void setEvalType(@Nullable EvaluationSortOption EvalType) {
        this.mEvalType = EvalType;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type throws on the cast.
        if (21 == variableId) {
            setProcess((com.kotlin.evaluation.data.model.enumeration.EvalProcess) variable);
        } else if (227 == variableId) {
            setViewModel((com.kotlin.evaluation.viewmodel.EvaluationReviewViewModel) variable);
        } else if (190 == variableId) {
            setEvalType((com.kotlin.evaluation.data.model.enumeration.EvaluationSortOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
